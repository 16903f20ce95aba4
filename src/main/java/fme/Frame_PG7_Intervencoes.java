/*
 * Builds a fixed-layout page around a word-wrapping text area, placed in a scroll pane inside a
 * titled, bordered panel. A block of classification labels and three check boxes is also added,
 * and all of them start hidden. Each component is created once by its getter, and initialize
 * assembles them through getJContentPane. Clearing and validation act on the shared
 * CBData.Intervencoes object. print_page scales the output to the text panel's width through a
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
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_PG7_Intervencoes extends DefaultFrame implements Pagina_Base{

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;

    public final static int box_left = 14;
    
    public final static int box_width = 610;
    public final static int one_width = 43;
    public final static int all_width = 127;


    public String ambito = null;

    private int my_height = 670;
    private int my_width  = 670;
    
    private JPanel jPanel_Header = null;
    private JLabel jLabel_title = null;
    private JTable_Tip jTable_qca = null;    
    private JPanel jPanel_qca = null;
    private JScrollPane jScrollPaneT = null;
    private JLabel jLabel_Hist = null;
    private JTextArea jTextPane_Txt = null;
    public CBRegisto_Intervencoes Intervencoes = null;
	public JLabel label_info_complementar = null;
	public JLabel label_info_complementar1 = null;
	public JLabel label_info_complementar2 = null;
	public JLabel label_info_complementar3 = null;
	public JCheckBox check_info1 = null;
	public JCheckBox check_info2 = null;
	public JCheckBox check_info3 = null;
	private JLabel label_info_complementar11 = null;

    public Frame_PG7_Intervencoes() {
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
     * Reports 670x670 while initialize sets 670x495, so a container that sizes by preferred size
     * gives room for the 591-high text panel starting at y 50.
     */
    public Dimension getPreferredSize(){ 
        return(new Dimension(my_width, my_height));
    }

    private void initialize() {
        this.setSize(new Dimension(670, 495));
        this.setContentPane(getJContentPane());

        this.setResizable(false);
        this.setBorder(null);
        // With a null layout, every component below needs explicit bounds, or it has zero size and
        // does not show.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    private JPanel getJContentPane() {
        if (jContentPane == null) {
        	// The text given to the constructor is replaced by the setText call two lines below,
        	// so the b) sentence is what appears if this label is made visible.
        	label_info_complementar11 = new JLabel("<html>a)    Reposição de investimentos incluídos em projectos aprovados no âmbito do PRODER;</html>");
        	label_info_complementar11.setBounds(new Rectangle(17, 119, 502, 29));
        	label_info_complementar11.setText("<html>b) Reposição de outros investimentos, de acordo com a seguinte hierarquia:</html>");
        	label_info_complementar11.setVisible(false);
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.setSize(new Dimension(655, 454));
            jContentPane.add(getJPanel_Header(), null);
            
            // This label and the ones after it start hidden; being public fields, they can be
            // shown from outside this class.
            label_info_complementar = new JLabel("Classificação dos investimentos:");
            jContentPane.add(label_info_complementar);
            label_info_complementar.setBounds(17, 50, 200, 30);
            label_info_complementar.setVisible(false);
            
            label_info_complementar1 = new JLabel("<html>a)    Reposição de investimentos incluídos em projectos aprovados no âmbito do PRODER;</html>");
            jContentPane.add(label_info_complementar1);
            label_info_complementar1.setBounds(17, 75, 500, 40);
            label_info_complementar1.setVisible(false);
            
            label_info_complementar2 = new JLabel("<html>(i) Estufas e estufins <html>");
            jContentPane.add(label_info_complementar2);
            label_info_complementar2.setBounds(71, 148, 368, 30);
            label_info_complementar2.setVisible(false);

            label_info_complementar3 = new JLabel("<html>(ii) Outros equipamentos e construções a estes associados.<html>");
            jContentPane.add(label_info_complementar3);
            label_info_complementar3.setBounds(73, 185, 364, 40);
            label_info_complementar3.setVisible(false);
            
            // Each check box sits at the right edge near one label's row: y 80 near label 1 at 75,
            // y 157 near label 2 at 148, and y 194 near label 3 at 185.
            jContentPane.add(getCheckInfo1());
            jContentPane.add(getCheckInfo2());
            jContentPane.add(getCheckInfo3());
            
            // The text panel is added after the hidden labels, and its bounds from (15,50) cover
            // the area where they sit.
            jContentPane.add(getJPanel_QCA(), null);
            jContentPane.add(label_info_complementar11, null);
        }
        return jContentPane;
    }
    
    /**
     * A fresh CHPrint is created on each call, so the scale follows the panel's current width.
     */
    public void print_page () {

		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint (this);
		print_handler.start ();
		
		// With the 640-wide panel, the target width is (int)(1.05 * 640) = 672, leaving a small
		// margin around the panel on the page.
		print_handler.scaleToWidth((int)(1.05*jPanel_qca.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page ();        
    }
    /**
     * Uses the handler built by the latest print_page call, so print_page must run before this
     * method.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
    	return print_handler.print(g, pf, pageIndex); 
    }

    /**
     * Only the shared data object is cleared; the text area is not reset here.
     */
    public void clear_page () { 
        CBData.Intervencoes.clear();      
    }
    
    /**
     * The group caption is looked up by this page's key, and the group holds the result of
     * CBData.Intervencoes.validar().
     */
    public CHValid_Grp validar_pg () {
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG7_Intervencoes"));
        
        grp.add_grp(CBData.Intervencoes.validar());
        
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
        	// jPanel_qca is passed to the table constructor, so getJPanel_QCA should already have
        	// run when this is first called.
        	jTable_qca = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, jPanel_qca);
        	
        	jTable_qca.setRowHeight(18);
        	jTable_qca.setFont(fmeFrame.letra);
        }
        
        return(jTable_qca);
    }
        
    private JPanel getJPanel_QCA() {
        if (jPanel_qca == null) {
            jLabel_Hist = new JLabel();
            jLabel_Hist.setText("Intervenções a Implementar");
            jLabel_Hist.setSize(new Dimension(311, 16));
            jLabel_Hist.setLocation(new Point(15, 14));
            jLabel_Hist.setFont(fmeFrame.letra_titulo);
            
            jPanel_qca = new JPanel();
            jPanel_qca.setLayout(null);
            jPanel_qca.setBorder(fmeFrame.bordo_gravado);
            // Height 591 from y 50 gives a bottom edge at y 641, which fits inside the preferred
            // height of 670.
            jPanel_qca.setSize(new Dimension(640, 591));
            jPanel_qca.setLocation(new Point(15, 50));
            jPanel_qca.setName("qca_texto");
            
            jPanel_qca.add(jLabel_Hist, null);
            
            jPanel_qca.add(getjScrollPaneT(), null);                        
        }
        return jPanel_qca;
    }    
    public JScrollPane getjScrollPaneT() {
		if (jScrollPaneT == null) {
			jScrollPaneT = new JScrollPane();
			// At y 36 with height 541, the pane ends at y 577, which leaves 14 pixels inside the
			// 591-high panel.
			jScrollPaneT.setBounds(new Rectangle(15, 36, 610, 541));
			jScrollPaneT.setPreferredSize(new Dimension(250, 450));
			// The vertical bar appears only when the wrapped text grows taller than the viewport.
			jScrollPaneT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPaneT.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPaneT.setViewportView(getJTextArea());
		}
		return jScrollPaneT;
	}
    
	public JTextArea getJTextArea() {
		if (jTextPane_Txt == null) {
			jTextPane_Txt = new JTextArea();
			jTextPane_Txt.setFont(fmeFrame.letra);
			// Word wrapping keeps the text within the viewport width, so horizontal scrolling is
			// not needed.
			jTextPane_Txt.setLineWrap(true);
			jTextPane_Txt.setWrapStyleWord(true);
			jTextPane_Txt.setMargin(new Insets(5, 5, 5, 5));
			jTextPane_Txt.setBounds(new Rectangle(15, 30, 609, 300));
			jTextPane_Txt.setBorder(fmeFrame.bordo_simples);
			}
		return jTextPane_Txt;
	}

	/**
	 * Each check box getter creates its box only once and leaves it hidden; showing it is up to
	 * the caller.
	 */
	public JCheckBox getCheckInfo1()
	{
		if (check_info1 == null)
			{
				check_info1 = new JCheckBox();
				check_info1.setBounds(600, 80, 18, 16);
				check_info1.setVisible(false);
			}
		return check_info1;
	}	
	
	public JCheckBox getCheckInfo2()
	{
		if (check_info2 == null)
			{
				check_info2 = new JCheckBox();
				check_info2.setBounds(604, 157, 18, 16);
				check_info2.setVisible(false);
			}
		return check_info2;
	}	
	
	public JCheckBox getCheckInfo3()
	{
		if (check_info3 == null)
			{
				check_info3 = new JCheckBox();
				check_info3.setBounds(604, 194, 18, 16);
				check_info3.setVisible(false);
			}
		return check_info3;
	}	

}
