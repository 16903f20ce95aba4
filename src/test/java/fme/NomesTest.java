/*
 * Checks that the field and column names each page reads, writes or passes on are registered in
 * its binder and take effect. The promoter page makes the consultant fields mandatory when Sim is
 * ticked and maps the beneficiary type to tipologia and adesaoZIF. The location page's names exist
 * and zif_pgf drives its checkboxes. The documents page requires enviar. The locations table
 * declares its columns and feeds Doc1 and the local combos. Dated operations reach the financing
 * structure.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os nomes lidos, escritos e encaminhados que passaram a estar registados, por página.
 */
public class NomesTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	/**
	 * Maps the column name to its t_col and writes through the handler, so on-update logic runs as
	 * for a typed cell.
	 */
	static void escreve(CBTabela t, String col, int row, String v)
	{
		t.handler.setValueAt(v, row, t.cols[t.getColIndex(col)].t_col);
	}

	/**
	 * Returns the text of every message in the group, in the order todas gives.
	 */
	static Vector<String> textos(CHValid_Grp g)
	{
		Vector<String> v = new Vector<String>();
		for(CHValid_Msg m : g.todas()) v.add(m.toString());
		return v;
	}

	@Test
	public void promotorConsultorTipologiaEZif() throws Exception
	{
		final Vector<String> antes = new Vector<String>(), depois = new Vector<String>();
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// Ticking Sim makes the consultant fields mandatory; messages are collected before
				// and after they are filled.
				CBData.clear();
				Frame_PG2_Promotor p = CBData.Promotor.PAG;
				p.getJCheckBox_Consult_Sim().doClick();
				antes.addAll(textos(p.validar_pg()));
				p.getJTextField_ConsNIF().setText("123456789");
				p.getJTextField_ConsNome().setText("Consultores Lda");
				p.getJTextField_ConsMorada().setText("Rua A");
				p.getJTextField_ConsCodPostal().setText("3000-123");
				p.getJTextField_ConsLocPostal().setText("Coimbra");
				p.getJTextField_ConsContacto().setText("Ana");
				p.getJTextField_ConsTelefone().setText("239000000");
				p.getJTextField_ConsEmail().setText("ana@consultores.pt");
				p.getJTextField_NomeTecnico().setText("Rui");
				p.getJTextField_HabTecnico().setText("Eng. Florestal");
				depois.addAll(textos(p.validar_pg()));
				// Selecting the description for "003" sets tipologia to "003" and adesaoZIF to
				// "1".
				p.getJComboBox_Beneficiario().setSelectedItem(CTabelas.TipologiaBeneficiario.getDesign("003"));
			}
		});
		assertTrue(antes.contains("Nome do técnico responsável pela elaboração/acompanhamento (Consultor)- de preenchimento obrigatório"));
		// Once filled, no remaining message mentions Consultor.
		for(String s : depois) assertFalse(s, s.contains("Consultor"));
		assertEquals("S", CBData.Promotor.getByName("consultor").v);
		assertEquals("003", CBData.Promotor.getByName("tipologia").v);
		assertEquals("1", CBData.Promotor.getByName("adesaoZIF").v);
		// The validation group is titled with the page caption.
		assertEquals(fmeFrame.Paginas.getCaption("PG2_Promotor"), CBData.Promotor.PAG.validar_pg().titulo);
	}

	@Test
	public void localizacaoRegistaOsCamposDaPagina() throws Exception
	{
		// Each name must be registered; n is the assertion message, so a failure names the missing
		// field.
		for(String n : new String[] {"nuts2", "nuts3", "prof", "subaccao_op2", "subaccao_op3", "subaccao_op4", "florAgro", "florAban",
				"florFlor", "agroFlor", "a2321", "a2322", "zif_pgf", "botaoAnexo", "reflor_pgf_afn", "pgf_afn", "pgf_afnAban", "pgf_afnFlor",
				"p_singular", "p_colectiva"})
			assertNotNull(n, CBData.RegistoLocalizacao.getByName(n));
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				// Even with PGF disabled, setting zif_pgf to "1" ticks ZIF Sim and the PGF/AFN
				// checkbox and sets pgf_afnFlor to "1".
				CBData.RegistoLocalizacao.PAG.setPGFEnabled(false);
				CBData.RegistoLocalizacao.getByName("zif_pgf").setStringValue("1");
			}
		});
		assertTrue(CBData.RegistoLocalizacao.PAG.getJCheckBox_ZIFSim().isSelected());
		assertTrue(CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestaPGF_AFN().isSelected());
		assertEquals("1", CBData.RegistoLocalizacao.getByName("pgf_afnFlor").v);
	}

	@Test
	public void documentosRegistaEnviar()
	{
		// With enviar cleared, validation reports the documents commitment as mandatory.
		CBData.CBData_Docs.getByName("enviar").clear();
		assertTrue(textos(CBData.CBData_Docs.validar(null, "")).contains("Compromisso de apresentação dos documentos - de preenchimento obrigatório"));
	}

	@Test
	public void locaisDeclaramAsColunasQueUsam() throws Exception
	{
		// getColIndex gives a negative value for a column that is not declared.
		for(String n : new String[] {"tipo_invest", "tipo_invest_d", "prof", "subreg_prof", "zona_c", "zona_e", "ren", "area_proteg",
				"form_explora_c", "nr_pred", "geo", "geo_dir"})
			assertTrue(n, CBData.LocalInvestimentos.getColIndex(n) >= 0);
		final Vector<String> locais = new Vector<String>();
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				CBData.clear();
				escreve(CBData.LocalInvestimentos, "poligono", 0, "9000000000001");
				// The exploitation form is written as the description of code "01". The table
				// stores the code in form_explora_c and sets doc_1005 of Doc1 to "1".
				escreve(CBData.LocalInvestimentos, "formaexploracao", 0, CTabelas.FormExploracao.getDesign("01"));
				escreve(CBData.LocalInvestimentos, "poligono", 1, "9000000000002");
				// The local combo of Caract_Preparacao lists an empty entry and the two filled
				// locations.
				JTable_Tip j = CBData.Caract_Preparacao.handler.j;
				JComboBox cb = (JComboBox)j.getCellEditor(0, 0).getTableCellEditorComponent(j, "", false, 0, 0);
				for(int i = 0; i < cb.getItemCount(); i++) locais.add((String)cb.getItemAt(i));
			}
		});
		assertEquals("01", CBData.LocalInvestimentos.getColValue("form_explora_c", 0));
		assertEquals("1", CBData.Doc1.getByName("doc_1005").v);
		assertEquals("[, 1, 2]", locais.toString());
	}

	@Test
	public void investimentosComDataChegamAEstruturaDeFinanciamento() throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				CBData.clear();
				escreve(CBData.LocalInvestimentos, "poligono", 0, "9000000000001");
				// setColValue writes the type description directly, not as a typed cell.
				CBData.LocalInvestimentos.setColValue("tipo_invest_d", 0, CTabelas.LocalInv_Tipologia.getDesign("01"));
				escreve(CBData.CaractOperacao11, "n_local", 0, "1");
				escreve(CBData.CaractOperacao11, "data", 0, "2013-05-10");
				// An operation with a 2013 date and 1000 invested puts 1000 in the ano2013 column
				// of row 0 of EstruturaFinanc.
				escreve(CBData.CaractOperacao11, "investimento", 0, "1000");
			}
		});
		assertEquals("1000", CBData.EstruturaFinanc.getColValue("ano2013", 0));
		// The validation titles of pages 13 and 8 equal their captions.
		assertEquals(fmeFrame.Paginas.getCaption("PG13_EstruturaFinanc"), ((Pagina_Base)fmeFrame.Paginas.getPage("PG13_EstruturaFinanc")).validar_pg().titulo);
		assertEquals(fmeFrame.Paginas.getCaption("PG8_IntervencoesConfor"), ((Pagina_Base)fmeFrame.Paginas.getPage("PG8_IntervencoesConfor")).validar_pg().titulo);
		// After these edits, elab.getPagina reports the operations page.
		assertEquals("PG11_CaractOperacao", CBData.elab.getPagina());
	}
}
