/*
 * Lays out a fixed-size page with absolute positioning: a header strip, and a bordered panel
 * holding a declaration box whose right side has a "Cumpre actualmente" heading split into Sim,
 * Não and N/A columns, with a small-font notes label below. The table is only empty bordered
 * cells. Callers read get_promotor_top to find where the column bodies start, then call
 * set_promotor_size to stretch the columns and notes, which also changes the height reported by
 * getPreferredSize. set_params, clear_page and validar_pg all work on CBData.ElegOperacao, and
 * print_page creates the CHPrint handler that the print callback later uses.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_PG3_CaracterizacaoPromotor extends DefaultFrame implements Pagina_Base{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_PmDeclara = null;
	private JLabel jLabel_PmTitulo = null;
	private JLabel jLabel_PmCumpre = null;
	private JLabel jLabel_PmSim = null;
	private JLabel jLabel_PmNao = null;
	private JLabel jLabel_PmNA = null;
	private JLabel jLabel_PmColSim = null;
	private JLabel jLabel_PmColNao = null;
	private JLabel jLabel_PmColNA = null;
	public JLabel jLabel_Notas = null;
	/**
	 * Table geometry shared by the layout and set_promotor_size. The box starts at x 14 and is 610
	 * wide, and each answer column is 43 wide. Neighbouring columns overlap their 1-pixel borders,
	 * so 3*43-2 = 127, which is all_width, the width of the heading.
	 */
	public static final int box_left = 14;
	public static final int box_width = 610;
	public static final int one_width = 43;
	public static final int all_width = 127;
	/**
	 * Set from the "ambito" parameter by set_params, which stores an empty string when the
	 * parameter is absent.
	 */
	public String ambito = null;
	
	/**
	 * Height starts at 470 and is replaced by set_promotor_size; the width stays 670.
	 */
	private int my_height = 470, my_width = 670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	/**
	 * This is the default constructor
	 */
	public Frame_PG3_CaracterizacaoPromotor() {
		super();
		initialize();
	}
	
	/**
	 * Stores the inherited parameters before reading the scope. The refresh runs only when
	 * CBData.ElegOperacao exists and its started flag is set; otherwise the call just records
	 * parameters.
	 */
	public void set_params(HashMap params){
		super.set_params(params);
		ambito = params.get("ambito")==null?"":(String)params.get("ambito");
		if (CBData.ElegOperacao!=null && CBData.ElegOperacao.started)
			CBData.ElegOperacao.refresh();
	}

	/**
	 * Gives the y inside jPanel_Promotor where the column bodies begin. The box is at y 38 with
	 * height 34, so this returns 38+34-1 = 71, one pixel up so the borders overlap.
	 */
	public int get_promotor_top(){
		return jLabel_PmDeclara.getY()+jLabel_PmDeclara.getHeight()-1;
	}
	/**
	 * Sets the three column bodies to col_height and gives the notes 13 pixels per line, then
	 * regrows the panel and the page. Example: col_height 100 and notes 2 put the notes at
	 * 71+100+6 = 177 with height 26. The panel becomes 177+26+8 = 211 high and my_height becomes
	 * 50+211+30 = 291.
	 */
	public void set_promotor_size(int col_height, int notes){
		jLabel_PmColSim.setSize(one_width, col_height);
		jLabel_PmColNao.setSize(one_width, col_height);
		jLabel_PmColNA.setSize(one_width, col_height);
		// Placed from jLabel_PmColNA's new height, so the column resizing above must come first.
		jLabel_Notas.setLocation(box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6);
		jLabel_Notas.setSize(box_width, 13*notes);
		// Width stays 610+26+4 = 640; only the height follows the notes.
		jPanel_Promotor.setSize(box_width+26+4, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);
		this.my_height = jPanel_Promotor.getY()+jPanel_Promotor.getHeight()+30;
		// Lets the parent lay out again and read the new getPreferredSize height.
		this.revalidate();
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setSize(670, 470);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // Null layout, so every child keeps the absolute bounds set in the getters below.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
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
            jContentPane.setSize(new Dimension(655, 269));
            jContentPane.add(getjPanel_Promotor(), null);
            jContentPane.add(getJPanel_Header(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Promotor	
	 * 	
	 * @return javax.swing.JPanel	
	 */

	public JPanel getjPanel_Promotor() {
		// Builds the labels only on the first call and later calls return the same panel.
		// get_promotor_top and set_promotor_size need this to have run; initialize makes sure it
		// does through getJContentPane.
		if (jPanel_Promotor == null) {
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Promotor.setText("Critérios de elegibilidade do beneficiário");
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jLabel_PmDeclara = new JLabel();
			jLabel_PmDeclara.setBounds(new Rectangle(box_left, 38, box_width, 34));
			jLabel_PmDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo = new JLabel();
			// Sits 8 pixels inside the box and stops before the heading: width 610-127-16 = 467,
			// height 34-16 = 18.
			jLabel_PmTitulo.setBounds(new Rectangle(jLabel_PmDeclara.getX()+8, jLabel_PmDeclara.getY()+8, (jLabel_PmDeclara.getWidth()-all_width-16), jLabel_PmDeclara.getHeight()-16));
			jLabel_PmTitulo.setText("O promotor declara:");
			jLabel_PmTitulo.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre = new JLabel();
			// Right-aligned in the box at x 14+610-127 = 497, taking the section title's height of
			// 18.
			jLabel_PmCumpre.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width,jLabel_PmDeclara.getY(), all_width,jLabel_Promotor.getHeight()));
			jLabel_PmCumpre.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmCumpre.setText("Cumpre actualmente");
			jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim = new JLabel();
			// Starts one pixel above the heading's bottom so the borders overlap. This gives y
			// 38+18-1 = 55 and height 34-18+1 = 17, ending level with the box bottom at 72.
			jLabel_PmSim.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width,jLabel_PmDeclara.getY()+jLabel_PmCumpre.getHeight()-1, one_width, jLabel_PmDeclara.getHeight()-jLabel_PmCumpre.getHeight()+1));
			jLabel_PmSim.setText("Sim");
			jLabel_PmSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmSim.setFont(fmeFrame.letra_bold);
			jLabel_PmNao = new JLabel();
			// Each column starts one pixel left of the previous right edge: Não at 497+43-1 = 539
			// and N/A at 581. N/A therefore ends at 624, the box's right edge.
			jLabel_PmNao.setBounds(new Rectangle(jLabel_PmSim.getX()+jLabel_PmSim.getWidth()-1,jLabel_PmSim.getY(), one_width,jLabel_PmSim.getHeight()));
			jLabel_PmNao.setText("Não");
			jLabel_PmNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmNao.setFont(fmeFrame.letra_bold);
			jLabel_PmNA = new JLabel();
			jLabel_PmNA.setBounds(new Rectangle(jLabel_PmNao.getX()+jLabel_PmNao.getWidth()-1,jLabel_PmNao.getY(), one_width,jLabel_PmNao.getHeight()));
			jLabel_PmNA.setText("N/A");
			jLabel_PmNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNA.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmNA.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim = new JLabel();
			// Column bodies start at 55+17-1 = 71, the value get_promotor_top returns, and are 33
			// high until set_promotor_size changes them.
			jLabel_PmColSim.setBounds(new Rectangle(jLabel_PmSim.getX(),jLabel_PmSim.getY()+jLabel_PmSim.getHeight()-1, jLabel_PmSim.getWidth(),33));
			jLabel_PmColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColNao = new JLabel();
			jLabel_PmColNao.setBounds(new Rectangle(jLabel_PmNao.getX(),jLabel_PmNao.getY()+jLabel_PmNao.getHeight()-1, jLabel_PmNao.getWidth(),33));
			jLabel_PmColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColNA = new JLabel();
			jLabel_PmColNA.setBounds(new Rectangle(jLabel_PmNA.getX(),jLabel_PmNA.getY()+jLabel_PmNA.getHeight()-1, jLabel_PmNA.getWidth(),33));
			jLabel_PmColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));

			jLabel_Notas = new JLabel();
			// Default notes position is 71+33+6 = 110, one 13-pixel line tall.
			jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6, box_width, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// Default height 206 is fixed here; set_promotor_size recomputes it from the notes
			// position.
			jPanel_Promotor.setBounds(new Rectangle(15, 50, box_width+26+4, 206));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_PmDeclara, null);
			jPanel_Promotor.add(jLabel_PmTitulo, null);
			jPanel_Promotor.add(jLabel_PmCumpre, null);
			jPanel_Promotor.add(jLabel_PmSim, null);
			jPanel_Promotor.add(jLabel_PmNao, null);
			jPanel_Promotor.add(jLabel_PmNA, null);
			jPanel_Promotor.add(jLabel_PmColSim, null);
			jPanel_Promotor.add(jLabel_PmColNao, null);
			jPanel_Promotor.add(jLabel_PmColNA, null);
			jPanel_Promotor.add(jLabel_Notas, null);
		}
		return jPanel_Promotor;
	}

	/**
	 * Builds a new CHPrint on every call and keeps it in print_handler, which print reads later.
	 * The current page caption gives the header and the page footer.
	 */
	public void print_page(){
		String pagina = fmeFrame.Paginas.getCaption();

		this.print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5% wider than the panel, 1.05*640 = 672 pixels at the default width.
		print_handler.scaleToWidth((int)(1.05*this.jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(pagina);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(pagina);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	/**
	 * Forwards the printing callback to the handler made by print_page, so print_page has to run
	 * before this is invoked.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex){
		return print_handler.print(g, pageFormat, pageIndex);
	}

	/**
	 * Resets CBData.ElegOperacao, the same object set_params refreshes and validar_pg checks.
	 */
	public void clear_page(){
		CBData.ElegOperacao.clear();
	}
	
	/**
	 * Wraps the data object's validation, called with null, in a group titled with this page's
	 * caption.
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp v_pg = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG3_CaracterizacaoPromotor"));
		v_pg.add_grp(CBData.ElegOperacao.validar(null));
		return v_pg;
	}
	/**
	 * Header strip above the section panel, created once like the other lazy getters.
	 */
	private JPanel getJPanel_Header() {
		if (jPanel_Header == null) {
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DO PROMOTOR");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBounds(new Rectangle(15, 15, 639, 25));
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}

}
