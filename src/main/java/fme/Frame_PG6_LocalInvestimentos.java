/*
 * Builds a fixed-layout Swing page for the location data: a header, a bordered panel holding a
 * notice, a scrollable table and two small buttons. Each component is created once by its getter,
 * and initialize pulls them all in through getJContentPane. Selecting a table row enables the Geo
 * button through enable_PromLocal. Clearing, validation, pasting and the Geo action all act on the
 * shared CBData.LocalInvestimentos object. print_page sets up a CHPrint handler, and print then
 * delegates to it.
 */
package fme;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Frame_PG6_LocalInvestimentos extends DefaultFrame implements Pagina_Base{

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;

    public final static int box_left = 14;
    
    public final static int box_width = 610;
    public final static int one_width = 43;
    public final static int all_width = 127;


    public String ambito = null;

    private int my_height = 800;
    private int my_width  = 670;
    
    private JPanel jPanel_Header = null;
    private JLabel jLabel_title = null;
    private JTable_Tip jTable_qca = null;    
    private JPanel jPanel = null;
    private JLabel jLabel_Hist = null;
    private JScrollPane jScrollPane = null;
	private JButton jButton_localInvExcel = null;
	private JButton jButton_PromLocalGEO = null;

    public static CBTabela_LocalInvestimentos localInvestimentos = null;
    
    public Frame_PG6_LocalInvestimentos() {
        initialize();
    }
    
    /**
     * Stores ambito as an empty string when the key is absent or maps to null, so later reads
     * never see null; a non-String value fails the cast with a ClassCastException.
     */
    public void set_params(HashMap params) {
                
        super.set_params(params);
        ambito       = params.get("ambito")==null?"":(String)params.get("ambito");
    }
    
    /**
     * Reports 670x800, taller than the 670x495 size set in initialize, so a container that sizes
     * by preferred size gives the page the larger area.
     */
    public Dimension getPreferredSize(){ 
        return(new Dimension(my_width, my_height));
    }

    private void initialize() {
        this.setSize(new Dimension(670, 495));
        this.setContentPane(getJContentPane());

        this.setResizable(false);
        this.setBorder(null);
        // With a null layout every child is placed only by its explicit bounds, so moving or
        // resizing one means editing its coordinates by hand.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.setSize(new Dimension(655, 452));
            // The header is 25 high at y 15, and the table panel starts at y 50, leaving a 10
            // pixel gap between them.
            jContentPane.add(getJPanel_Header(), null);
            jContentPane.add(getJPanel(), null);
        }
        return jContentPane;
    }
    
    /**
     * A new CHPrint is built on every call and stored in print_handler, so each print uses the
     * current table width and the current promoter name.
     */
    public void print_page () {

		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint (this);
		print_handler.start ();
		// The extra width is how far the table is wider than its scroll pane, plus 50; for example
		// a 900-wide table in the 601-wide pane gives 900 - 601 + 50 = 349.
		print_handler.dx_expand = jTable_qca.getWidth() - jScrollPane.getWidth() + 50;
		int w = jPanel_Header.getWidth()+print_handler.dx_expand;
		// With the 628-wide header and that 349, w is 977, and the page is scaled to (int)(0.68 *
		// 977) = 664.
		print_handler.scaleToWidth((int)(0.68*w));
		print_handler.margem_y = 10;
		print_handler.margem_x = 10;
		// Landscape is set here only; the other pages keep the handler's default orientation.
		print_handler.setOrientation (PageFormat.LANDSCAPE);
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page ();
    }
    /**
     * Delegates to the handler from the most recent print_page call, so print_page must run before
     * this method is used.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
    	return print_handler.print(g, pf, pageIndex); 
    }

    /**
     * Clears only the shared data object; the widgets on this page are not reset here.
     */
    public void clear_page () { 
        CBData.LocalInvestimentos.clear();      
    }
    
    /**
     * Gathers two separate checks in a fixed order, validar first and validarFreg second, under
     * the caption looked up for this page's key.
     */
    public CHValid_Grp validar_pg () {
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG6_LocalInvestimentos"));
        
        grp.add_grp(CBData.LocalInvestimentos.validar(null));
        grp.add_grp(CBData.LocalInvestimentos.validarFreg(null));
        
        return(grp);
    }
    
    private JPanel getJPanel_Header() {
        if (jPanel_Header == null) {
            jLabel_title = new JLabel();            
            jLabel_title.setBounds(new Rectangle(6, 5, 328, 16));
            jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
            
            jPanel_Header = new JPanel();
            jPanel_Header.setLayout(null);
            jPanel_Header.setBorder(BorderFactory.createEtchedBorder());            
            jPanel_Header.setLocation(new Point(15, 15));
            jPanel_Header.setSize(new Dimension(628, 25));
            jPanel_Header.add(jLabel_title, null);
        }
        return jPanel_Header;
    }

    public JTable_Tip getJTable_Tip() {
        if (jTable_qca == null) {
        	// The panel passed here must already exist; getJPanel makes sure of this by assigning
        	// jPanel before it calls getJScrollPane, which calls this getter.
        	jTable_qca = new JTable_Tip(42, JTable_Tip.STANDARD_BUTTONS, jPanel);
        	
        	jTable_qca.setRowHeight(18);
        	jTable_qca.setFont(fmeFrame.letra);

        	
        	jTable_qca.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            	public void valueChanged(ListSelectionEvent e) 
            	{
            	   // Intermediate events during a drag are skipped, so the button state is
            	   // recomputed once per finished selection change.
            	   if (!e.getValueIsAdjusting())
            	   {
            		   enable_PromLocal();
            	   }
            	}
            
        	});
        }
        
        return(jTable_qca);
    }
        
    private JPanel getJPanel() {	
		if (jPanel == null) 
		{
            jLabel_Hist = new JLabel();
            jLabel_Hist.setText("Localização dos locais afetados pela catástrofe");
            jLabel_Hist.setSize(new Dimension(521, 16));
            jLabel_Hist.setLocation(new Point(15, 14));
            jLabel_Hist.setFont(fmeFrame.letra_titulo);
            
            jPanel = new JPanel();
            jPanel.setLayout(null);
            jPanel.setBorder(fmeFrame.bordo_gravado);
            jPanel.setSize(new Dimension(629, 365));
            jPanel.setLocation(new Point(15, 50));
            jPanel.setName("Panel_Quadro");
            
            jPanel.add(jLabel_Hist, null);
            
            // This call comes after jPanel is assigned above; this order is what lets the table
            // constructor receive the panel instead of null.
            jPanel.add(getJScrollPane());                        
            
            jPanel.add(getJButton_localInvExcel(), null);
            jPanel.add(getJButton_PromLocalGEO(), null);
            
            // The notice spans y 47 to 76, above the scroll pane at y 96 and below the title and
            // buttons at the top of the panel.
            jPanel.add(newLabel("<html><center><strong>Antes de entregar a candidatura na DRAP</strong> deve proceder à sua inscrição prévia como beneficiário no IFAP (NIFAP) e à inscrição do investimento proposto no Parcelário (quando aplicável)</center></html>", 40, 47, 520, 29, BorderFactory.createEmptyBorder(), fmeFrame.letra, SwingConstants.CENTER));    
        }
        return jPanel;
    }
    
    /**
     * Builds a null-layout panel at the given bounds holding one label with the given font and
     * alignment, and returns it ready to add.
     */
    public JPanel newLabel(String text, int l, int t, int w, int h, Border b, Font f, int align)
    {
        JPanel ret = new JPanel();
        ret.setLayout(null);
        JLabel label = new JLabel(text, align);
        ret.add(label);
        label.setFont(f);
        
        ret.setBorder(b);
        // The panel bounds are set before the label bounds because the label size is computed from
        // ret's width and height.
        ret.setBounds(l, t, w, h);
        // The label is inset 10 pixels on the left; for the 520x29 notice this gives label bounds
        // (10, 0, 510, 29).
        label.setBounds(10, 0, ret.getWidth()-10, ret.getHeight());
        ret.setVisible(true);
        return (ret);
    }
    
    public JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setAutoscrolls(true);
			// Both scroll bars are always shown, so the viewport size does not change as rows are
			// added or removed.
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane.setSize(new Dimension(601, 250));
			jScrollPane.setName("j_ScrollPane");
			jScrollPane.setLocation(new Point(15, 96));
			// The table is created on first use here and becomes the scrolled view.
			jScrollPane.setViewportView(getJTable_Tip());
		}
		return jScrollPane;
	}
        
    /**
     * getSelectedRow gives -1 when nothing is selected, and any index at or past the row count is
     * also treated as no selection; for example, with 3 rows a selected index of 3 becomes -1 and
     * the button is disabled.
     */
    public void enable_PromLocal() 
    {
    	int sr = jTable_qca.getSelectedRow();
    	if (sr >= jTable_qca.getRowCount())
    	{
    		sr = -1;
    	}
    	getJButton_PromLocalGEO().setEnabled(sr >= 0);
    }

    /**
     * Anexa à linha seleccionada os ficheiros de cartografia do local, ou mostra e remove os que
     * já tem.
     */
    private JButton getJButton_PromLocalGEO() {
		if (jButton_PromLocalGEO == null) {
			jButton_PromLocalGEO = new JButton("Geo");
			jButton_PromLocalGEO.setBounds(new Rectangle(397, 11, 30, 22));
			jButton_PromLocalGEO.setFont(fmeFrame.letra_pequena);
			jButton_PromLocalGEO.setMargin(new java.awt.Insets(0, 0, 0, 0));
			jButton_PromLocalGEO.setToolTipText("Cartografia do local seleccionado");
			jButton_PromLocalGEO.setBorder(BorderFactory.createEtchedBorder());
			// The button starts disabled and is enabled only by enable_PromLocal once a row is
			// selected.
			jButton_PromLocalGEO.setEnabled(false);
			jButton_PromLocalGEO.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// No row index is passed; the only link to the selection is the button's
					// enabled state.
					CBData.LocalInvestimentos.on_set_geo();
				}
			});
		}
		return jButton_PromLocalGEO;
	}
    
    private JButton getJButton_localInvExcel() {
		if (jButton_localInvExcel == null) {
			jButton_localInvExcel = new JButton(fmeFrame.copyPastExcel);
			// Placed just left of the Geo button, at x 360 against 397, with both 30x22 at y 11.
			jButton_localInvExcel.setBounds(new Rectangle(360, 11, 30, 22));
			jButton_localInvExcel.setToolTipText("Colar Excel");
			jButton_localInvExcel.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInvExcel.addMouseListener(new Frame_localInv_jButton_copyexcel_mouseAdapter (this));
			// Hidden from creation, so the paste action cannot be reached through this button
			// while it stays invisible.
			jButton_localInvExcel.setVisible(false);
		}
		return jButton_localInvExcel;
	}
    
    /**
     * Package-private so the mouse adapter, which is given this frame, can reach it from the same
     * package; the event argument is not used.
     */
    void jButton_copyexcel_mouseClicked (MouseEvent e) {
    	CBData.LocalInvestimentos.paste_clipboard();
    }
 }
