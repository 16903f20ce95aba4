/*
 * Drives three binders through the same calls the user's actions make and checks the values
 * derived from them: the eligibility criteria, the two premium tables that feed the totals record,
 * and the financing structure built from per-year investment lists. Every change runs inside
 * Aplicacao.edt. The assertions afterwards read what the runnable left behind, so they rely on edt
 * returning only after it has run.
 */
package fme;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class Binders1Test {
	@BeforeClass
	public static void arranca() throws Exception {
		Aplicacao.inicia();
	}

	@Test
	public void criteriosPorResponderSaoReportados() throws Exception {
		final Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
		Aplicacao.edt(new Runnable() {
			public void run() {
				// The table is cleared first so answers left by other tests do not count; the loop
				// clicks option i % 3 of criterion i, so Sim, Não and N/A all occur.
				CBData.ElegOperacao.clear();
				// Sim, Não ou N/A em todos os critérios menos o último
				for (int i = 0; i < CTabelas.ElegProm.data_table.size() - 1; i++)
					((CHCampo_Opt) CBData.ElegOperacao.Campos.elementAt(i)).comps.elementAt(i % 3).doClick();
				msgs.addAll(CBData.ElegOperacao.validar(null).todas());
			}
		});
		// Exactly one message remains because only the last criterion of CTabelas.ElegProm is left
		// unanswered. Its tag is column 0 of that row, and its text is column 1 plus the mandatory
		// suffix.
		String[] ultimo = CTabelas.ElegProm.data_table.lastElement();
		assertEquals(1, msgs.size());
		assertEquals(ultimo[0], msgs.elementAt(0).tag);
		assertEquals(ultimo[1] + " - de preenchimento obrigatório", msgs.elementAt(0).toString());
	}

	@Test
	public void totaisDosPremiosSaoSomasDasLinhas() throws Exception {
		Aplicacao.edt(new Runnable() {
			public void run() {
				CBData.PremioManutencao.clear();
				CBData.PremioRendimento.clear();
				// Row totals are area × unit value × years: row 0 is 2.5 × 150 × 5 = 1875 and row
				// 1 is 1 × 250 × 10 = 2500, so total_manu is 4375.
				preenche(CBData.PremioManutencao.handler, 0, "2.5", "150", "5");
				preenche(CBData.PremioManutencao.handler, 1, "1", "250", "10");
				preenche(CBData.PremioRendimento.handler, 0, "2", "300", "12");
				preenche(CBData.PremioRendimento.handler, 1, "1", "200", "8");
			}
		});
		assertEquals("1875", CBData.PremioManutencao.getColValue("total", 0));
		assertEquals("4375", CBData.RegistoPremios.getByName("total_manu").v);
		// 600 por ano durante 12 anos e 200 por ano durante 8
		assertEquals("7600", CBData.RegistoPremios.getByName("total_rendi10").v);
		// 7600 equals 600 × 10 + 200 × 8, while 8800 equals 600 × 12 + 200 × 8.
		assertEquals("8800", CBData.RegistoPremios.getByName("total_rendi15").v);
		// The total also reaches the page's text field, so the record update shows in the UI.
		assertEquals("4375", CBData.RegistoPremios.PAG.getJTextField_TotalManu().getText());
		// com prémios, o período de atribuição é pedido
		assertEquals(2, CBData.RegistoPremios.validar().todas().size());

		// os botões das linhas recalculam os totais como uma célula
		DadosTest.acao(CBData.PremioManutencao, 0, 0);		// apagar
		// Deleting maintenance row 0 leaves only 2500. Copying premium row 1 adds another 200 × 8
		// = 1600 to each premium total: 7600 + 1600 = 9200 and 8800 + 1600 = 10400.
		DadosTest.acao(CBData.PremioRendimento, 1, 4);		// copiar
		assertEquals("2500", CBData.RegistoPremios.getByName("total_manu").v);
		assertEquals("2500", CBData.RegistoPremios.PAG.getJTextField_TotalManu().getText());
		assertEquals("9200", CBData.RegistoPremios.getByName("total_rendi10").v);
		assertEquals("10400", CBData.RegistoPremios.getByName("total_rendi15").v);
	}

	// Escreve local, área, valor unitário e anos como o utilizador
	static void preenche(CHTabela h, int row, String area, String valor, String anos) {
		// Column 0 takes local "1". Writing through handler.setValueAt sends each value down the
		// same path as a typed cell.
		h.setValueAt("1", row, 0);
		h.setValueAt(area, row, 1);
		h.setValueAt(valor, row, 2);
		h.setValueAt(anos, row, 3);
	}

	@Test
	public void estruturaMostraOsValoresPorAno() throws Exception {
		Aplicacao.edt(new Runnable() {
			public void run() {
				// The two 2013 entries add up to 1500.5 in row 0. With 200 for 2014 the row total
				// is 1700.50, and with the 300 of infrastructure in 2012 the total of row 3 is
				// 2000.50. Values with a fraction show two decimals and whole values show none.
				Vector<DateInv> v = new Vector<DateInv>();
				v.add(new DateInv("2013", 1000));
				v.add(new DateInv("2013", 500.5));
				v.add(new DateInv("2014", 200));
				Vector<DateInv> infra = new Vector<DateInv>();
				infra.add(new DateInv("2012", 300));
				CBData.EstruturaFinanc.clear233Vals();
				CBData.EstruturaFinanc.set2331Vals(v);
				// An empty list for 2332 leaves the total of row 1 as an empty string, not "0".
				CBData.EstruturaFinanc.set2332Vals(new Vector<DateInv>());
				CBData.EstruturaFinanc.setInfraVals(infra);
			}
		});
		CBTabela_EstruturaFinanc t = CBData.EstruturaFinanc;
		assertEquals("1500.50", t.getColValue("ano2013", 0));
		assertEquals("200", t.getColValue("ano2014", 0));
		assertEquals("1700.50", t.getColValue("total", 0));
		assertEquals("", t.getColValue("total", 1));
		assertEquals("300", t.getColValue("ano2012", 3));
		assertEquals("2000.50", t.getColValue("total", 3));
		assertEquals("2000.50", t.PAG.getJTextField_totalInvestimento().getText());
	}
}
