/*
 * Builds a fixed-position Swing page holding a commitment checkbox row, a verification title, a
 * column frame and a notes label, all placed by absolute coordinates inside one bordered panel.
 * The data side drives the layout: set_params records the ambito parameter and refreshes
 * CBData.Doc1 once it has started, and setComponentSize stretches the column frame and notes, then
 * recomputes the height that getPreferredSize reports. Printing, clearing and validation are
 * handed to CHPrint and CBData.Doc1, and print relies on the handler that print_page creates, so
 * print_page must run first.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Doc1 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JLabel jLabel_Visto = null;
	private JLabel jLabel_VistoFrame = null;
	private JCheckBox jCheckBox_Visto = null;
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	public static final int box_left = 12;
	public static final int box_width = 616;
	public static final int col_width = 49;
	/**
	 * Scope value taken from the ambito parameter; it stays null until set_params runs and becomes
	 * an empty string when the key is absent.
	 */
	public String ambito = null;
	/**
	 * Height reported by getPreferredSize; it starts at the initial frame height and is replaced
	 * by setComponentSize so an enclosing container can grow to fit the resized panel.
	 */
	private int my_height=470;
	private int my_width=670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	/**
	 * This is the default constructor
	 */
	public Frame_Doc1() {
		super();
		
		initialize();
	}

	public void set_params(HashMap params) {
		super.set_params(params);
		// A missing key gives an empty string, while a present value that is not a String would
		// fail the cast.
		ambito=params.get("ambito")==null?"":(String)params.get("ambito");
		// call refresh function
		if ((CBData.Doc1!=null)&&CBData.Doc1.started)
			CBData.Doc1.refresh();
	}
	
	public void setComponentSize(int col_height, int notes) {
		jLabel_ColunaFrame.setSize(col_width,col_height);
		jLabel_Notas.setLocation(box_left,jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6);
		jLabel_Notas.setSize(box_width, notes*13);
		jPanel_Docs.setSize(box_width+box_left*2, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);
		my_height=jPanel_Docs.getY()+jPanel_Docs.getHeight()+30;
		// Marks the layout invalid so parents query getPreferredSize again and pick up the new
		// my_height.
		revalidate();
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(my_width,my_height);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // With null layouts every child is placed by the bounds set in the getters, so moving one
        // box means adjusting its neighbours by hand.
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
	 * @return JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_title.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
			jLabel_title.setBorder(BorderFactory.createEtchedBorder());
			jLabel_title.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// With a null layout Swing paints the earliest-added child on top, so the title label
			// stays above the header panel it overlaps.
			jContentPane.add(jLabel_title, null);
			jContentPane.setSize(new Dimension(655, 302));
			jContentPane.add(getjPanel_Docs(), null);
			jContentPane.add(getJPanel_Header(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Docs	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getjPanel_Docs() {
		if (jPanel_Docs == null) {
			jLabel_VistoFrame = new JLabel();
			jLabel_VistoFrame.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.SystemColor.inactiveCaption, 1));
			jLabel_VistoFrame.setBounds(new Rectangle(12, 12, 616, 43));
			jLabel_Visto = new JLabel();
			jLabel_Visto.setText("<html>O promotor compromete-se a apresentar junto da entidade gestor os documentos " +
					" abaixo referenciados, no caso do seu pedido de apoio ser seleccionado.</html>");
			jLabel_Visto.setBounds(new Rectangle(18, 16, 564, 35));
			jLabel_Visto.setFont(fmeFrame.letra_bold);
			jLabel_TituloFrame = new JLabel();
			jLabel_TituloFrame.setBounds(new Rectangle(12, 59, 616, 26));
			jLabel_TituloFrame.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.SystemColor.inactiveCaption, 1));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(17, 63, 608, 18));
			jLabel_Titulo.setText("VERIFICAÇÃO - Controlo Administrativo");
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_ColunaFrame = new JLabel();
			jLabel_ColunaFrame.setBounds(new Rectangle(579, 84, col_width, 49));
			jLabel_ColunaFrame.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.SystemColor.inactiveCaption, 1));
			jLabel_Notas = new JLabel();
			// Placed 6 pixels below the column frame; with the initial 49-pixel frame at y 84 this
			// gives y 139, and the panel height becomes 139+13+8 = 160.
			jLabel_Notas.setBounds(new Rectangle(12, jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6, 616, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(new Rectangle(15, 50, 640, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8));
			jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Docs.add(jLabel_VistoFrame, null);
			jPanel_Docs.add(jLabel_Visto, null);
			jPanel_Docs.add(getJCheckBox_Visto(), null);
			jPanel_Docs.add(jLabel_TituloFrame, null);
			jPanel_Docs.add(jLabel_Titulo, null);
			jPanel_Docs.add(jLabel_ColunaFrame, null);
			jPanel_Docs.add(jLabel_Notas, null);
		}
		return jPanel_Docs;
	}

	/**
	 * This method initializes jCheckBox_Visto	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null) {
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new Rectangle(587, 16, 35, 35));
			jCheckBox_Visto.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Visto;
	}

	public void print_page() {		
		String pag=fmeFrame.Paginas.getCaption();
		print_handler=new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth(getjPanel_Docs().getWidth());
		// The height target is padded by a factor of 1.1, so a 224-pixel panel gives 246 after the
		// int cast.
		print_handler.scaleToHeight((int)(1.1*getjPanel_Docs().getHeight()));
		print_handler.margem_x=20;
		print_handler.margem_y=50;
		print_handler.header=_lib.get_titulo(pag);
		print_handler.footer_medida="Formulário PRODER";
		print_handler.footer_pag=_lib.get_pagina(pag);
		print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler built by print_page; this class assigns print_handler nowhere
		// else.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Doc1.clear();
	}

	public CHValid_Grp validar_pg() {
		// The group is labelled with the caption registered for the Doc1 page, and
		// CBData.Doc1.validar supplies the individual checks.
		String pag=fmeFrame.Paginas.getCaption("Doc1");
		CHValid_Grp g_checks=new CHValid_Grp(pag);
		g_checks.add_grp(CBData.Doc1.validar());
		return g_checks;
	}

	/**
	 * This method initializes jPanel_Header	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Header() {
		if (jPanel_Header == null) {
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBounds(new Rectangle(15, 14, 640, 23));
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
		}
		return jPanel_Header;
	}
}
