/*
 * Builds a fixed-layout page with a header and one titled, bordered panel holding a word-wrapping
 * text area inside a scroll pane. Each component is created once by its getter, and initialize
 * assembles them through getJContentPane. Clearing and validation act on the shared
 * CBData.IntervencoesConfor object. print_page scales the output to the panel's width through a
 * CHPrint handler, and print delegates to that handler.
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

public class Frame_PG8_IntervencoesConfor extends DefaultFrame implements Pagina_Base{

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;

    public final static int box_left = 14;
    
    public final static int box_width = 610;
    public final static int one_width = 43;
    public final static int all_width = 127;


    public String ambito = null;

    private int my_height = 470;
    private int my_width  = 670;
    
    private JPanel jPanel_Header = null;
    private JLabel jLabel_title = null;
    private JTable_Tip jTable_qca = null;    
    private JPanel jPanel_qca = null;
    private JLabel jLabel_Hist = null;
    private JScrollPane jScrollPane_Txt = null;

    public static CBRegisto_IntervencoesConfor InvestConfor = null;
    private JTextArea jTextPane_Txt = null;
    
    public Frame_PG8_IntervencoesConfor() {
        initialize();
    }
    
    /**
     * Stores ambito as an empty string when the key is absent or maps to null; a non-String value
     * fails the cast with a ClassCastException.
     */
    public void set_params(HashMap params) {
                
        super.set_params(params);
        ambito       = params.get("ambito")==null?"":(String)params.get("ambito");
    }
    
    /**
     * Reports 670x470, a little less than the 495 height set in initialize; the 391-high panel at
     * y 50 ends at y 441, within both.
     */
    public Dimension getPreferredSize(){ 
        return(new Dimension(my_width, my_height));
    }

    private void initialize() {
        this.setSize(new Dimension(670, 495));
        this.setContentPane(getJContentPane());

        this.setResizable(false);
        this.setBorder(null);
        // With a null layout, each child is placed only by its explicit bounds.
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
            jContentPane.add(getJPanel_QCA(), null);
        }
        return jContentPane;
    }
    
    /**
     * A new CHPrint is built each time and kept in print_handler for the print callback.
     */
    public void print_page () {

		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint (this);
		print_handler.start ();
		
		// The 640-wide panel gives a target width of (int)(1.05 * 640) = 672.
		print_handler.scaleToWidth((int)(1.05*jPanel_qca.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page ();        
    }
    /**
     * Relies on the handler from the latest print_page call, so print_page must run first.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
    	return print_handler.print(g, pf, pageIndex); 
    }

    /**
     * Clears the shared data object only; the text area is not reset here.
     */
    public void clear_page () { 
        CBData.IntervencoesConfor.clear();      
    }
    
    /**
     * The caption is looked up by this page's key, and the group holds the one result of
     * CBData.IntervencoesConfor.validar().
     */
    public CHValid_Grp validar_pg () {
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG8_IntervencoesConfor"));
        
        grp.add_grp(CBData.IntervencoesConfor.validar());
        
        return(grp);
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

    public JTable_Tip getJTable_Tip() {
        if (jTable_qca == null) {
        	// The panel passed in must already exist, so getJPanel_QCA has to have run before the
        	// first call here.
        	jTable_qca = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, jPanel_qca);
        	
        	jTable_qca.setRowHeight(18);
        	jTable_qca.setFont(fmeFrame.letra);
        }
        
        return(jTable_qca);
    }
        
    private JPanel getJPanel_QCA() {
        if (jPanel_qca == null) {
            jLabel_Hist = new JLabel();
            // The 584-wide label nearly fills the 640-wide panel, so a longer title would be cut
            // off.
            jLabel_Hist.setText("Conformidade dos investimentos propostos com os instrumentos de planeamento e gestão aplicáveis");
            jLabel_Hist.setSize(new Dimension(584, 16));
            jLabel_Hist.setLocation(new Point(15, 14));
            jLabel_Hist.setFont(fmeFrame.letra_titulo);
            
            jPanel_qca = new JPanel();
            jPanel_qca.setLayout(null);
            jPanel_qca.setBorder(fmeFrame.bordo_gravado);
            jPanel_qca.setSize(new Dimension(640, 391));
            jPanel_qca.setLocation(new Point(15, 50));
            jPanel_qca.setName("qca_texto");
            
            jPanel_qca.add(jLabel_Hist, null);
            
            jPanel_qca.add(getjScrollPane_Txt(), null);                        
        }
        return jPanel_qca;
    }    
    public JScrollPane getjScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			// At y 36 with height 330, the pane ends at y 366, which leaves 25 pixels inside the
			// 391-high panel.
			jScrollPane_Txt.setBounds(new Rectangle(15, 36, 610, 330));
			jScrollPane_Txt.setPreferredSize(new Dimension(250, 250));
			// The vertical bar appears only when the wrapped text grows taller than the 330-high
			// viewport.
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea());
		}
		return jScrollPane_Txt;
	}
    
	public JTextArea getJTextArea() {
		if (jTextPane_Txt == null) {
			jTextPane_Txt = new JTextArea();
			jTextPane_Txt.setBounds(new Rectangle(15, 30, 609, 320));
			jTextPane_Txt.setBorder(fmeFrame.bordo_simples);
			jTextPane_Txt.setFont(fmeFrame.letra);
			// Lines wrap at word boundaries, so long entries stay within the viewport width and no
			// horizontal scrolling is needed.
			jTextPane_Txt.setLineWrap(true);
			jTextPane_Txt.setWrapStyleWord(true);
			jTextPane_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextPane_Txt;
	}
}
