package fme;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImpressaoTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	// Número de folhas que a página imprime
	static int folhas(Frame_PG2_Promotor p, PageFormat pf)
	{
		// An in-memory image gives a Graphics to draw on, so no printer is needed.
		Graphics g = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB).getGraphics();
		int n = 0;
		while(p.print(g, pf, n) == Printable.PAGE_EXISTS) n++;
		return n;
	}

	@Test
	public void imprimeAsFolhasQueAAlturaPedeENaoMais()
	{
		Frame_PG2_Promotor p = CBData.Promotor.PAG;
		PageFormat pf = new PageFormat();
		int altura = CHPrint.tamanho(p.getContentPane()).height;
		p.print_handler = new CHPrint(p);
		// sem escala: cada folha leva a altura útil menos o cabeçalho e o rodapé
		int porFolha = (int)pf.getImageableHeight() - 2 * CHPrint.FAIXA;
		// Ceiling division: (height + top margin) split over the usable height per sheet, rounded
		// up.
		assertEquals((altura + p.print_handler.margem_y + porFolha - 1) / porFolha, folhas(p, pf));
		// ajustada à altura, cabe numa folha
		p.print_handler.scaleToHeight(altura + p.print_handler.margem_y);
		assertEquals(1, folhas(p, pf));
	}
}
