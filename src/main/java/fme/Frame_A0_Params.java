/*
 * Builds the fixed-layout opening page of the form. A top panel holds three logo images, the
 * measure and notice titles and a red test-version banner, and a second panel below it shows the
 * selected option. The constructor builds the components through lazy getters; after that,
 * set_params fills the labels from a parameter map, and medida, aviso and tipo read the label text
 * back as plain strings. Printing goes through CHPrint, while clearing and validation go to the
 * CBRegisto_Params in CBData_Params, which this class never assigns itself.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_A0_Params extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_Proder = null;
	private JLabel jLabel_Europa = null;
	private JLabel jLabel_Minist = null;
	private JLabel jLabel_Medida = null;
	private JLabel jLabel_Aviso = null;
	private JLabel jLabel_Versao = null;
	private JLabel jLabel_Testes = null;
	private JPanel jPanel_Selected = null;
	private JLabel jLabel_Selected = null;
	
	/**
	 * Must be set before clear_page or validar_pg; its pag value selects the caption used for
	 * validation.
	 */
	public CBRegisto_Params CBData_Params = null;
	
	/**
	 * Reads the label back through fmeFrame.clean and collapses each whitespace run into one
	 * space, e.g. "a \n  b" becomes "a b".
	 */
	public String medida() { return fmeFrame.clean(jLabel_Medida.getText()).replaceAll("\\s+", " "); }
	public String aviso() { return fmeFrame.clean(jLabel_Aviso.getText()).replaceAll("\\s+", " "); }
	public String tipo() { return fmeFrame.clean(jLabel_Selected.getText()).replaceAll("\\s+", " "); }
	
	/**
	 * This is the default constructor
	 */
	public Frame_A0_Params() {
		super();
		initialize();
	}
	
	@Override
	public void set_params(HashMap params) {
		// The banner text depends on CBData.server: "sgo" gives the first text, a value starting
		// with "10" gives the second, and anything else leaves the banner empty.
		jLabel_Testes.setText(CBData.server.equals("sgo")?"VERSÃO GPP "+CBData.vs:CBData.server.startsWith("10")?"VERSÃO DRAP "+CBData.vs:"");
		// The regex matches a literal backslash followed by n, so a two-character \n in the
		// parameter becomes an HTML line break before centering.
		jLabel_Medida.setText(fmeFrame.centered(((String) params.get("MEDIDA")).replaceAll("\\\\n", "<br>")));
		jLabel_Aviso.setText((String) params.get("AVISO"));
		jLabel_Selected.setText(fmeFrame.centered(((String) params.get("SELECTED")).replaceAll("\\\\n", "<br>")));
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // With null layouts every child is placed by absolute bounds; the 670 by 470 size holds
        // both panels, 15+640 wide and 240+200 tall.
        this.setSize(670, 470);
		this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy getters build each component once; the labels exist only after getJPanel_Inicio and
		// getJPanel_Selected run, which initialize triggers, so set_params must follow
		// construction.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Selected(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Inicio	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Inicio() {
		if (jPanel_Inicio == null) {
			jLabel_Testes = new JLabel();
			// The banner overlaps jLabel_Versao at y 172 to 200; since it is added first, Swing
			// paints it on top of that label.
			jLabel_Testes.setBounds(162, 172, 340, 32);
			jLabel_Testes.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Testes.setVerticalAlignment(JLabel.CENTER);
			jLabel_Testes.setFont(fmeFrame.letra_grande);
			jLabel_Testes.setForeground(Color.RED);
			jLabel_Proder = new JLabel();
			jLabel_Proder.setBounds(12, 12, 155, 101);
			jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png")));
			jLabel_Proder.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Europa = new JLabel();
			jLabel_Europa.setBounds(12, 168, 145, 40);
			jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_UE.JPG")));
			jLabel_Europa.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Minist = new JLabel();
			jLabel_Minist.setBounds(511, 168, 117, 40);
			jLabel_Minist.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_MAMAOT2.png")));
			jLabel_Minist.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Medida = new JLabel();
			jLabel_Medida.setBounds(184, 22, 444, 100);
			jLabel_Medida.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Medida.setVerticalAlignment(JLabel.CENTER);
			jLabel_Medida.setFont(fmeFrame.letra_grande);
			jLabel_Aviso = new JLabel();
			jLabel_Aviso.setBounds(184, 110, 444, 32);
			jLabel_Aviso.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Aviso.setVerticalAlignment(JLabel.CENTER);
			jLabel_Aviso.setFont(fmeFrame.letra_grande);
			jLabel_Versao = new JLabel();
			jLabel_Versao.setBounds(new Rectangle(162, 150, 340, 50));
			jLabel_Versao.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Versao.setVerticalAlignment(JLabel.CENTER);
			jLabel_Versao.setFont(fmeFrame.letra_grande);
			jPanel_Inicio = new JPanel();
			jPanel_Inicio.setBounds(15, 10, 640, 220);
			jPanel_Inicio.setLayout(null);
			jPanel_Inicio.setBorder(fmeFrame.bordo_gravado);
			jPanel_Inicio.add(jLabel_Proder, null);
			jPanel_Inicio.add(jLabel_Europa, null);
			jPanel_Inicio.add(jLabel_Minist, null);
			jPanel_Inicio.add(jLabel_Medida, null);
			jPanel_Inicio.add(jLabel_Aviso, null);
			jPanel_Inicio.add(jLabel_Testes, null);
			jPanel_Inicio.add(jLabel_Versao, null);
		}
		return jPanel_Inicio;
	}
	
	/**
	 * This method initializes jPanel_Selected	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Selected() {
		if (jPanel_Selected == null) {
			jLabel_Selected = new JLabel();
			jLabel_Selected.setBounds(16, 20, 600, 162);
			jLabel_Selected.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Selected.setVerticalAlignment(JLabel.CENTER);
			jLabel_Selected.setFont(fmeFrame.letra_grande);
			jPanel_Selected = new JPanel();
			jPanel_Selected.setLayout(null);
			jPanel_Selected.setBounds(15, 240, 640, 200);
			jPanel_Selected.setBorder(fmeFrame.bordo_gravado);
			jPanel_Selected.add(jLabel_Selected, null);
		}
		return jPanel_Selected;
	}
	
	/**
	 * Scales the page to 1.05 times the panel width, 640 * 1.05 = 672 with dx_expand 0, and takes
	 * the header and page footer from the current page caption.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.dx_expand = 0;
		int w = jPanel_Inicio.getWidth()+print_handler.dx_expand;
	    print_handler.scaleToWidth((int)(1.05*w));
	    print_handler.margem_x = 10;
	    print_handler.margem_y = 50;
	    print_handler.header = _lib.get_titulo(caption);
	    print_handler.footer_medida = "Formulário PRODER";
	    print_handler.footer_pag = _lib.get_pagina(caption);
	    print_handler.footer_promotor = null;
	    print_handler.print_page();
	}
	
	/**
	 * Delegates to the handler created by the most recent print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData_Params.clear();
		CBData_Params.extract();
	}
	
	/**
	 * Collects the validation results of CBData_Params, called with both arguments null, into one
	 * group titled with the caption of its page.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Params.pag));
		grp.add_grp( CBData_Params.validar(null, null) );
		return grp;
	}
	
}
