package fme;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

// O que todas as páginas do formulário fazem
interface Pagina_Base extends Printable
{
	void clear_page();

	void print_page();

	/**
	 * Returns this page's validation group; fmeFrame.validar adds one per visible page, in list
	 * order.
	 */
	CHValid_Grp validar_pg();

	int print(Graphics g, PageFormat pf, int pageIndex);
}
