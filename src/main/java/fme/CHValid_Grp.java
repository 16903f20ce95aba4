package fme;

import java.util.Vector;

/**
 * Grupo de mensagens de validação com o seu título: uma página (legenda) ou um registo ou tabela
 * (owner), que pode conter outros grupos.
 */
class CHValid_Grp
{
	String titulo;
	XMLDataHandler owner = null;
	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
	Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

	CHValid_Grp(String titulo)
	{
		this.titulo = titulo;
	}

	CHValid_Grp(XMLDataHandler owner, String titulo)
	{
		this(titulo);
		this.owner = owner;
	}

	void add_msg(CHValid_Msg m)
	{
		// Messages with no owner of their own take the group's owner.
		if(m.owner == null) m.owner = owner;
		msgs.add(m);
	}

	void add_grp(CHValid_Grp g)
	{
		// A null subgroup is ignored, so a validator may return null.
		if(g != null) grps.add(g);
	}

	// Todas as mensagens do grupo e dos seus subgrupos, pela ordem
	Vector<CHValid_Msg> todas()
	{
		// The group's own messages come first, then each subgroup's, depth first.
		Vector<CHValid_Msg> v = new Vector<CHValid_Msg>(msgs);
		for(int i = 0; i < grps.size(); i++)
			v.addAll(grps.elementAt(i).todas());
		return v;
	}
}
