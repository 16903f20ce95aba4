/*
 * Writes the candidature as one XML string and reads it back through SAX callbacks. print puts the
 * root's own output first and then that of each XMLDataHandler held in a static field of CBData.
 * On reading, startElement builds the element path with a per-level sibling count and, at the
 * second level, picks the handler whose tag matches, with Header meaning the root. endElement then
 * hands each deeper element's trimmed text and full path to that handler. parse resets the path
 * and counting stacks, so it must be the entry point for every read.
 */
package fme;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Escreve e lê o ficheiro XML da candidatura: o elemento raiz tem o tag do CBData, o cabeçalho
 * (Header) é dele, e cada outro elemento é o de um registo ou tabela de CBData com o mesmo tag.
 */
class XMLParser extends DefaultHandler
{
	XMLDataHandler root;
	XMLDataHandler actual = null;
	Vector<String> path = new Vector<String>();
	/**
	 * One table per open element plus one for the document level, counting children by name so the
	 * Nth sibling with a name gets [N] in the path.
	 */
	Vector<Hashtable<String, Integer>> contagem = new Vector<Hashtable<String, Integer>>();
	StringBuffer texto = new StringBuffer();

	XMLParser(XMLDataHandler root)
	{
		this.root = root;
	}

	// Registos e tabelas de CBData, pela ordem em que estão declarados
	static Vector<XMLDataHandler> handlers()
	{
		Vector<XMLDataHandler> v = new Vector<XMLDataHandler>();
		Field[] fld = CBData.class.getDeclaredFields();
		for(int i = 0; i < fld.length; i++)
		{
			try
			{
				// get(null) only succeeds on static fields; for an instance field it throws, and
				// the empty catch skips that field.
				Object sf = fld[i].get(null);
				if(sf instanceof XMLDataHandler) v.add((XMLDataHandler)sf);
			} catch(Exception e) {}
		}
		return v;
	}

	String print()
	{
		String xml = fmeMain.xmltag + "<" + root.tag + ">" + root.xmlPrint();
		Vector<XMLDataHandler> v = handlers();
		for(int i = 0; i < v.size(); i++)
			xml += v.elementAt(i).xmlPrint();
		return xml + "</" + root.tag + ">\n";
	}

	void parse(InputStream in) throws Exception
	{
		path.clear();
		contagem.clear();
		contagem.add(new Hashtable<String, Integer>());
		SAXParserFactory.newInstance().newSAXParser().parse(in, this);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
	{
		// Only the first element is checked against the root tag, so a file of another form is
		// refused before any value reaches a handler.
		if(path.isEmpty() && !qName.equals(root.tag))
			throw new SAXException("O ficheiro não é um pedido de apoio deste formulário");
		Hashtable<String, Integer> irmaos = contagem.lastElement();
		int n = irmaos.get(qName) == null ? 1 : irmaos.get(qName) + 1;
		irmaos.put(qName, n);
		path.add(qName + "[" + n + "]");
		contagem.add(new Hashtable<String, Integer>());
		if(path.size() == 2)
		{
			actual = null;
			// actual stays null for an unknown second-level tag, and every value under it is then
			// ignored by endElement.
			if(qName.equals("Header")) actual = root;
			Vector<XMLDataHandler> v = handlers();
			for(int i = 0; actual == null && i < v.size(); i++)
				if(qName.equals(v.elementAt(i).tag)) actual = v.elementAt(i);
		}
		texto = new StringBuffer();
	}

	public void characters(char[] ch, int start, int length)
	{
		texto.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName)
	{
		if(path.size() > 2 && actual != null)
		{
			String p = "";
			for(int i = 0; i < path.size(); i++) p += "/" + path.elementAt(i);
			actual.xmlValue(p, qName, texto.toString().trim());
		}
		path.removeElementAt(path.size() - 1);
		contagem.removeElementAt(contagem.size() - 1);
		texto = new StringBuffer();
	}
}
