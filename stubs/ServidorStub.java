/*
 * Stand-in (substituto local) for the submission and validation servers; not the real service.
 *
 * Substituto local, em HTTPS, dos servidores de validação (balcao.portal.example) e de
 * submissão de candidaturas (submit.example). Guarda as candidaturas recebidas em
 * stubs/recebidos/ e responde a partir desse estado.
 *
 * Arranque (na raiz do projecto):
 *   java stubs/ServidorStub.java [--porta 443] [--pacote caminho/pacote.zip --versao "5.02 de 2013-03-01"]
 */

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

// O com.sun.net.httpserver do JDK 17 recusa caminhos começados por "//" (400 "Bad request URI"),
// e o programa pede "//validacoes/...": por isso o HTTP/1.1 é tratado aqui sobre um SSLServerSocket.
public class ServidorStub {

	static final String PASTA = "stubs";
	static final String SENHA = "changeit";
	static final File KEYSTORE = new File(PASTA, "keystore.p12");
	static final File TRUSTSTORE = new File(PASTA, "truststore.p12");
	static final File RECEBIDOS = new File(PASTA, "recebidos");
	static final File CONTADOR = new File(RECEBIDOS, "contador.txt");
	static final File SUBMISSOES = new File(RECEBIDOS, "submissoes.txt");
	static final File DESCARGAS = new File(RECEBIDOS, "descargas.txt");

	static byte[] pacote = null;
	static String versao = null;
	static HashSet<String> submetidas = new HashSet<String>();

