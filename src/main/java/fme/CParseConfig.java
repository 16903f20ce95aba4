/*
 * Reads an XML configuration resource found relative to fmeFrame's class. Each top-level param
 * puts its nome and valor into hconfig, and each pagina becomes an fmePagina, with its own param
 * pairs, appended to the given list.
 */
package fme;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lê os ficheiros de configuração: os parâmetros gerais (param) vão para hconfig e as páginas
 * (pagina, com os seus param) para a lista dada.
 */
class CParseConfig
{
	/**
	 * Shared by all parse calls; when a nome repeats, the last valor read is kept.
	 */
	static Map hconfig = new HashMap();

	static void parse(String ficheiro, Vector<fmePagina> paginas) throws Exception
	{
		Element cfg = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(fmeFrame.class.getResourceAsStream(ficheiro)).getDocumentElement();
		NodeList nl = cfg.getChildNodes();
		for(int i = 0; i < nl.getLength(); i++)
		{
			if(!(nl.item(i) instanceof Element)) continue;
			Element e = (Element)nl.item(i);
			if(e.getTagName().equals("param"))
				hconfig.put(e.getAttribute("nome"), e.getAttribute("valor"));
			if(e.getTagName().equals("pagina"))
			{
				fmePagina p = new fmePagina();
				p.tag = e.getAttribute("tag");
				p.caption = e.getAttribute("caption");
				p.classe = e.getAttribute("classe");
				// getElementsByTagName searches all descendants, not only direct children.
				NodeList pl = e.getElementsByTagName("param");
				for(int k = 0; k < pl.getLength(); k++)
					p.params.put(((Element)pl.item(k)).getAttribute("nome"), ((Element)pl.item(k)).getAttribute("valor"));
				paginas.add(p);
			}
		}
	}
}
