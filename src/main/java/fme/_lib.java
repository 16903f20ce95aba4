package fme;

// Funções utilitárias
class _lib
{
	// Vazio ou não numérico vale 0; aceita vírgula decimal
	static double to_double(String s)
	{
		try
		{
			// "1,5" gives 1.5; a null string also lands in the catch and gives 0.
			return Double.parseDouble(s.trim().replace(',', '.'));
		}
		catch(Exception e)
		{
			return 0;
		}
	}

	// Sem casas decimais quando o valor é inteiro, senão com duas
	static String to_string(double d)
	{
		// 3.0 gives "3"; 3.456 gives "3.46", always with a point.
		if(d == Math.rint(d)) return Long.toString((long)d);
		return String.format(java.util.Locale.US, "%.2f", d);
	}

	static String to_string(int i)
	{
		return Integer.toString(i);
	}

	// As legendas das páginas têm a forma "N. Título": o título vai para o cabeçalho da impressão
	static String get_titulo(String caption)
	{
		return caption.replaceFirst("^\\d+\\.\\s*", "").toUpperCase();
	}

	// e o número para o rodapé
	static String get_pagina(String caption)
	{
		// "6. Locais" gives "Página 6"; a caption without the leading number gives an empty
		// string.
		return caption.matches("^\\d+\\..*") ? "Página " + caption.substring(0, caption.indexOf('.')) : "";
	}
}