	public static void main(String[] args) throws Exception {
		int porta = 443;
		String pacoteFich = null;
		for (int i = 0; i < args.length - 1; i++) {
			if (args[i].equals("--porta"))
				porta = Integer.parseInt(args[i + 1]);
			else if (args[i].equals("--pacote"))
				pacoteFich = args[i + 1];
			else if (args[i].equals("--versao"))
				versao = args[i + 1];
		}
		if (pacoteFich != null) {
			if (versao == null) {
				System.out.println("Falta --versao (ex.: \"5.02 de 2013-03-01\") para o pacote " + pacoteFich);
				System.exit(1);
			}
			pacote = Files.readAllBytes(new File(pacoteFich).toPath());
		}

		if (!KEYSTORE.exists())
			criaKeystore();
		if (!TRUSTSTORE.exists())
			criaTruststore();

		if (SUBMISSOES.exists()) {
			List<String> linhas = Files.readAllLines(SUBMISSOES.toPath(), StandardCharsets.UTF_8);
			for (int i = 0; i < linhas.size(); i++) {
				String[] campos = linhas.get(i).split("\t");
				if (campos.length >= 2)
					submetidas.add(campos[0] + "\t" + campos[1]);
			}
		}

		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream fis = new FileInputStream(KEYSTORE);
		ks.load(fis, SENHA.toCharArray());
		fis.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, SENHA.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		ServerSocket servidor = ssl.getServerSocketFactory().createServerSocket(porta, 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("Substituto pronto na porta " + porta);
		while (true) {
			final Socket s = servidor.accept();
			new Thread(new Runnable() {
				public void run() {
					atende(s);
				}
			}).start();
		}
	}

	// Um pedido por ligação: lê o pedido, responde e fecha.
	static void atende(Socket s) {
		try {
			s.setSoTimeout(30000);
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			String[] linha = leLinha(in).split(" ");
			HashMap<String, String> cab = new HashMap<String, String>();
			String l = leLinha(in);
			while (l.length() > 0) {
				int dp = l.indexOf(':');
				if (dp > 0)
					cab.put(l.substring(0, dp).trim().toLowerCase(), l.substring(dp + 1).trim());
				l = leLinha(in);
			}
			if ("100-continue".equalsIgnoreCase(cab.get("expect")))
				out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));

			ByteArrayOutputStream corpo = new ByteArrayOutputStream();
			if ("chunked".equalsIgnoreCase(cab.get("transfer-encoding"))) {
				int tam = Integer.parseInt(leLinha(in).split(";")[0].trim(), 16);
				while (tam > 0) {
					corpo.write(leBytes(in, tam));
					leLinha(in);
					tam = Integer.parseInt(leLinha(in).split(";")[0].trim(), 16);
				}
				while (leLinha(in).length() > 0)
					;
			} else if (cab.get("content-length") != null) {
				corpo.write(leBytes(in, Integer.parseInt(cab.get("content-length"))));
			}

			String alvo = linha[1];
			String query = null;
			if (alvo.indexOf('?') >= 0) {
				query = alvo.substring(alvo.indexOf('?') + 1);
				alvo = alvo.substring(0, alvo.indexOf('?'));
			}
			String caminho = URLDecoder.decode(alvo.replace("+", "%2B"), "UTF-8");
			System.out.println("Pedido: " + linha[0] + " " + linha[1]);
			trata(out, linha[0], caminho, query, cab.get("host"), corpo.toByteArray());
		} catch (Exception e) {
			System.out.println("Ligação falhada: " + e);
		}
		try {
			s.close();
		} catch (Exception e) {
		}
	}

	static synchronized void trata(OutputStream out, String metodo, String original, String query, String host, byte[] corpo)
			throws Exception {
		String caminho = original.replaceAll("/+", "/");

		if (metodo.equals("GET") && caminho.startsWith("/validacoes/validaSubmissaoCandidatura152/")) {
			// valores não codificados e possivelmente vazios: parte-se o caminho original
			String marca = "validaSubmissaoCandidatura152/";
			String[] partes = original.substring(original.indexOf(marca) + marca.length()).split("/", -1);
			String nif = partes[0];
			String aviso = partes.length > 1 ? partes[1] : "";
			responde(out, 200, submetidas.contains(nif + "\t" + aviso) ? "0" : "1");

		} else if (metodo.equals("GET") && caminho.startsWith("/validacoes/formValidaVersao/")) {
			String avisoUp = caminho.substring("/validacoes/formValidaVersao/".length());
			if (pacote == null) {
				responde(out, 200, "");
				return;
			}
			if (host == null)
				host = "balcao.portal.example";
			responde(out, 200, "<aviso>" + avisoUp + "</aviso><versao>" + versao + "</versao><dataversao>"
					+ versao.substring(versao.length() - 10) + "</dataversao><link>https://" + host
					+ "/pacote/form.zip</link>");

		} else if (metodo.equals("GET") && caminho.equals("/pacote/form.zip")) {
			if (pacote == null)
				responde(out, 404, "Não existe pacote de actualização.");
			else
				responde(out, 200, "application/zip", pacote);

		} else if (metodo.equals("GET") && caminho.startsWith("/validacoes/formDownloadIncrement/")) {
			int descargas = leNumero(DESCARGAS) + 1;
			escreve(DESCARGAS, "" + descargas);
			responde(out, 200, "" + descargas);

		} else if (metodo.equals("POST") && caminho.equals("/atend-cand/atend_crypt.php")) {
			HashMap<String, String> param = parametros(query);
			String nif = param.get("nif");
			String aviso = param.get("aviso");
			String componente = param.get("componente");
			if (nif == null || nif.length() == 0 || aviso == null || aviso.length() == 0) {
				responde(out, 400, "Pedido inválido: falta o NIF ou o aviso.");
				return;
			}
			if (corpo.length == 0) {
				responde(out, 400, "Pedido inválido: o ficheiro da candidatura está vazio.");
				return;
			}
			int numero = leNumero(CONTADOR) + 1;
			escreve(CONTADOR, "" + numero);
			String recibo = "T" + String.format("%09d", numero) + "-" + new SimpleDateFormat("yyyyMMdd").format(new Date());
			Files.write(new File(RECEBIDOS, recibo + ".zip").toPath(), corpo);
			FileOutputStream reg = new FileOutputStream(SUBMISSOES, true);
			reg.write((nif + "\t" + aviso + "\t" + componente + "\t" + recibo + "\n").getBytes(StandardCharsets.UTF_8));
			reg.close();
			submetidas.add(nif + "\t" + aviso);
			responde(out, 200, recibo);

		} else {
			responde(out, 404, "Recurso desconhecido: " + caminho);
		}
	}

	static void responde(OutputStream out, int codigo, String texto) throws Exception {
		responde(out, codigo, "text/plain; charset=UTF-8", texto.getBytes(StandardCharsets.UTF_8));
	}

	static void responde(OutputStream out, int codigo, String tipo, byte[] b) throws Exception {
		String cab = "HTTP/1.1 " + codigo + (codigo == 200 ? " OK" : " Erro") + "\r\n"
				+ "Content-Type: " + tipo + "\r\n"
				+ "Content-Length: " + b.length + "\r\n"
				+ "Connection: close\r\n\r\n";
		out.write(cab.getBytes(StandardCharsets.ISO_8859_1));
		out.write(b);
		out.flush();
	}

	static String leLinha(InputStream in) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int c = in.read();
		while (c != -1 && c != '\n') {
			if (c != '\r')
				baos.write(c);
			c = in.read();
		}
		return new String(baos.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	static byte[] leBytes(InputStream in, int n) throws Exception {
		byte[] b = new byte[n];
		int lidos = 0;
		while (lidos < n) {
			int r = in.read(b, lidos, n - lidos);
			if (r == -1)
				throw new Exception("Pedido incompleto");
			lidos += r;
		}
		return b;
	}

	static HashMap<String, String> parametros(String query) throws Exception {
		HashMap<String, String> ret = new HashMap<String, String>();
		if (query == null)
			return ret;
		String[] pares = query.split("&");
		for (int i = 0; i < pares.length; i++) {
			int igual = pares[i].indexOf('=');
			if (igual > 0)
				ret.put(URLDecoder.decode(pares[i].substring(0, igual), "UTF-8"),
						URLDecoder.decode(pares[i].substring(igual + 1), "UTF-8"));
		}
		return ret;
	}

	static int leNumero(File f) throws Exception {
		if (!f.exists())
			return 0;
		return Integer.parseInt(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim());
	}

	static void escreve(File f, String texto) throws Exception {
		RECEBIDOS.mkdirs();
		Files.write(f.toPath(), texto.getBytes(StandardCharsets.UTF_8));
	}

	static void criaKeystore() throws Exception {
		String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		ProcessBuilder pb = new ProcessBuilder(keytool, "-genkeypair", "-alias", "substituto",
				"-keyalg", "RSA", "-keysize", "2048", "-validity", "36500",
				"-dname", "CN=balcao.portal.example, O=Substituto local",
				"-ext", "SAN=dns:balcao.portal.example,dns:submit.example,dns:localhost,ip:127.0.0.1",
				"-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(),
				"-storepass", SENHA, "-keypass", SENHA);
		pb.inheritIO();
		if (pb.start().waitFor() != 0)
			throw new Exception("O keytool falhou ao criar " + KEYSTORE);
		TRUSTSTORE.delete();
	}

	static void criaTruststore() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream fis = new FileInputStream(KEYSTORE);
		ks.load(fis, SENHA.toCharArray());
		fis.close();
		Certificate cert = ks.getCertificate("substituto");

		KeyStore ts = KeyStore.getInstance("PKCS12");
		ts.load(null, null);
		ts.setCertificateEntry("substituto", cert);
		FileOutputStream fos = new FileOutputStream(TRUSTSTORE);
		ts.store(fos, SENHA.toCharArray());
		fos.close();
	}
}
