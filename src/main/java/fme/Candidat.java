package fme;

import java.util.Vector;

// Uma entrada (candidatura) do arquivo, com as pastas de ficheiros que lhe estão associadas
class Candidat
{
	String nome;
	Vector pasta;

	Candidat(String nome, Vector pasta)
	{
		this.nome = nome;
		this.pasta = pasta;
	}

	static Candidat find(Vector<Candidat> lista, String nome)
	{
		// A null list finds nothing; the first entry with that name is returned.
		for(int i = 0; lista != null && i < lista.size(); i++)
			if(lista.elementAt(i).nome.equals(nome)) return lista.elementAt(i);
		return null;
	}
}
