package fme;

import java.util.Vector;

/**
 * As páginas visíveis, pela ordem da configuração, e a página actual.
 */
class fmePaginas
{
	Vector<fmePagina> lista = new Vector<fmePagina>();
	/**
	 * An index into lista, not into fmeFrame.Load.
	 */
	int actual = 0;

	// Página construída com este tag (visível ou não); null quando não existe
	DefaultFrame getPage(String tag)
	{
		fmePagina p = find(fmeFrame.Load, tag);
		return p == null ? null : p.frame;
	}

	static fmePagina find(Vector<fmePagina> v, String tag)
	{
		for(int i = 0; i < v.size(); i++)
			if(v.elementAt(i).tag.equals(tag)) return v.elementAt(i);
		return null;
	}

	int indexOf(String tag)
	{
		// -1 when the tag is not in lista, even if the page was built.
		return lista.indexOf(find(lista, tag));
	}

	String getCaption()
	{
		return lista.isEmpty() ? "" : lista.elementAt(actual).caption;
	}

	String getCaption(String tag)
	{
		// Looks in Load, so pages not shown still give their caption.
		fmePagina p = find(fmeFrame.Load, tag);
		return p == null ? "" : p.caption;
	}

	String getTag()
	{
		return lista.isEmpty() ? "" : lista.elementAt(actual).tag;
	}
}
