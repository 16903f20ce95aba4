/*
 * Checks the validation messages for each page and the navigation from a message to its page and
 * cell. Every test first resets the application with on_novo on the event thread, then runs
 * fmeFrame.validar and looks for messages by their exact text.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class ValidacaoTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	// Mensagens do grupo da página com o tag dado
	static Vector<String> mensagens(CHValid_Grp g, String tag)
	{
		Vector<String> v = new Vector<String>();
		for(int i = 0; i < g.grps.size(); i++)
			if(g.grps.elementAt(i).titulo.equals(fmeFrame.Paginas.getCaption(tag)))
				for(CHValid_Msg m : g.grps.elementAt(i).todas()) v.add(m.toString());
		return v;
	}

	@Test
	public void camposObrigatoriosPorPagina() throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run() { fmeMain.frame.on_novo(); }
		});
		assertTrue(mensagens(fmeFrame.validar(), "PG2_Promotor").contains("Nº de Identificação Fiscal - de preenchimento obrigatório"));
		assertTrue(mensagens(fmeFrame.validar(), "PG2_Promotor").contains("Autorização de dados - de preenchimento obrigatório"));
		Aplicacao.edt(new Runnable() {
			// Filling the NIF should remove its required-field message, and the check then expects
			// the Nifap message in its place.
			public void run() { CBData.Promotor.PAG.getJTextField_NIF().setText("123456789"); }
		});
		Vector<String> v = mensagens(fmeFrame.validar(), "PG2_Promotor");
		assertFalse(v.contains("Nº de Identificação Fiscal - de preenchimento obrigatório"));
		assertTrue(v.contains("Nifap - de preenchimento obrigatório"));
	}

	@Test
	public void celulaEmFaltaIndicaALinhaESeleccionaACelula() throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				fmeMain.frame.on_novo();
				// Putting a value only in column 1 of row 0 leaves that row's Concelho empty,
				// which produces the message searched for below.
				CBData.LocalInvestimentos.handler.setValueAt("9000000000001", 0, 1);
			}
		});
		CHValid_Msg m = null;
		for(CHValid_Msg x : fmeFrame.validar().todas())
			if(m == null && x.toString().equals("Linha 1: Concelho - de preenchimento obrigatório")) m = x;
		// A final copy is needed so the anonymous Runnable can capture the message.
		final CHValid_Msg msg = m;
		Aplicacao.edt(new Runnable() {
			public void run() { fmeMain.frame.ir_para(msg); }
		});
		JTable_Tip j = CBData.LocalInvestimentos.handler.j;
		assertEquals("PG6_LocalInvestimentos", fmeFrame.Paginas.getTag());
		assertEquals(0, j.getSelectedRow());
		// ir_para is expected to switch to the locations page and select row 0 in the Concelho
		// column.
		assertEquals("<html><center>Concelho</center></html>", j.getColumnName(j.getSelectedColumn()));
	}

	@Test
	public void mensagemDaInformacaoComplementarLevaAPagina19() throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run() { fmeMain.frame.on_novo(); }
		});
		CHValid_Msg m = null;
		for(CHValid_Msg x : fmeFrame.validar().todas())
			if(x.toString().equals("Informação complementar - de preenchimento obrigatório")) m = x;
		final CHValid_Msg msg = m;
		Aplicacao.edt(new Runnable() {
			public void run() { fmeMain.frame.ir_para(msg); }
		});
		assertEquals("txt_inf_comp", fmeFrame.Paginas.getTag());
	}
}
