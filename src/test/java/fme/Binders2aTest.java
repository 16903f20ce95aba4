/*
 * Fills the page-6 locations table and checks four things. The tables of pages 9 and 10 offer the
 * same location numbers in their local combos. An incomplete row reports its missing fields. An
 * installation date outside the investment period is refused and cleared. Dated installation rows
 * appear as rows of CaractOperacao11. Results are copied into final holders inside the EDT
 * runnable and asserted after it returns.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Tabelas das páginas 9 e 10 (locais, espécies e instalação) no programa tal como arranca.
 */
public class Binders2aTest
{
	// Escreve na célula como o utilizador (validação, on_update)
	static void escreve(CBTabela t, String col, int row, String v)
	{
		// Maps the binder column named col to its t_col, which is the index handler.setValueAt
		// expects.
		t.handler.setValueAt(v, row, t.cols[t.getColIndex(col)].t_col);
	}

	// Itens da combo do local oferecida pela tabela na linha row
	static Vector<String> locais(CBTabela t, int row)
	{
		// Asks the column-0 editor for its component, as the table does when editing starts; the
		// cast assumes that editor is a JComboBox.
		JComboBox cb = (JComboBox)t.handler.j.getCellEditor(row, 0).getTableCellEditorComponent(t.handler.j, "", false, row, 0);
		Vector<String> v = new Vector<String>();
		for(int i = 0; i < cb.getItemCount(); i++) v.add((String)cb.getItemAt(i));
		return v;
	}

	@Test
	public void locaisValidacaoEOperacoes() throws Exception
	{
		Aplicacao.inicia();
		final Vector<String> erros = new Vector<String>();
		final Vector<String[]> ops = new Vector<String[]>();
		final Vector<Vector<String>> combos = new Vector<Vector<String>>();
		final String[] data = new String[1];
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// Starting from a cleared form leaves P1 and P2 as the only locations, numbered 1
				// and 2.
				CBData.clear();
				escreve(CBData.LocalInvestimentos, "poligono", 0, "P1");
				escreve(CBData.LocalInvestimentos, "poligono", 1, "P2");
				combos.add(locais(CBData.Caract_Locais, 0));
				combos.add(locais(CBData.Caract_Especies, 0));
				combos.add(locais(CBData.Caract_Instalacao, 0));
				combos.add(locais(CBData.Caract_InstalacaoAprov, 0));

				// Linha 2 só com a exposição: faltam local, profundidade, textura e declive
				escreve(CBData.Caract_Locais, "exposicao", 1, "Norte");
				for(CHValid_Msg m : CBData.Caract_Locais.validar(null).todas()) erros.add(m.toString());

				// Month dates are checked against this period: 2013-05 and 2013-11 fall inside,
				// and 2014-02 falls after the end.
				CBData.RegistoLocalizacao.getByName("investIni").setStringValue("2013-01-01");
				CBData.RegistoLocalizacao.getByName("investFim").setStringValue("2013-12-31");
				escreve(CBData.Caract_Instalacao, "local", 0, "1");
				escreve(CBData.Caract_Instalacao, "especie", 0, "Sobreiro (Quercus suber)");
				escreve(CBData.Caract_Instalacao, "data", 0, "2013-05");
				escreve(CBData.Caract_InstalacaoAprov, "local", 0, "2");
				escreve(CBData.Caract_InstalacaoAprov, "data", 0, "2014-02");	// fora do período: limpa
				// The value is captured here, before the valid date below overwrites the cleared
				// cell.
				data[0] = CBData.Caract_InstalacaoAprov.getColValue("data", 0);
				escreve(CBData.Caract_InstalacaoAprov, "data", 0, "2013-11");
				// Only rows with a location number are collected, which skips the empty rows of
				// the operations table.
				for(int i = 0; i < CBData.CaractOperacao11.dados.size(); i++)
					if(!CBData.CaractOperacao11.getColValue("n_local", i).equals(""))
						ops.add(new String[] {CBData.CaractOperacao11.getColValue("n_local", i),
							CBData.CaractOperacao11.getColValue("rubrica", i), CBData.CaractOperacao11.getColValue("data", i)});
			}
		});

		// Each combo lists an empty entry and then the two location numbers.
		for(Vector<String> c : combos) assertEquals("[, 1, 2]", c.toString());

		// The four messages follow the columns: the local first and the slope class last.
		assertEquals(4, erros.size());
		assertEquals("Linha 2: Local - de preenchimento obrigatório", erros.elementAt(0));
		assertTrue(erros.elementAt(3), erros.elementAt(3).startsWith("Linha 2: Classe de declive"));

		assertEquals("", data[0]);
		// The refused date is also reported through Aplicacao.mensagens.
		assertTrue(Aplicacao.mensagens.contains("Data inválida."));
		// One operation comes from the plantation row (local 1, 2013-05) and one from the reuse
		// row (local 2, 2013-11).
		assertEquals(2, ops.size());
		assertEquals("1", ops.elementAt(0)[0]);
		assertTrue(ops.elementAt(0)[1].startsWith("Instalação - Plantação"));
		assertEquals("2013-05", ops.elementAt(0)[2]);
		assertEquals("2", ops.elementAt(1)[0]);
		assertTrue(ops.elementAt(1)[1].startsWith("Instalação - Aproveitamento"));
		assertEquals("2013-11", ops.elementAt(1)[2]);
	}
}
