/*
 * Tests that changes on pages 10 and 11 reach the operations table and the yearly financing
 * structure. Each test does its edits inside a Runnable passed to Aplicacao.edt, writing cells
 * through NomesTest.escreve. The results are checked only after that call returns. The application
 * is started once for the class, and every test begins with novo, so no state carries over from an
 * earlier test.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Páginas 12 a 14: a tabela das operações, reconstruída a partir das páginas 10 e 11, mantém as
 * suas colunas do IVA, e os seus montantes chegam à estrutura de financiamento por ano.
 */
public class OperacaoTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	// Linha da tabela das operações com o local dado
	static int linha(String local)
	{
		for(int i = 0; i < CBData.CaractOperacao11.dados.size(); i++)
			if(CBData.CaractOperacao11.getColValue("n_local", i).equals(local)) return i;
		return -1;
	}

	// Pedido novo com o período de investimento até fim e o primeiro local
	static void novo(String fim)
	{
		fmeMain.frame.on_novo();
		CBData.RegistoLocalizacao.getByName("investIni").setStringValue("2013-01-01");
		CBData.RegistoLocalizacao.getByName("investFim").setStringValue(fim);
		NomesTest.escreve(CBData.LocalInvestimentos, "poligono", 0, "9000000000001");
	}

	@Test
	public void ivaDaAfetacaoRealFicaDepoisDeMudarUmaData() throws Exception
	{
		// Messages are copied out as strings while still inside the Runnable, and the assertions
		// run on them after edt returns.
		final Vector<String> erros = new Vector<String>();
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				novo("2013-12-31");
				CBData.Promotor.PAG.getJCheckBox_AR().doClick();
				NomesTest.escreve(CBData.Caract_Preparacao, "local", 0, "1");
				NomesTest.escreve(CBData.Caract_Preparacao, "data", 0, "2013-05");
				NomesTest.escreve(CBData.CaractOperacao11, "investimento", 0, "1000");
				NomesTest.escreve(CBData.CaractOperacao11, "taxa_iva", 0, "23");
				// The date is changed only after the VAT rate is set, so the checks show that the
				// rate and amount survive the change.
				NomesTest.escreve(CBData.Caract_Preparacao, "data", 0, "2013-06");
				for(CHValid_Msg m : CBData.CaractOperacao11.validar(null).todas()) erros.add(m.toString());
			}
		});
		CBTabela_CaractOperacao11 op = CBData.CaractOperacao11;
		JTable_Tip j = op.handler.j;
		assertSame(op, j.tab);
		assertSame(op.handler, j.getModel());
		assertEquals("<html><center>Taxa<br>IVA</center></html>", j.getColumnName(op.cols[op.getColIndex("taxa_iva")].t_col));
		assertEquals("2013-06", op.getColValue("data", 0));
		assertEquals("23", op.getColValue("taxa_iva", 0));
		// 1000 invested with a 23% VAT rate gives a montante of 1000 + 230 = 1230.
		assertEquals("1230", op.getColValue("montante", 0));
		for(String e : erros) assertTrue(e, !e.contains("Iva"));
	}

	@Test
	public void tipologiaDosLocaisLevaOsMontantesAoAnoEALinha() throws Exception
	{
		// A one-element array lets the anonymous Runnable hand the count back, because Java lets
		// it capture only effectively final locals.
		final int[] tipologias = new int[1];
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				novo("2014-12-31");
				NomesTest.escreve(CBData.LocalInvestimentos, "poligono", 1, "9000000000002");
				// sem nenhuma subacção assinalada, a combo oferece todas as tipologias
				JTable_Tip j = CBData.LocalInvestimentos.handler.j;
				int c = CBData.LocalInvestimentos.cols[CBData.LocalInvestimentos.getColIndex("tipo_invest_d")].t_col;
				// Opens the editor of row 0 in the tipo_invest_d column and counts the items its
				// JComboBox offers.
				tipologias[0] = ((JComboBox)j.getCellEditor(0, c).getTableCellEditorComponent(j, "", true, 0, c)).getItemCount();
				NomesTest.escreve(CBData.LocalInvestimentos, "tipo_invest_d", 0, CTabelas.LocalInv_Tipologia.getDesign("01"));
				NomesTest.escreve(CBData.LocalInvestimentos, "tipo_invest_d", 1, CTabelas.LocalInv_Tipologia.getDesign("05"));

				NomesTest.escreve(CBData.Caract_Preparacao, "local", 0, "1");
				NomesTest.escreve(CBData.Caract_Preparacao, "data", 0, "2013-05");
				NomesTest.escreve(CBData.Caract_Preparacao, "local", 1, "2");
				NomesTest.escreve(CBData.Caract_Preparacao, "data", 1, "2014-03");
				NomesTest.escreve(CBData.CaractOperacao11, "investimento", linha("1"), "1000");
				NomesTest.escreve(CBData.CaractOperacao11, "investimento", linha("2"), "500");
			}
		});
		CBTabela_EstruturaFinanc e = CBData.EstruturaFinanc;
		// The combo is expected to hold one item more than the rows of the tipologia table.
		assertEquals(CTabelas.LocalInv_Tipologia.data_table.size() + 1, tipologias[0]);
		assertEquals("01", CBData.LocalInvestimentos.getColValue("tipo_invest", 0));
		assertEquals("1000", e.getColValue("ano2013", 0));
		assertEquals("500", e.getColValue("ano2014", 1));
		// With 1000 in 2013 and 500 in 2014, the total at row 3 is expected to be 1500.
		assertEquals("1500", e.getColValue("total", 3));
		assertEquals("1500", e.PAG.getJTextField_totalInvestimento().getText());

		// a data muda de ano; a linha apagada na página 10 sai das operações e da estrutura
		Aplicacao.edt(new Runnable() {
			public void run() { NomesTest.escreve(CBData.Caract_Preparacao, "data", 0, "2014-02"); }
		});
		DadosTest.acao(CBData.Caract_Preparacao, 1, 0);
		// After the date moves to 2014-02, row 0's 1000 leaves ano2013 for ano2014. Location 2's
		// 500 goes with its deleted row, so the row 3 total drops to 1000.
		assertEquals("", e.getColValue("ano2013", 0));
		assertEquals("1000", e.getColValue("ano2014", 0));
		assertEquals(-1, linha("2"));
		assertEquals("", e.getColValue("total", 1));
		assertEquals("1000", e.getColValue("total", 3));
	}
}
