package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Impressão de uma página: a página é escalada para a largura (ou altura) dada e cortada em
 * tantas folhas quantas a sua altura precisa, com o cabeçalho em cima e os rodapés em baixo.
 */
class CHPrint
{
	/**
	 * Shared by all pages; taken from the printer's default page on the first start.
	 */
	static PageFormat pf = null;
	static final int FAIXA = 20;	// altura do cabeçalho e do rodapé (pontos)

	Pagina_Base page;
	int dx_expand = 0, margem_x = 10, margem_y = 10;
	String header = "", footer_medida = "", footer_pag = "", footer_promotor = null;
	int largura = 0, altura = 0, orientacao = PageFormat.PORTRAIT;

	CHPrint(Pagina_Base page)
	{
		this.page = page;
	}

	void start()
	{
		if(pf == null) pf = PrinterJob.getPrinterJob().defaultPage();
	}

	// A largura de px pixels da página ocupa a largura da folha
	void scaleToWidth(int px)
	{
		largura = px;
	}

	// A altura de px pixels da página cabe numa folha
	void scaleToHeight(int px)
	{
		altura = px;
	}

	void setOrientation(int o)
	{
		orientacao = o;
	}

	void print_page()
	{
		PrinterJob job = PrinterJob.getPrinterJob();
		// A copy, so one page's orientation does not change the shared format.
		PageFormat f = (PageFormat)pf.clone();
		f.setOrientation(orientacao);
		job.setPrintable(page, f);
		try
		{
			if(job.printDialog()) job.print();
		}
		catch(PrinterException e)
		{
			JOptionPane.showMessageDialog(null, "Não foi possível imprimir: " + e.getMessage(), "Impressão", JOptionPane.ERROR_MESSAGE);
		}
	}

	int print(Graphics g, PageFormat f, int pageIndex)
	{
		JInternalFrame frame = (JInternalFrame)page;
		Dimension conteudo = tamanho(frame.getContentPane());
		int alt = conteudo.height;
		// The printable height per sheet leaves out the header and footer bands, FAIXA points
		// each.
		double w = f.getImageableWidth(), h = f.getImageableHeight() - 2 * FAIXA;
		// nunca mais largo que a folha, para que todas as colunas das tabelas se imprimam
		double s = Math.min(largura > 0 ? w / largura : 1, w / (conteudo.width + Math.max(dx_expand, 0) + margem_x));
		// Example: w = 540 and largura = 600 give s = 0.9, but content 700 wide with margem_x 10
		// lowers it to 540/710, about 0.76.
		if(altura > 0) s = Math.min(s, h / altura);
		double hp = h / s;	// altura de página que cabe numa folha
		// Sheets needed: alt 900, margem_y 10 and hp 600 give ceil(910/600) = 2.
		int n = (int)Math.ceil((alt + margem_y) / hp);
		// PrinterJob calls this with pageIndex from 0 until NO_SUCH_PAGE is returned.
		if(pageIndex >= n) return Printable.NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(f.getImageableX(), f.getImageableY());
		g2.setFont(fmeFrame.letra_bold);
		g2.drawString(header, 0, FAIXA - 6);
		g2.setFont(fmeFrame.letra_pequena);
		// The footer baseline sits 4 points above the bottom of the printable area.
		int y = (int)f.getImageableHeight() - 4;
		g2.drawString(footer_medida, 0, y);
		// o promotor ao centro, mas depois do texto da medida quando este é longo
		if(footer_promotor != null)
			g2.drawString(footer_promotor, Math.max((int)(w - g2.getFontMetrics().stringWidth(footer_promotor)) / 2,
					g2.getFontMetrics().stringWidth(footer_medida + "   ")), y);
		String pag = footer_pag + (n > 1 ? " (" + (pageIndex + 1) + "/" + n + ")" : "");
		g2.drawString(pag, (int)w - g2.getFontMetrics().stringWidth(pag), y);

		// A página é desenhada numa imagem (com o dobro da resolução da folha) e a imagem na folha: as
		// bordas do Swing não se desenham com a transformação invertida de algumas impressoras
		BufferedImage img = new BufferedImage((int)(2 * w), (int)(2 * h), BufferedImage.TYPE_INT_RGB);
		Graphics2D gi = img.createGraphics();
		gi.setColor(Color.WHITE);
		gi.fillRect(0, 0, img.getWidth(), img.getHeight());
		gi.scale(2 * s, 2 * s);
		// Shifts the content up by pageIndex sheet heights, so each sheet shows its own slice.
		gi.translate(margem_x, margem_y - pageIndex * hp);

		Dimension d = frame.getSize();
		// The frame is enlarged for the print, at least 670 wide plus the widening, so the whole
		// content is laid out.
		frame.setSize(Math.max(d.width, 670) + Math.max(dx_expand, 0), Math.max(d.height, alt));
		Vector<Component> alargados = alarga(frame.getContentPane(), dx_expand);
		frame.validate();
		frame.getContentPane().printAll(gi);
		gi.dispose();
		g2.drawImage(img, 0, FAIXA, (int)w, (int)h, null);
		// alarga is undone before the frame size is restored, so the next sheet starts from the
		// original layout.
		for(int i = 0; i < alargados.size(); i++)
		{
			alargados.elementAt(i).setSize(alargados.elementAt(i).getWidth() - dx_expand, alargados.elementAt(i).getHeight());
			alargados.elementAt(i).invalidate();
		}
		frame.setSize(d);
		frame.validate();
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}

	// Tamanho do conteúdo da página: até à direita e ao fundo dos componentes visíveis
	static Dimension tamanho(Container c)
	{
		Dimension d = new Dimension(0, 0);
		// Only visible children count; nested components lie within their parent's bounds.
		for(int i = 0; i < c.getComponentCount(); i++)
			if(c.getComponent(i).isVisible())
			{
				d.width = Math.max(d.width, c.getComponent(i).getX() + c.getComponent(i).getWidth());
				d.height = Math.max(d.height, c.getComponent(i).getY() + c.getComponent(i).getHeight());
			}
		return d;
	}

	// Alarga de dx as áreas das tabelas (e os painéis onde estão), para se imprimirem todas as colunas
	static Vector<Component> alarga(Container c, int dx)
	{
		Vector<Component> v = new Vector<Component>();
		// A dx of zero or less widens nothing.
		for(int i = 0; dx > 0 && i < c.getComponentCount(); i++)
		{
			Component x = c.getComponent(i);
			boolean tabela = x instanceof JScrollPane && ((JScrollPane)x).getViewport().getView() instanceof JTable;
			// A table is widened itself and not searched; other containers are widened only when
			// something inside them was.
			Vector<Component> d = tabela || !(x instanceof Container) ? new Vector<Component>() : alarga((Container)x, dx);
			if(tabela || !d.isEmpty())
			{
				x.setSize(x.getWidth() + dx, x.getHeight());
				x.invalidate();
				v.add(x);
			}
			// Parents come before their children in the list, all widened by dx.
			v.addAll(d);
		}
		return v;
	}
}
