/*
 * Builds a page with two editable grids, one for the annual maintenance premium and one for the
 * annual income-loss premium. Each grid has a title bar and a strip of read-only total fields. The
 * constructor creates every panel through lazy getters, and the order of those calls matters
 * because labels created by one getter are placed by another. positionPanels then stacks the
 * panels vertically and sizes the frame from the result. Clearing and validation act on shared
 * static data in CBData, not on the widgets, and printing goes through a CHPrint handler that
 * print_page creates and print reuses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_PG12_Premios extends DefaultFrame
	implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private javax.swing.JPanel jContentPane_premioManu = null;
	
	public final static int box_left = 14;
	public final static int box_width = 610;
	
	public final static int one_width = 43;

	public final static int all_width = 127;

	/**
	 * Scope value from the params map. It stays null until set_params runs, and becomes an empty
	 * string when the map gives no value.
	 */
	public String ambito=null;
	
	private int my_height = 905;
	private int my_width = 670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;

	private JTable_Tip jTable_premioManu = null;
	private JTable_Tip jTable_premioRendi = null;
	
	
	private JPanel jPanel_premioManu = null;
	private JScrollPane jScrollPane_premioRendi = null;

	public static CBTabela_PremioManutencao PremioManutencao = null;
	public static CBTabela_PremioRendimento PremioRendimento = null;

	public static CBRegisto_Premios Registos = null;

	private JLabel jLabel = null;
	private JTextField jTextField_anoInicial = null;
	private JLabel jLabel1 = null;
	private JTextField jTextField_anoFinal = null;
	private JLabel jLabel2 = null;
	private JTextField jTextField_Total = null;
	private JPanel jPanel_Header1 = null;
	private JLabel jLabel_title1 = null;
	private JPanel jPanel_premioRendi = null;
	private JScrollPane jScrollPane_premioManu = null;
	private JLabel jLabel21 = null;
	private JTextField jTextField_TotalRendi = null;
	private JLabel jLabel22 = null;
	private JTextField jTextField_TotalRendi2 = null;

	/**
	 * Panels in top-to-bottom order, rebuilt on each positionPanels call. getPreferredSize reads
	 * the last entry to get the page height.
	 */
	private Vector<JPanel> panels = null;

	/**
	 * Layout values used by positionPanels: the first panel's top edge, the left margin, the
	 * vertical gap between panels, and the width shared by every stacked panel.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;
	private JPanel jPanel_premioRendiR = null;
	private JPanel jPanel_premioRendiR2 = null;

	/**
	 * This is the default constructor
	 */
	public Frame_PG12_Premios() {
		super();
		// Builds all components first, so positionPanels finds every panel already created with
		// its initial height.
		initialize();
		positionPanels(true);
	}
	

	public void set_params(HashMap params)
	{
		super.set_params(params);
		// A missing key and a key mapped to null both give an empty string. A non-String value
		// fails the cast with ClassCastException.
		ambito = params.get("ambito")==null?"":(String)params.get("ambito");
	}
	
	/**
	 * Stacks the panels top to bottom at x = left with the common width, keeping each panel's own
	 * height. The first panel goes at y = top and each later one gap pixels below the previous
	 * bottom. With state true and the initial heights 25, 369, 51, 25, 345 and 52, the tops are
	 * 50, 85, 464, 525, 560 and 915. With false, the second header, income-loss grid and its
	 * totals strip are hidden and left out of the list.
	 */
	public void positionPanels(boolean state)
	{
		panels = new Vector<JPanel>();

		panels.add(getJPanel_Header());
		panels.add(getJPanel_premioManu());
		panels.add(getJPanel_premioRendiR());		
		this.getJPanel_Header1().setVisible(state);
		this.getJPanel_premioRendi().setVisible(state);
		this.getJPanel_premioRendiR2().setVisible(state);
		if (state)
		{
			panels.add(getJPanel_Header1());
			panels.add(getJPanel_premioRendi());
			panels.add(getJPanel_premioRendiR2());
		}

		// Only the first panel uses the fixed top. The loop chains every later panel off its
		// predecessor, so changing one panel's height moves all the panels after it on the next
		// call.
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

		for (int i=1; i<panels.size(); i++)
			panels.elementAt(i).setBounds(new Rectangle(left, panels.elementAt(i-1).getY()+panels.elementAt(i-1).getHeight()+gap, width, panels.elementAt(i).getHeight()));
		
		// Must come after the list is filled, because getPreferredSize measures from its last
		// entry.
		this.setSize(getPreferredSize());
	}

	/**
	 * Width is margin plus panel width plus margin (15 + 640 + 15 = 670). Height is the last
	 * listed panel's bottom plus one gap: 915 + 52 + 10 = 977 with all panels shown, or 464 + 51 +
	 * 10 = 525 without the income-loss part. Before positionPanels runs, it falls back to 670 by
	 * 100.
	 */
	public Dimension getPreferredSize()
	{
		if (panels!=null)
			return new Dimension(left+width+left, panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
		else
			return new Dimension(670, 100);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Initial size only. The constructor's positionPanels call replaces it with the computed
		// preferred size.
		this.setSize(670, 905);
		this.setContentPane(getJContentPane_premioManu());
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
	private JPanel getJContentPane_premioManu() {
		if (jContentPane_premioManu == null) {
			jContentPane_premioManu = new JPanel();
			jContentPane_premioManu.setLayout(null);
			jContentPane_premioManu.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane_premioManu.setSize(new Dimension(655, 1024));
			jContentPane_premioManu.add(getJPanel_Header(), null);
			// premioManu must be built before premioRendiR, and premioRendi before premioRendiR2,
			// because in each pair the first getter creates labels that the second one adds.
			jContentPane_premioManu.add(getJPanel_premioManu(), null);
			jContentPane_premioManu.add(getJPanel_Header1(), null);
			jContentPane_premioManu.add(getJPanel_premioRendi(), null);
			jContentPane_premioManu.add(getJPanel_premioRendiR(), null);
			jContentPane_premioManu.add(getJPanel_premioRendiR2(), null);
		}
		return jContentPane_premioManu;
	}


	public void print_page()
	{		
		String caption = fmeFrame.Paginas.getCaption();	
	
		// A new handler is created on every call, and print delegates to the one stored here, so
		// print_page has to run before print.
		print_handler = new CHPrint(this);

		print_handler.start();
		// Scales the output so that 1.05 times the income-loss panel width fits. After
		// positionPanels has set that width to 640, the target is 672 pixels.
		print_handler.scaleToWidth((int)(1.05*(double)jPanel_premioRendi.getWidth()));
	
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer takes the promoter name from the shared promoter record.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}
	
	
	/**
	 * Clears the shared data of the two tables and the period and totals fields.
	 */
	public void clear_page()
	{
		// Empties the shared income-loss table, the maintenance table and the premium record in
		// CBData. The widgets on this page are not touched directly.
		CBData.PremioRendimento.clear();
		CBData.PremioManutencao.clear();
		CBData.RegistoPremios.clear();
	}
	
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG12_Premios"));
	
		// Adds the record's result first, then the maintenance table's, then the income-loss
		// table's, each as a subgroup under this page's caption.
		grp.add_grp(CBData.RegistoPremios.validar());
		grp.add_grp(CBData.PremioManutencao.validar(null));
		grp.add_grp(CBData.PremioRendimento.validar(null));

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
			jLabel_title.setBounds(new Rectangle(6, 5, 164, 15));
			jLabel_title.setText("Prémio anual à manutenção");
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
	 * This method initializes jTable_premioManu	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Tip_PremioManu() {
		if (jTable_premioManu == null) {
			// The third argument is the jPanel_premioManu field as it stands at the first call. It
			// is already set when this is reached through getJPanel_premioManu, which assigns the
			// panel before building the scroll pane.
			jTable_premioManu = new JTable_Tip(60,JTable_Tip.STANDARD_BUTTONS,jPanel_premioManu);


			jTable_premioManu.setRowHeight(18);
			jTable_premioManu.setFont(fmeFrame.letra);

				
		}
		return jTable_premioManu;
	}
	

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_premioManu() {
		if (jPanel_premioManu == null) {
			// These three labels are not added here. getJPanel_premioRendiR places them in the
			// period and total strip, so that getter must run after this one.
			jLabel2 = new JLabel();
			jLabel2.setText("Total");
			jLabel2.setBounds(new Rectangle(350, 15, 33, 18));
			jLabel1 = new JLabel();
			jLabel1.setText(" a ");
			jLabel1.setBounds(new Rectangle(229, 15, 15, 18));
			jLabel = new JLabel();
			jLabel.setText("<html>Período de atribuição</html>");
			jLabel.setBounds(new Rectangle(22, 15, 123, 21));
			jPanel_premioManu = new JPanel();
			jPanel_premioManu.setLayout(null);
			jPanel_premioManu.setBorder(fmeFrame.bordo_gravado);
			// positionPanels keeps this 369 height and puts the period strip 10 pixels below the
			// panel's bottom.
			jPanel_premioManu.setSize(new Dimension(640, 369));
			jPanel_premioManu.setLocation(new Point(15, 45));
			jPanel_premioManu.setName("premioManu_Quadro");

			jPanel_premioManu.add(getJScrollPane_premioManu());
			
		}
		return jPanel_premioManu;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_premioRendi() {
		if (jScrollPane_premioRendi == null) {
			jScrollPane_premioRendi = new JScrollPane();
			jScrollPane_premioRendi.setAutoscrolls(true);
			// Both scroll bars are always shown, so the 546 by 300 pane keeps the same viewport
			// whatever the table size.
			jScrollPane_premioRendi.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_premioRendi.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_premioRendi.setName("premioRendi_ScrollPane");
			jScrollPane_premioRendi.setSize(new Dimension(546, 300));
			jScrollPane_premioRendi.setLocation(new Point(47, 35));
			jScrollPane_premioRendi.setViewportView(getJTable_Tip_PremioRendi());
		}
		return jScrollPane_premioRendi;
	}

	/**
	 * This method initializes jTextField_anoInicial	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_AnoInicial() {
		if (jTextField_anoInicial == null) {
			jTextField_anoInicial = new JTextField();
			jTextField_anoInicial.setBounds(new Rectangle(144, 15, 82, 19));
		}
		return jTextField_anoInicial;
	}

	/**
	 * This method initializes jTextField_anoFinal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_anoFinal() {
		if (jTextField_anoFinal == null) {
			jTextField_anoFinal = new JTextField();
			jTextField_anoFinal.setBounds(new Rectangle(250, 15, 81, 19));
		}
		return jTextField_anoFinal;
	}

	/**
	 * This method initializes jTextField_Total	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_TotalManu() {
		if (jTextField_Total == null) {
			jTextField_Total = new JTextField();
			jTextField_Total.setEditable(false);
			jTextField_Total.setBounds(new Rectangle(382, 15, 186, 19));
			this.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Total;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Header1() {
		if (jPanel_Header1 == null) {
			jLabel_title1 = new JLabel();
			jLabel_title1.setBounds(new Rectangle(6, 5, 223, 15));
			jLabel_title1.setText("Prémio anual por perda de rendimento");
			jPanel_Header1 = new JPanel();
			jPanel_Header1.setLayout(null);
			jPanel_Header1.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header1.setLocation(new Point(15, 480));
			jPanel_Header1.setSize(new Dimension(640, 25));
			jPanel_Header1.add(jLabel_title1, null);
		}
		return jPanel_Header1;
	}


	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_premioRendi() {
		if (jPanel_premioRendi == null) {
			// jLabel21 and jLabel22 are placed by getJPanel_premioRendiR2, so that getter must run
			// after this one.
			jLabel22 = new JLabel();
			jLabel22.setText("Total para 15 anos");
			jLabel22.setBounds(new Rectangle(42, 30, 110, 18));
			jLabel21 = new JLabel();
			jLabel21.setText("Total para 10 anos");
			jLabel21.setBounds(new Rectangle(43, 3, 110, 18));
			jPanel_premioRendi = new JPanel();
			jPanel_premioRendi.setLayout(null);
			jPanel_premioRendi.setBorder(fmeFrame.bordo_gravado);
			jPanel_premioRendi.setSize(new Dimension(641, 345));
			jPanel_premioRendi.setLocation(new Point(15, 512));
			jPanel_premioRendi.setName("premioRendi_Quadro");
			jPanel_premioRendi.add(getJScrollPane_premioRendi(), getJScrollPane_premioRendi().getName());
		}
		return jPanel_premioRendi;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_premioManu() {
		if (jScrollPane_premioManu == null) {
			jScrollPane_premioManu = new JScrollPane();
			jScrollPane_premioManu.setLocation(new Point(47, 35));
			jScrollPane_premioManu.setAutoscrolls(true);
			jScrollPane_premioManu.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_premioManu.setName("premioManu_ScrollPane");
			jScrollPane_premioManu.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_premioManu.setViewportView(getJTable_Tip_PremioManu());
			jScrollPane_premioManu.setSize(new Dimension(546, 300));
		}
		return jScrollPane_premioManu;
	}

	/**
	 * This method initializes jTextField_TotalRendi	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_TotalRendi() {
		if (jTextField_TotalRendi == null) {
			jTextField_TotalRendi = new JTextField();
			jTextField_TotalRendi.setEditable(false);
			jTextField_TotalRendi.setBounds(new Rectangle(156, 3, 186, 19));
			
		}
		return jTextField_TotalRendi;
	}

	/**
	 * This method initializes jTable_premioRendi	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Tip_PremioRendi() {
		if (jTable_premioRendi == null) {
			// Receives jPanel_premioRendi as it stands at the first call. getJPanel_premioRendi
			// assigns that field before building the scroll pane that calls here.
			jTable_premioRendi = new JTable_Tip(60,JTable_Tip.STANDARD_BUTTONS,jPanel_premioRendi);


			jTable_premioRendi.setRowHeight(18);
			jTable_premioRendi.setFont(fmeFrame.letra);

				
		}
		return jTable_premioRendi;
	}


	/**
	 * This method initializes jTextField_TotalRendi2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_TotalRendi2() {
		if (jTextField_TotalRendi2 == null) {
			jTextField_TotalRendi2 = new JTextField();
			jTextField_TotalRendi2.setEditable(false);
			jTextField_TotalRendi2.setBounds(new Rectangle(156, 30, 185, 18));
		}
		return jTextField_TotalRendi2;
	}


	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_premioRendiR() {
		if (jPanel_premioRendiR == null) {
			jPanel_premioRendiR = new JPanel();
			jPanel_premioRendiR.setLayout(null);
			// Holds the award-period fields and the maintenance total. positionPanels replaces the
			// 424 y and keeps only the 51 height.
			jPanel_premioRendiR.setBounds(new Rectangle(15, 424, 639, 51));
			jPanel_premioRendiR.setName("premioRendi_Texto");
			jPanel_premioRendiR.setBorder(fmeFrame.bordo_gravado);
			jPanel_premioRendiR.add(jLabel, null);
			jPanel_premioRendiR.add(getJTextField_AnoInicial(), null);
			jPanel_premioRendiR.add(jLabel1, null);
			jPanel_premioRendiR.add(getJTextField_anoFinal(), null);
			jPanel_premioRendiR.add(jLabel2, null);
			jPanel_premioRendiR.add(getJTextField_TotalManu(), null);
		}
		return jPanel_premioRendiR;
	}


	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_premioRendiR2() {
		if (jPanel_premioRendiR2 == null) {
			jPanel_premioRendiR2 = new JPanel();
			jPanel_premioRendiR2.setLayout(null);
			// Holds the 10-year and 15-year income-loss total fields. positionPanels replaces the
			// 862 y and keeps the 52 height.
			jPanel_premioRendiR2.setBounds(new Rectangle(15, 862, 638, 52));
			jPanel_premioRendiR2.setName("premioRendi_Texto");
			jPanel_premioRendiR2.setBorder(fmeFrame.bordo_gravado);
			jPanel_premioRendiR2.add(jLabel21, null);
			jPanel_premioRendiR2.add(getJTextField_TotalRendi(), null);
			jPanel_premioRendiR2.add(getJTextField_TotalRendi2(), null);
			jPanel_premioRendiR2.add(jLabel22, null);
		}
		return jPanel_premioRendiR2;
	}


	
} //  @jve:decl-index=0:visual-constraint="13,16"
