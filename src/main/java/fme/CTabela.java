package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Tabela de consulta com nome: as linhas vêm do ficheiro tabelas.txt. Coluna cCol com o código e
 * coluna dCol com a designação.
 */
class CTabela
{
	/**
	 * Read once, on the first table made by name, then shared by every table.
	 */
	static Hashtable<String, Vector<String[]>> dados = null;

	String name = null;
	Vector<String[]> data_table = new Vector<String[]>();
	int cCol = 0, dCol = 1;

	CTabela()
	{
	}

	CTabela(String name)
	{
		this.name = name;
		if(dados == null) ler_tabelas();
		if(dados.get(name) != null)
			data_table = new Vector<String[]>(dados.get(name));
		else
			System.err.println("Tabela sem dados: " + name);
	}

	// Lê tabelas.txt: "[Nome]" começa uma tabela, cada linha seguinte é uma linha com as colunas separadas por "|"
	static void ler_tabelas()
	{
		dados = new Hashtable<String, Vector<String[]>>();
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(CTabela.class.getResourceAsStream("tabelas.txt"), "UTF-8"));
			Vector<String[]> t = null;
			String s;
			while((s = in.readLine()) != null)
			{
				s = s.trim();
				if(s.length() == 0 || s.startsWith("#")) continue;
				if(s.startsWith("["))
					dados.put(s.substring(1, s.indexOf(']')), t = new Vector<String[]>());
				else if(t != null)
				{
					// The -1 keeps trailing empty columns: "A|B|" gives three cells.
					String[] row = s.split("\\|", -1);
					for(int i = 0; i < row.length; i++) row[i] = row[i].trim();
					t.add(row);
				}
			}
			in.close();
		}
		catch(Exception e)
		{
			// On a read error, dados keeps the tables read so far.
			e.printStackTrace();
		}
	}

	// Linhas em uso (numa tabela filtrada, só as do filtro)
	Vector<String[]> rows()
	{
		return data_table;
	}

	// Coluna r da primeira linha cuja coluna k é v; "" quando não há
	String lookup(int k, String v, int r)
	{
		Vector<String[]> t = rows();
		for(int i = 0; i < t.size(); i++)
		{
			String[] row = t.elementAt(i);
			// Rows too short for column k are skipped.
			if(k < row.length && row[k].equals(v))
				return r < row.length ? row[r] : "";
		}
		return "";
	}

	String getDesign(String code)
	{
		return lookup(cCol, code, dCol);
	}

	void _populateComboBox(JComboBox c)
	{
		_populateComboBox(c, "");
	}

	// Mostra as designações, com uma linha vazia no início, e selecciona sel
	void _populateComboBox(JComboBox c, String sel)
	{
		Vector<String[]> t = rows();
		c.removeAllItems();
		// The blank first item stands for no value.
		c.addItem("");
		for(int i = 0; i < t.size(); i++)
			c.addItem(t.elementAt(i)[dCol]);
		c.setSelectedItem(sel);
	}
}
