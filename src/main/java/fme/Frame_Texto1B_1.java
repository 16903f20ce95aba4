/*
 * Free-text page with a single word-wrapped text area in a scroll pane below a header, all placed
 * by absolute bounds. Clearing and validation go to CBData.DescInd, and the validation results are
 * grouped under the page caption for txt_inf_comp. Printing builds a CHPrint that scales the text
 * panel to the sheet width. print_page must run before print, because the printer calls print back
 * and it uses the handler that print_page created.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Página de texto livre com a informação complementar da operação.
 */
public class Frame_Texto1B_1 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	public String ambito = null;
	/**
	 * Returned as the preferred size, which is less tall than the 495 that initialize passes to
	 * setSize.
	 */
	private int my_height = 470;
	private int my_width = 670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	private JPanel jPanel_Txt = null;
	private JLabel jLabel_Txt = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;

	public Frame_Texto1B_1() {
		initialize();
	}

	public void set_params(HashMap params) {
		super.set_params(params);
		// A missing ambito becomes "", so the field is never null after this call.
		ambito = params.get("ambito")==null?"":(String)params.get("ambito");
	}

	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 495));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Children are placed by their bounds, with no layout manager.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 460));
			jContentPane.add(getJPanel_Header(), null);
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		// start fills the shared default page format, which print_page later clones.
		print_handler.start();
		// 672 pixels, which is 1.05 times the 640-pixel-wide text panel, map to the sheet width;
		// the visible content reaches 655, plus the 10-pixel x margin gives 665, so the 672 limit
		// sets the scale.
		print_handler.scaleToWidth((int)(1.05*jPanel_Txt.getWidth()));
		// Space above the content on the first sheet; it is also counted when the number of sheets
		// is worked out.
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = CBData.medida;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler that print_page created; the printer job calls this once per sheet
		// until it returns NO_SUCH_PAGE.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.DescInd.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("txt_inf_comp"));
		// add_grp ignores a null result, so the page group can be empty.
		grp.add_grp(CBData.DescInd.validar(null));
		return grp;
	}

	private JPanel getJPanel_Header() {
		if (jPanel_Header == null) {
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBounds(new Rectangle(15, 15, 638, 25));
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_Txt = new JLabel();
			jLabel_Txt.setText("Informação complementar");
			jLabel_Txt.setSize(new Dimension(584, 16));
			jLabel_Txt.setLocation(new Point(15, 14));
			jLabel_Txt.setFont(fmeFrame.letra_titulo);
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBorder(fmeFrame.bordo_gravado);
			jPanel_Txt.setSize(new Dimension(640, 391));
			jPanel_Txt.setLocation(new Point(15, 50));
			jPanel_Txt.add(jLabel_Txt, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 36, 610, 330));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			// Lines wrap at word boundaries to the viewport width.
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}
}
