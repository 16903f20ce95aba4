package fme;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Tabelas da página 11: a coluna do local oferece os locais da página 6, as linhas com data
 * entram na tabela de operações e as tabelas de infraestruturas e de outros investimentos
 * continuam a numeração do dossier.
 */
public class Binders2bTest
{
	/**
	 * Turns a named column into its position in the displayed table.
	 */
	static int col(CBTabela t, String nome)
	{
		return t.cols[t.getColIndex(nome)].t_col;
	}

	static String itens(JComboBox c)
	{
		String s = "";
		// The brackets keep the empty first item visible, as in "[][1][2]".
		for(int i = 0; i < c.getItemCount(); i++) s += "[" + c.getItemAt(i) + "]";
		return s;
	}

	@Test
	public void locaisOperacoesNumeracao() throws Exception
	{
		Aplicacao.inicia();
		final String[] r = new String[10];
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// Parte de um formulário vazio (a página das operações não limpa estas duas tabelas)
				CBData.clear();
				CBData.CaractIntervencoes.clear();
				CBData.Caract3T.clear();
				CBData.LocalInvestimentos.handler.setValueAt("P1", 0, col(CBData.LocalInvestimentos, "poligono"));
				CBData.LocalInvestimentos.handler.setValueAt("P2", 1, col(CBData.LocalInvestimentos, "poligono"));

				// O editor da coluna do local (FilteredCellEditor) lista os locais da página 6
				CBTabela inv = CBData.CaractInvestimento2;
				// Selecting the cell opens its editor. Cancelling afterwards keeps it from
				// committing a value into the row.
				inv.handler.j.changeSelection(0, col(inv, "nrlocal"), false, false);
				r[0] = itens((JComboBox)inv.handler.j.getEditorComponent());
				inv.handler.j.getCellEditor().cancelCellEditing();

				inv.handler.setValueAt("2", 0, col(inv, "nrlocal"));
				inv.handler.setValueAt("2013-05", 0, col(inv, "data"));
				// Giving a date is what carries the row into the operations table.
				r[1] = CBData.CaractOperacao11.getColValue("n_local", 0);
				r[2] = CBData.CaractOperacao11.getColValue("rubrica", 0);
				r[3] = CBData.CaractOperacao11.getColValue("data", 0);

				CBTabela ci = CBData.CaractIntervencoes;
				ci.handler.setValueAt("Retancha", 0, col(ci, "investimento"));
				ci.handler.setValueAt("250", 0, col(ci, "t_siva"));
				ci.handler.setValueAt("2013-06", 0, col(ci, "data"));
				// Dossier numbering continues from the rows before it, so this row gets 2.
				r[4] = ci.getColValue("n_dossier", 0);
				r[5] = ci.getColValue("t_civa", 0);

				CBTabela t3 = CBData.Caract3T;
				JTable_Tip j = t3.handler.j;
				// The combo holds one more item than the RubricaInv table: an empty first entry.
				r[6] = "" + ((JComboBox)j.getCellEditor(0, col(t3, "rubrica_d")).getTableCellEditorComponent(j, "", false, 0, col(t3, "rubrica_d"))).getItemCount();
				t3.handler.setValueAt("Pontos de água", 0, col(t3, "rubrica_d"));
				t3.handler.setValueAt("1", 0, col(t3, "nrlocal"));
				r[7] = t3.getColValue("rubrica", 0);
				// This table continues the same dossier numbering after the intervention row, so
				// it gets 3.
				r[8] = t3.getColValue("dossier", 0);
				r[9] = "" + CBData.Caract3T.validar(null).todas().size();
			}
		});
		assertEquals("[][1][2]", r[0]);
		assertEquals("2", r[1]);
		assertEquals("Podas e Desramações", r[2]);
		assertEquals("2013-05", r[3]);
		assertEquals("2", r[4]);
		assertEquals("250", r[5]);
		assertEquals("" + (CTabelas.RubricaInv.data_table.size() + 1), r[6]);
		assertEquals("09", r[7]);
		assertEquals("3", r[8]);
		// Faltam a unidade, a quantidade, o custo e a data
		assertEquals("4", r[9]);
	}
}
