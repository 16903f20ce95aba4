/*
 * Starts the application once, then checks the list of pages the frame opens with, which page is
 * selected first, and how pages are found by tag, including a misspelt tag that must match
 * nothing.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class ArranqueTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	@Test
	public void abreNaCapaComTodasAsPaginasEEscolheUmaPorTag() throws Exception
	{
		String tags = "";
		for(int i = 0; i < fmeFrame.Paginas.lista.size(); i++)
			tags += fmeFrame.Paginas.lista.elementAt(i).tag + " ";
		// The loop adds a space after every tag, so the expected string ends with one; the order
		// is the order of fmeFrame.Paginas.lista, and PG11 appears twice with different suffixes.
		assertEquals("A0_Params PG2_Promotor PG3_CaracterizacaoPromotor PG4_ElegOperacao PG5_Localizacao PG6_LocalInvestimentos "
				+ "PG7_Intervencoes PG8_IntervencoesConfor PG9_CaractLocais PG10_CaractLocais2 PG11_CaractInvestimentos "
				+ "PG11_CaractOperacao PG12_Premios PG13_EstruturaFinanc Doc1 Docs Info1 Info2 txt_inf_comp ", tags);
		// Index 0, A0_Params, is the current page right after startup.
		assertEquals(0, fmeFrame.Paginas.actual);

		Aplicacao.edt(new Runnable() {
			public void run() { fmeMain.frame.select_page(fmeFrame.Paginas.indexOf("PG6_LocalInvestimentos")); }
		});
		assertEquals("PG6_LocalInvestimentos", fmeFrame.Paginas.getTag());
		assertEquals("6. Localização dos Investimentos", fmeFrame.Paginas.getCaption());
		// The same tag returns the same page object on both calls.
		assertSame(fmeFrame.Paginas.getPage("PG6_LocalInvestimentos"), fmeFrame.Paginas.getPage("PG6_LocalInvestimentos"));
		// "PG5_Promtor" is not registered, so getPage gives null and getCaption gives an empty
		// string instead of failing.
		assertNull(fmeFrame.Paginas.getPage("PG5_Promtor"));
		assertEquals("", fmeFrame.Paginas.getCaption("PG5_Promtor"));
	}
}
