package fme;

import java.util.Vector;

/**
 * Vista filtrada de uma tabela; sem filtro mostra todas as linhas da tabela base.
 */
class CTabelaF1 extends CTabela
{
	CTabela base;
	Vector<String[]> filtro = null;

	CTabelaF1(CTabela base)
	{
		this.base = base;
		name = base.name + "F1";
		// Shares the base vector, so rows added to the base show here too.
		data_table = base.data_table;
		cCol = base.cCol;
		dCol = base.dCol;
	}

	Vector<String[]> rows()
	{
		// An empty filter, as left by clear_combo, shows no rows, unlike no filter at all.
		return filtro == null ? data_table : filtro;
	}

	// Só as linhas com a coluna col igual a v
	void set_filter(int col, String v)
	{
		filtro = new Vector<String[]>();
		for(int i = 0; i < data_table.size(); i++)
			if(data_table.elementAt(i)[col].equals(v)) filtro.add(data_table.elementAt(i));
	}

	// Só as linhas cuja máscara de 0/1 na coluna col tem um 1 onde mask também tem
	void set_filterProd(int col, String mask)
	{
		filtro = new Vector<String[]>();
		for(int i = 0; i < data_table.size(); i++)
		{
			String m = data_table.elementAt(i)[col];
			// Only the shorter length is compared. Example: mask "0101" keeps "0100" but not
			// "1010".
			for(int j = 0; j < mask.length() && j < m.length(); j++)
				if(mask.charAt(j) == '1' && m.charAt(j) == '1')
				{
					filtro.add(data_table.elementAt(i));
					break;
				}
		}
	}

	void clear_filter()
	{
		filtro = null;
	}

	// Sem linhas
	void clear_combo()
	{
		filtro = new Vector<String[]>();
	}
}
