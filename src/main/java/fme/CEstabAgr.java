package fme;

import java.util.Vector;

// Tabela dinâmica com os números dos locais de investimento preenchidos
class CEstabAgr extends CTabela
{
	CEstabAgr()
	{
		name = "EstabAgr";
		cCol = dCol = 0;
	}

	void refresh()
	{
		// The list is rebuilt on each refresh. It is empty when LocalInvestimentos is null, and
		// rows with a blank nrlocal are skipped.
		data_table = new Vector<String[]>();
		if(CBData.LocalInvestimentos == null) return;
		for(int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++)
		{
			String n = CBData.LocalInvestimentos.getColValue("nrlocal", i);
			if(n.length() > 0) data_table.add(new String[] {n});
		}
	}
}
