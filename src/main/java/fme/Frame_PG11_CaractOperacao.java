/*
 * Builds a fixed-layout Swing page that shows a title header and a panel holding the investment
 * table, then stacks those two panels vertically and sizes the page to fit them. Every child
 * component is built lazily by a getter that creates it on first call and returns the cached
 * instance after that. The constructor calls initialize, which builds the content pane through
 * those getters, and then positionPanels, which places the panels. The page prints through a
 * CHPrint handler, and its clear and validate actions delegate to CBData.CaractOperacao11.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Frame_PG11_CaractOperacao extends DefaultFrame implements Pagina_Base{
	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	/**
	 * Public layout constants in pixels; no code in this class reads them.
	 */
	public static final int 	
	box_left     = 14,
	box_width    = 610,
	one_width    = 43,
	all_width    = 127;
	public String ambito = null;
	private int my_height = 1270;
	private int my_width = 670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	private JButton jButton_PromLocalGEO1 = null;
	private JButton jButton_PromLocalGEO2 = null;
	private JTable_Tip jTable = null;
	private JTable_Tip jTable_elab = null;
	private JTable_Tip jTableInvestimento = null;
	private JTable_Tip jTable3T = null;
	private JPanel jPanelInv = null;
	private JScrollPane jScrollPaneInv = null;
	
	public static CBTabela_CaractOperacao11 CaractOperacao11 = null;
	public static CBTabela_CaractIntervencoes CaractIntervencoes = null;
	public static CBTabela_Caract3T Caract3T = null;
	
	private JPanel jPanel_Investimento = null;
	private JScrollPane jScrollPane_Investimento = null;
	private JLabel jLabel_title1 = null;
	private JPanel jPanel_3T = null;
	private JScrollPane jScrollPane_3T = null;
	private JLabel jLabel_title2 = null;
	private JLabel jLabel_title3 = null;
	private JPanel jPanel_elab = null;
	private JLabel jLabel_intervencoesSubTitle1 = null;
	private JScrollPane jScrollPane_elab = null;
	
	private Component component = null;

	/**
	 * Panels in top-to-bottom order; positionPanels fills it and getPreferredSize reads it, so it
	 * stays null until the first layout.
	 */
	private Vector<JPanel> panels=null;
	/**
	 * Margins and spacing for positionPanels: the top and left offset of the first panel, the
	 * vertical gap between panels, and the width every stacked panel is forced to.
	 */
	private int top = 15;
	private int left = 15;
	private int gap = 10;
	private int width = 640;
	
	public boolean showIVA = false;
	
	@SuppressWarnings("unchecked")
    public Frame_PG11_CaractOperacao() {
		// initialize must run before positionPanels, because the panel getters it triggers create
		// the components that positionPanels then moves.
		super();		
		initialize();
				
		positionPanels(false);
	}
	@SuppressWarnings("unchecked")
	public void positionPanels(boolean reconversao){
		// panels are stacked vertically, each one gap below the previous
		panels = new Vector<JPanel>();
		//cabec
		panels.add(getJPanel_Header());
		panels.add(getJPanelInv());
		 
		
	    panels.elementAt(0).setBounds(new Rectangle(left,top
				,width,
				panels.elementAt(0).getHeight()));
	    for(int i=1;i<panels.size(); i++){
		    panels.elementAt(i).setBounds(new Rectangle(left,panels.elementAt(i-1).getY()+
				panels.elementAt(i-1).getHeight()+gap
				,width,
				panels.elementAt(i).getHeight()));
	    }
	    
		// Resizes the page to the bottom of the last panel. With the heights above, that gives 670
		// by 50+363+10 = 423.
		setSize(this.getPreferredSize());
	}
	@Override
	public Dimension getPreferredSize() {
		// Width is both margins plus the panel width, 15+640+15 = 670. Height is the last panel's
		// bottom edge plus one gap. While panels is still null, a fixed 100-pixel height is
		// returned.
		if(panels!=null)
			return new Dimension(left+width+left,
					panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+gap);
		else
			return new Dimension(my_width,100 );
	}
	
	private void initialize() {
		this.setSize(new Dimension(670, 495));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout means nothing is placed automatically, so each component needs explicit
		// bounds, which the getters and positionPanels supply.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}
	private JPanel getJContentPane(){
		if(jContentPane == null){
			jContentPane = new JPanel();		
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 1629));
			// Adding the panels here calls their getters, which build the whole investment panel,
			// scroll pane and table chain.
			jContentPane.add(getJPanel_Header(),null);
			jContentPane.add(getJPanelInv(),null);
		}
		return jContentPane;
	}
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// dx_expand is how far the table is wider than its scroll pane, clamped at 0. For example,
		// a table 800 wide in a 623-wide pane gives 177.
		print_handler.dx_expand = Math.max(0, getJTableInvestimento().getWidth() - jScrollPaneInv.getWidth());
		int w = jPanelInv.getWidth() + print_handler.dx_expand;
		// The print width is the panel width plus that overflow, with 5% extra. For example,
		// (662+177)*1.05 = 880.95, which the cast truncates to 880.
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_y = 20;
		print_handler.margem_x = 20;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formul\u00e1rio PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler that print_page stored, so print_page has to set it up first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g,pf,pageIndex);
	}
	
    public void clear_page(){
    	CBData.CaractOperacao11.clear();
	}
	public CHValid_Grp validar_pg(){
		// The group is titled with this page's caption, and the data table's own validation
		// results are added to it.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG11_CaractOperacao"));
		grp.add_grp( CBData.CaractOperacao11.validar(null));
	    return grp;
	}
	private JPanel getJPanel_Header(){
		if(jPanel_Header == null){
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 195, 15));
			jLabel_title.setText("CARACTERIZA\u00c7\u00c3O DA OPERA\u00c7\u00c3O");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.setSize(new Dimension(203, 25));
			jPanel_Header.setLocation(new Point(7, 69));
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}
	public JTable_Tip getJTable_Tip(){
		if(jTable == null){
			// This branch only runs when jTable is null; it does not create a table.
			jTable.setRowHeight(18);
			jTable.setFont(fmeFrame.letra);
		}
		return jTable;
	}
	public JTable_Tip getJTableInvestimento(){
		// Stores its table in jTable, the same field that getJTable_Tip returns, so both getters
		// return the same instance.
		if(jTable==null){
			jTable = new JTable_Tip(60,JTable_Tip.STANDARD_BUTTONS,jPanelInv);
			jTable.setRowHeight(18);
			jTable.setFont(fmeFrame.letra);
		}
		return jTable;
	}
	private JPanel getJPanelInv(){
		// jPanelInv is assigned before the scroll pane is built, so the table created further down
		// the chain gets this panel rather than null.
		if(jPanelInv == null){
			jLabel_title2 = new JLabel();
			jLabel_title2.setBounds(new Rectangle(12, 15, 250, 16));
			jLabel_title2.setText("Caracteriza\u00e7\u00e3o dos investimentos a realizar");
			jLabel_title2.setFont(fmeFrame.letra_titulo);			
			jPanelInv = new JPanel();
			jPanelInv.setName("inv_agr_Tabela");
			jPanelInv.setLayout(null);
			jPanelInv.setBorder(fmeFrame.bordo_gravado);
			jPanelInv.setSize(new Dimension(662, 363));
			jPanelInv.setLocation(new Point(3, 100));
			// The scroll pane is added with its own name as the layout constraint.
			jPanelInv.add(getJScrollPaneInv(),getJScrollPaneInv().getName());
			jPanelInv.add(jLabel_title2,null);
		}
		return jPanelInv;
	}
	public JScrollPane getJScrollPaneInv(){
		if(jScrollPaneInv == null){
			jScrollPaneInv = new JScrollPane();
			jScrollPaneInv.setAutoscrolls(true);
			// Both scroll bars are always shown, so the viewport size does not change when rows or
			// columns overflow.
			jScrollPaneInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPaneInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPaneInv.setSize(new Dimension(623, 299));
			jScrollPaneInv.setName("Scrol_ScrollPane");
			jScrollPaneInv.setLocation(new Point(10, 44));
			jScrollPaneInv.setViewportView(getJTableInvestimento());
		}
		return jScrollPaneInv;
	}
	private JPanel getJPanel_Investimento(){
		if(jPanel_Investimento == null){
			jLabel_title1 = new JLabel();
			jLabel_title1.setBounds(new Rectangle(14, 14, 367, 18));
			jLabel_title1.setText("Caracteriza\u00e7\u00e3o das Interven\u00e7\u00f5es Associadas - Infraestruturas");
			jLabel_title1.setFont(fmeFrame.letra_bold);
			jPanel_Investimento = new JPanel();
			jPanel_Investimento.setLayout(null);
			jPanel_Investimento.setBorder(fmeFrame.bordo_gravado);
			jPanel_Investimento.setLocation(new Point(15, 465));
			jPanel_Investimento.setSize(new Dimension(640, 399));
			jPanel_Investimento.add(jLabel_title1, null);
			jPanel_Investimento.add(getJScrollPane_Investimento(), null);
		}
		return jPanel_Investimento;
	}
	public JScrollPane getJScrollPane_Investimento(){
		if(jScrollPane_Investimento == null){
			jScrollPane_Investimento = new JScrollPane();
			jScrollPane_Investimento.setAutoscrolls(true);
			jScrollPane_Investimento.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Investimento.setBounds(new Rectangle(8, 44, 611, 347));
			jScrollPane_Investimento.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Investimento;
	}
	public JTable_Tip getJTable_TipInvestimento(){
		if(jTableInvestimento == null){
			// Receives whatever jPanel_Investimento holds at this moment; that field is set only
			// by getJPanel_Investimento.
			jTableInvestimento = new JTable_Tip(60,JTable_Tip.STANDARD_BUTTONS,jPanel_Investimento);
			jTableInvestimento.setRowHeight(18);
			jTableInvestimento.setFont(fmeFrame.letra);
			jTableInvestimento.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// The check on getValueIsAdjusting skips the intermediate events fired during
					// a mouse drag, so the button state is updated once, on the final selection.
					if (!e.getValueIsAdjusting()) enable_PromLocal();
				}
			});
		}		
		return jTableInvestimento;
	}
	private JPanel getJPanel_3T(){
		if(jPanel_3T == null){
			jLabel_title3 = new JLabel();
			jLabel_title3.setBounds(new Rectangle(14, 12, 226, 19));
			jLabel_title3.setText("Caracteriza\u00e7\u00e3o de outros investimentos");
			jLabel_title3.setFont(fmeFrame.letra_bold);
			// As with the investment panel, jPanel_3T is assigned before getJScrollPane_3T runs,
			// so the 3T table is created with this panel.
			jPanel_3T = new JPanel();
			jPanel_3T.setLayout(null);
			jPanel_3T.setLocation(new Point(15, 886));
			jPanel_3T.setSize(new Dimension(640, 399));
			jPanel_3T.setName("Panel_3T_Quadro");
			jPanel_3T.add(getJScrollPane_3T(), null);
			jPanel_3T.setBorder(fmeFrame.bordo_gravado);
			jPanel_3T.add(jLabel_title3, null);
		}
		return jPanel_3T;
	}
	public JScrollPane getJScrollPane_3T(){
		if(jScrollPane_3T == null){
			jScrollPane_3T = new JScrollPane();
			jScrollPane_3T.setLocation(new Point(15, 35));
			jScrollPane_3T.setSize(new Dimension(611, 347));
			jScrollPane_3T.setViewportView(getJTable_Tip3T());
			jScrollPane_3T.setName("Pane_3T_ScrollPane");
			jScrollPane_3T.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_3T.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_3T;
	}
	public JTable_Tip getJTable_Tip3T(){
		if(jTable3T==null){
			jTable3T = new JTable_Tip(60,JTable_Tip.STANDARD_BUTTONS,jPanel_3T);
			jTable3T.setRowHeight(18);
			jTable3T.setFont(fmeFrame.letra);
			jTable3T.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) enable_PromLocal2();
				}
			});
		}		
		return jTable3T;
	}
	public void enable_PromLocal(){
		// getSelectedRow returns -1 when nothing is selected. An index at or past the row count is
		// also treated as no selection. For example, with 3 rows a selected index of 3 becomes -1,
		// and the button is disabled.
		int sr = jTableInvestimento.getSelectedRow();
		if (sr>=jTableInvestimento.getRowCount()) sr = -1;
	     	jButton_PromLocalGEO1.setEnabled(sr>=0);
	}
	public void enable_PromLocal2(){
		// Same rule as enable_PromLocal, applied to the 3T table and the second button.
		int sr = jTable3T.getSelectedRow();
		if (sr>=jTable3T.getRowCount()) sr = -1;
	     	jButton_PromLocalGEO2.setEnabled(sr>=0);
	}
	private JPanel getJPanel_elab(){
		if(jPanel_elab == null){
			jLabel_intervencoesSubTitle1 = new JLabel();
			jLabel_intervencoesSubTitle1.setBounds(new Rectangle(12, 10, 309, 18));
			jLabel_intervencoesSubTitle1.setText("Elabora\u00e7\u00e3o e acompanhamento do projecto");
			jLabel_intervencoesSubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel_elab = new JPanel();
			jPanel_elab.setLayout(null);
			// Bounds are set explicitly here, unlike the other panels, which use separate location
			// and size calls.
			jPanel_elab.setBounds(new Rectangle(15, 1294, 640, 166));
			jPanel_elab.setBorder(BorderFactory.createEtchedBorder());
			jPanel_elab.add(jLabel_intervencoesSubTitle1, null);
			jPanel_elab.add(getJScrollPane_elab(), null);
		}
		return jPanel_elab;
	}
	public JScrollPane getJScrollPane_elab(){
		if(jScrollPane_elab == null){
			jScrollPane_elab = new JScrollPane();
			jScrollPane_elab.setBounds(new Rectangle(14, 36, 529, 119));
			jScrollPane_elab.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_elab.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_elab.setViewportView(getJTable_elab());
		}
		return jScrollPane_elab;
	}
	public JTable_Tip getJTable_elab(){
		if(jTable_elab==null){
			jTable_elab = new JTable_Tip(60,JTable_Tip.NO_BUTTONS,jPanel_elab);
			jTable_elab.setFont(fmeFrame.letra);
			jTable_elab.setRowHeight(18);
			// With auto-resize off, columns keep their own widths instead of shrinking to the
			// viewport. Wider tables then rely on the scroll pane's default as-needed horizontal
			// bar.
			jTable_elab.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Only one row can be selected at a time.
			jTable_elab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_elab;
	}
}
