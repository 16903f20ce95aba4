/*
 * Checks the basic pieces the binders rely on. These are the field validators and the number
 * parsing and formatting in _lib. Then a NIF that is accepted or refused when checked online, and
 * the district-to-municipality-to-NUTS cascade on the promoter page. Then CTabelaF1 filtering, and
 * the locations table with its numbering, completeness check and row buttons. Row buttons are
 * pressed through acao, which DadosTest shares with other tests.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class DadosTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	@Test
	public void validacoes()
	{
		// A NIF with a wrong last digit and one with only eight digits are both refused.
		assertTrue(CFLib.VLD_NIF.valida("123456789"));
		assertFalse(CFLib.VLD_NIF.valida("123456788"));
		assertFalse(CFLib.VLD_NIF.valida("12345678"));
		assertTrue(CFLib.VLD_COD_POSTAL.valida("3000-123"));
		assertFalse(CFLib.VLD_COD_POSTAL.valida("3000123"));
		assertTrue(CFLib.VLD_EMAIL.valida("joao.silva@exemplo.pt"));
		assertFalse(CFLib.VLD_EMAIL.valida("joao@exemplo"));
		assertTrue(CFLib.VLD_DATA.valida("2013-02-28"));
		assertFalse(CFLib.VLD_DATA.valida("2013-02-30"));
		assertFalse(CFLib.VLD_ANO_MES.valida("2013-13"));
		// VLD_VALOR refuses zero and VLD_VALOR_0 accepts it; a comma works as the decimal
		// separator.
		assertFalse(CFLib.VLD_VALOR.valida("0"));
		assertTrue(CFLib.VLD_VALOR_0.valida("0"));
		assertTrue(CFLib.VLD_VALOR.valida("10,5"));
		// A trailing space is tolerated, and text that is not a number gives 0 instead of an
		// exception.
		assertEquals(5.01, _lib.to_double("5.01 "), 0);
		assertEquals(0, _lib.to_double("x"), 0);
		// Whole numbers format without decimals; others keep two, so 12.5 becomes "12.50".
		assertEquals("1230", _lib.to_string(1230.0));
		assertEquals("12.50", _lib.to_string(12.5));
	}

	@Test
	public void nifInvalidoRecusadoEValidoGuardado() throws Exception
	{
		final CHCampo nif = CBData.Promotor.getByName("nif");
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// vldOnline reads the text field and stores the value in nif.v when it is valid.
				CBData.Promotor.PAG.getJTextField_NIF().setText("123456789");
				nif.vldOnline();
				// An invalid NIF makes vldOnline throw IllegalArgumentException, and nif.v keeps
				// the last valid value.
				CBData.Promotor.PAG.getJTextField_NIF().setText("123456788");
				try
				{
					nif.vldOnline();
					fail();
				}
				catch(IllegalArgumentException e) {}
			}
		});
		assertEquals("123456789", nif.v);
		// An unregistered field name gives null.
		assertNull(CBData.Promotor.getByName("xpto"));
	}

	@Test
	public void distritoFiltraConcelhosEConcelhoPreencheNuts() throws Exception
	{
		final JComboBox concelhos = CBData.Promotor.PAG.getJComboBox_Concelho();
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				CBData.Promotor.PAG.getJComboBox_Distrito().setSelectedItem("Coimbra");
			}
		});
		assertTrue(concelhos.getItemCount() > 2);
		// Index 0 is skipped; each other concelho maps through column 1 to a code in column 0
		// whose first two digits are Coimbra's district, 06.
		for(int i = 1; i < concelhos.getItemCount(); i++)
			assertEquals("06", CTabelas.Concelhos.lookup(1, (String)concelhos.getItemAt(i), 0).substring(0, 2));
		Aplicacao.edt(new Runnable() {
			// Choosing the concelho fills concelho, distrito, both NUTS codes and the NUTS III
			// description field.
			public void run() { concelhos.setSelectedItem("Góis"); }
		});
		assertEquals("0606", CBData.Promotor.getByName("concelho").v);
		assertEquals("06", CBData.Promotor.getByName("distrito").v);
		assertEquals("PT16", CBData.Promotor.getByName("nuts_ii").v);
		assertEquals("PT164", CBData.Promotor.getByName("nuts_iii").v);
		assertEquals(CTabelas.NUTS3.getDesign("PT164"), CBData.Promotor.PAG.getJTextField_NutsIIID().getText());
	}

	@Test
	public void tabelaFiltrada()
	{
		CTabelaF1 f = new CTabelaF1(CTabelas.Freguesias_2);
		// Without a filter Sertã is found; filtering column 2 on 0606 hides it and leaves Góis.
		assertEquals("050912", f.lookup(1, "Sertã", 0));
		f.set_filter(2, "0606");
		assertEquals("", f.lookup(1, "Sertã", 0));
		assertEquals("060604", f.lookup(1, "Góis", 0));
		// clear_combo leaves no rows, and clear_filter brings back every row of the source table.
		f.clear_combo();
		assertEquals(0, f.rows().size());
		f.clear_filter();
		assertEquals(CTabelas.Freguesias_2.data_table.size(), f.rows().size());
		CTabelaF1 t = new CTabelaF1(CTabelas.LocalInv_Tipologia);
		// Every row that is kept has '1' at position 3 of column 3, and the filter keeps some rows
		// but not all.
		t.set_filterProd(3, "00010000");
		for(int i = 0; i < t.rows().size(); i++)
			assertEquals('1', t.rows().elementAt(i)[3].charAt(3));
		assertTrue(t.rows().size() > 0 && t.rows().size() < CTabelas.LocalInv_Tipologia.data_table.size());
	}

	@Test
	public void linhasDaTabelaDosLocais() throws Exception
	{
		final CBTabela_LocalInvestimentos t = CBData.LocalInvestimentos;
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// Polygons in rows 0 and 2 number them 1 and 2; the empty row 1 gets no number, so
				// numbering counts only filled rows.
				t.clear();
				t.handler.setValueAt("9000000000001", 0, 1);
				t.handler.setValueAt("9000000000002", 2, 1);
			}
		});
		assertEquals("1", t.getColValue("nrlocal", 0));
		assertEquals("", t.getColValue("nrlocal", 1));
		assertEquals("2", t.getColValue("nrlocal", 2));
		// An unknown column reads as an empty string, and writing to it does not throw.
		assertEquals("", t.getColValue("xpto", 0));
		t.setColValue("xpto", 0, "1");
		// With the mask "RRRRRR", row 0 has four missing fields, the first in column 2; the empty
		// row 1 gives null instead of errors.
		TabError[] e = t.isIncompletAll(0, "RRRRRR");
		assertEquals(4, e.length);
		assertEquals(2, e[0].col);
		assertNull(t.isIncompletAll(1, "RRRRRR"));

		// After the swap, row 1 holds the second polygon. The copy then puts it in row 2 as
		// location 3. The insert pushes the rows down, the delete numbers the first row as 1
		// again, and the new-row button adds exactly one row.
		acao(t, 2, 3);		// trocar: a segunda linha sobe
		assertEquals("9000000000002", t.getColValue("poligono", 1));
		acao(t, 1, 4);		// copiar
		assertEquals("9000000000002", t.getColValue("poligono", 2));
		assertEquals("3", t.getColValue("nrlocal", 2));
		acao(t, 0, 1);		// inserir
		assertTrue(t.isRowEmpty(0));
		assertEquals("9000000000001", t.getColValue("poligono", 1));
		acao(t, 0, 0);		// apagar
		assertEquals("1", t.getColValue("nrlocal", 0));
		int n = t.dados.size();
		acao(t, 0, 2);		// nova
		assertEquals(n + 1, t.dados.size());
	}

	// Selecciona a linha e carrega no botão da tabela (0 apagar, 1 inserir, 2 nova, 3 trocar, 4 copiar)
	static void acao(final CBTabela t, final int linha, final int botao) throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// The row is selected first because the buttons act on the selection; std_idx
				// turns the button code into a position in buttons.
				t.handler.j.getSelectionModel().setSelectionInterval(linha, linha);
				((javax.swing.JButton)t.handler.j.buttons.elementAt(t.handler.j.std_idx[botao])).doClick();
			}
		});
	}
}
