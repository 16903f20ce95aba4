package fme;

/**
 * Base dos objectos que se gravam e lêem em XML: o CBData (cabeçalho), os registos e as tabelas.
 * O tag é o nome do elemento XML do objecto.
 */
abstract class XMLDataHandler
{
	/**
	 * Also the name XMLParser matches against the second-level elements.
	 */
	String tag = null;

	// Página onde estão os dados (para a navegação a partir das mensagens de validação)
	String getPagina() { return null; }

	public String xmlPrint() { return ""; }

	/**
	 * Recebe o valor v de cada elemento lido; path é o caminho do elemento com a posição de cada
	 * nível, p.ex. "/AgroInd[1]/PG6_LocalInvestimentos[1]/reg[2]/nrlocal[1]".
	 */
	public void xmlValue(String path, String tag, String v) {}

	static String xml_esc(String s)
	{
		// The ampersand goes first; done last, it would turn &lt; into &amp;lt;.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
