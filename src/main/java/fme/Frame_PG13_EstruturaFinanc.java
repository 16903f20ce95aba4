/*
 * Builds a page with a title bar and a financing-structure grid inside a bordered panel, plus a
 * hidden panel of three read-only total fields. The constructor builds every widget through lazy
 * getters. setComponentSize then resizes the grid's scroll pane and panel from a row count and
 * sets the height that getPreferredSize reports. Clearing and validation act on the shared
 * CBData.EstruturaFinanc. print_page prepares a CHPrint handler that print reuses, widening the
 * print scale by how far the table extends past its scroll pane.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_PG13_EstruturaFinanc extends DefaultFrame
	implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private javax.swing.JPanel jContentPane = null;
	
	public final static int box_left = 14;
	public final static int box_width = 610;
	
	public final static int one_width = 43;

	public final static int all_width = 127;

	/**
	 * Stays null until set_params runs; it is an empty string when the map gives no value.
	 */
	public String ambito=null;
	
	/**
	 * Height reported by getPreferredSize. setComponentSize overwrites it from the row count.
	 */
	private int my_height = 470;
	private int my_width = 670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;

	private JTable_Tip jTable = null;
	private JPanel jPanel = null;
	private JLabel jLabel_Hist = null;
	private JScrollPane jScrollPane = null;

	public static CBTabela_EstruturaFinanc EstruturaFinanc = null;

	private JLabel jLabel_Hist1 = null;
	private JLabel jLabel_Hist11 = null;
	private JLabel jLabel_Hist111 = null;
	private JTextField jTextField_totalInvestimento = null;
	private JTextField jTextField_totalApoio = null;
	private JTextField jTextField_totalAutoFinanc = null;
	private JPanel jPanel1 = null;

	/**
	 * This is the default constructor
	 */
	public Frame_PG13_EstruturaFinanc() {
		super();
		initialize();
	}
	

	public void set_params(HashMap params)
	{
		super.set_params(params);
		// A missing key and a null value both give an empty string. A non-String value fails the
		// cast.
		ambito = params.get("ambito")==null?"":(String)params.get("ambito");
	}
	public Dimension getPreferredSize()
	{
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Initial frame size. It differs from the 470 that getPreferredSize reports until
		// setComponentSize changes my_height.
		this.setSize(670, 495);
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
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 473));
			jContentPane.add(getJPanel_Header(), null);
			jContentPane.add(getJPanel_Estrutura(), null);
			
		}
		return jContentPane;
	}


	public void print_page()
	{		
		String caption = fmeFrame.Paginas.getCaption();	
	
		print_handler = new CHPrint(this);

		print_handler.start();
		// dx_expand is how much wider the table is than its scroll pane. For example, an 800-wide
		// table in a 610-wide pane gives 190, so w = 640 + 190 - 30 = 800 and the scale target is
		// 840. The fields read here exist because the constructor built them.
		print_handler.dx_expand = jTable.getWidth() - jScrollPane.getWidth();
		int w = jPanel.getWidth() + print_handler.dx_expand - 30;
		print_handler.scaleToWidth((int)(1.05*(double)w));
	
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}
	
	
	public void clear_page()
	{
		// Only the shared financing table is cleared. The total fields are not touched here.
		CBData.EstruturaFinanc.clear();
	}
	
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG13_EstruturaFinanc"));
	
		// The table is validated with a null argument, and its result is grouped under this page's
		// caption.
		grp.add_grp(CBData.EstruturaFinanc.validar(null));

		return grp;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Header() {
		if (jPanel_Header == null) {
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 197, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.setSize(new Dimension(640, 25));
			jPanel_Header.setLocation(new Point(15, 16));
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}

	/**
	 * This method initializes jTable	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Tip_Estrutura() {
		if (jTable == null) {
			// The third argument is jPanel as it stands at the first call. getJPanel_Estrutura
			// assigns jPanel before building the scroll pane that calls here.
			jTable = new JTable_Tip(60,JTable_Tip.NO_BUTTONS,jPanel);


			jTable.setRowHeight(18);
			jTable.setFont(fmeFrame.letra);
		}
		return jTable;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Estrutura() {
		if (jPanel == null) {
			jLabel_Hist111 = new JLabel();
			jLabel_Hist111.setText("Total do Autofinanciamento");
			jLabel_Hist111.setBounds(new Rectangle(2, 45, 159, 15));
			jLabel_Hist111.setFont(fmeFrame.letra_titulo);
			jLabel_Hist11 = new JLabel();
			jLabel_Hist11.setText("Total do apoio");
			jLabel_Hist11.setBounds(new Rectangle(2, 24, 159, 15));
			jLabel_Hist11.setFont(fmeFrame.letra_titulo);
			jLabel_Hist1 = new JLabel();
			jLabel_Hist1.setText("Total do Investimento");
			jLabel_Hist1.setBounds(new Rectangle(2, 3, 159, 15));
			jLabel_Hist1.setFont(fmeFrame.letra_titulo);
			jLabel_Hist = new JLabel();
			jLabel_Hist.setText("Estrutura de Financiamento do investimento");
			jLabel_Hist.setSize(new Dimension(256, 16));
			jLabel_Hist.setLocation(new Point(15, 15));
			jLabel_Hist.setFont(fmeFrame.letra_titulo);
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBorder(fmeFrame.bordo_gravado);
			jPanel.setSize(new Dimension(640, 407));
			jPanel.setLocation(new Point(15, 50));
			jPanel.add(jLabel_Hist, null);
			jPanel.add(getJScrollPane_Estrutura());
			jPanel.add(getJPanel1(), null);

		}
		return jPanel;
	}


	/**
	 * Sizes the grid for linhas rows. The scroll pane gets 90 plus 18 per row, matching the
	 * table's row height, since the pane never shows a vertical scroll bar. The panel gets 60
	 * more, and my_height gets another 60 plus 30. For 5 rows: pane 180, panel 240, my_height 330.
	 * Call it only after construction, because it uses jScrollPane and jPanel directly.
	 */
	public void setComponentSize(int linhas, int notas)
	{
		int y = 90+18*linhas;
		if (notas<1)
			notas=1;

		jScrollPane.setBounds(new Rectangle(14, 36, 610, y));

		y+=60;
		jPanel.setBounds(new Rectangle(15, 50, 640, y));
		
		y+=60;
		my_height = y+30;

	}


	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Estrutura() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setAutoscrolls(true);
			// With no vertical scroll bar, rows beyond the height that setComponentSize gives the
			// pane are cut off from view.
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane.setSize(new Dimension(609, 205));
			jScrollPane.setLocation(new Point(15, 45));
			jScrollPane.setViewportView(getJTable_Tip_Estrutura());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTextField_totalInvestimento	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_totalInvestimento() {
		if (jTextField_totalInvestimento == null) {
			jTextField_totalInvestimento = new JTextField();
			jTextField_totalInvestimento.setBounds(new Rectangle(160, 3, 155, 16));
			jTextField_totalInvestimento.setEditable(false);
			jTextField_totalInvestimento.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jTextField_totalInvestimento;
	}

	/**
	 * This method initializes jTextField_totalApoio	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_totalApoio() {
		if (jTextField_totalApoio == null) {
			jTextField_totalApoio = new JTextField();
			jTextField_totalApoio.setBounds(new Rectangle(160, 24, 155, 16));
			jTextField_totalApoio.setEditable(false);
			jTextField_totalApoio.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jTextField_totalApoio;
	}

	/**
	 * This method initializes jTextField_totalAutoFinanc	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_totalAutoFinanc() {
		if (jTextField_totalAutoFinanc == null) {
			jTextField_totalAutoFinanc = new JTextField();
			jTextField_totalAutoFinanc.setBounds(new Rectangle(160, 45, 155, 16));
			jTextField_totalAutoFinanc.setEditable(false);
			jTextField_totalAutoFinanc.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jTextField_totalAutoFinanc;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBounds(new Rectangle(301, 362, 316, 65));
			jPanel1.add(jLabel_Hist1, null);
			jPanel1.add(getJTextField_totalInvestimento(), null);
			jPanel1.add(jLabel_Hist11, null);
			jPanel1.add(getJTextField_totalApoio(), null);
			jPanel1.add(jLabel_Hist111, null);
			jPanel1.add(getJTextField_totalAutoFinanc(), null);
			// The panel is built with all three total labels and fields but starts hidden.
			jPanel1.setVisible(false);
		}
		return jPanel1;
	}


} //  @jve:decl-index=0:visual-constraint="13,16"
