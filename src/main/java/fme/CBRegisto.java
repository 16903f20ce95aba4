package fme;

import java.util.Vector;

/**
 * Registo de campos com nome (em geral os de uma página).
 */
abstract class CBRegisto extends XMLDataHandler
{
	Vector<CHCampo> Campos = new Vector<CHCampo>();
	boolean started = false;

	/**
	 * First field with this tag, or null when no field has it.
	 */
	CHCampo getByName(String tag)
	{
		for(int i = 0; i < Campos.size(); i++)
			if(Campos.elementAt(i).tag.equals(tag)) return Campos.elementAt(i);
		return null;
	}

	// Copia os valores dos componentes para os campos
	void extract()
	{
		for(int i = 0; i < Campos.size(); i++)
			Campos.elementAt(i).extract();
	}

	void clear()
	{
		for(int i = 0; i < Campos.size(); i++)
			Campos.elementAt(i).clear();
	}

	CHValid_Grp validar()
	{
		return new CHValid_Grp(this, tag);
	}

	// Chamado depois de o campo tag mudar
	void on_update(String tag)
	{
	}

	// XML adicional a escrever depois do campo tag
	String on_xml(String tag)
	{
		return "";
	}

	// Designação do código do campo tag na tabela t, como elemento tag_d
	String on_xml_d(String tag, CTabela t)
	{
		return "<" + tag + "_d>" + xml_esc(t.getDesign(getByName(tag).v)) + "</" + tag + "_d>\n";
	}

	public String xmlPrint()
	{
		// A record whose page was not loaded writes nothing, not even an empty element.
		if(!started) return "";
		String xml = "\n<" + tag + ">\n";
		for(int i = 0; i < Campos.size(); i++)
		{
			CHCampo c = Campos.elementAt(i);
			// Extra XML from on_xml goes right after the field it belongs to.
			xml += "<" + c.tag + ">" + xml_esc(c.v) + "</" + c.tag + ">\n" + on_xml(c.tag);
		}
		return xml + "</" + tag + ">\n";
	}

	public void xmlValue(String path, String tag, String v)
	{
		// Tags with no matching field are ignored when loading.
		CHCampo c = getByName(tag);
		if(c != null) c.setStringValue(v);
	}
}
