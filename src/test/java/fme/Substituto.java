package fme;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

/**
 * Arranca o substituto dos servidores (stubs/ServidorStub.java) na porta 443, com os argumentos
 * dados, e espera que fique pronto.
 */
class Substituto
{
	static Process p = null;

	static void inicia(String... args) throws Exception
	{
		// Stops any earlier process first, so only one holds the port.
		para();
		Vector<String> cmd = new Vector<String>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("stubs/ServidorStub.java");
		for(String a : args) cmd.add(a);
		p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String s;
		while((s = in.readLine()) != null && !s.startsWith("Substituto pronto")) System.out.println(s);
		if(s == null) throw new Exception("O substituto não arrancou");
	}

	static void para() throws Exception
	{
		if(p != null) p.destroy();
		if(p != null) p.waitFor();
		p = null;
	}

	// Um NIF válido ao acaso, para não depender das submissões já guardadas
	static String nif()
	{
		String s = "5" + String.format("%07d", new Random().nextInt(10000000));
		int soma = 0;
		for(int i = 0; i < 8; i++) soma += (s.charAt(i) - '0') * (9 - i);
		// Weights 9 down to 2 on the first eight digits; a remainder of 0 or 1 gives 11 or 10,
		// both written as 0.
		int dc = 11 - soma % 11;
		return s + (dc >= 10 ? 0 : dc);
	}
}
