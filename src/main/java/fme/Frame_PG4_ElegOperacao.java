/*
 * Builds a fixed-size page with absolute positioning: a header strip and a bordered panel holding
 * a declaration box with Sim, Não and N/A columns under a "Cumpre actualmente" heading, plus a
 * notes label. Callers use get_promotor_top for where the column bodies begin and
 * set_promotor_size to stretch them, which also changes the height from getPreferredSize.
 * set_params refreshes CBData.ElegOperacao, while clear_page and validar_pg work on
 * CBData.CaractOperacao. print_page creates the CHPrint handler that print depends on.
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

public class Frame_PG4_ElegOperacao extends DefaultFrame implements Pagina_Base{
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
	 * Geometry shared by the layout and set_promotor_size. Three 43-wide columns with overlapping
	 * 1-pixel borders span 3*43-2 = 127, matching all_width.
	 */
	public static final int box_left = 14;
	public static final int box_width = 610;
	public static final int one_width = 43;
	public static final int all_width = 127;
	/**
	 * Filled by set_params from the "ambito" parameter, using an empty string when it is missing.
	 */
	public String ambito = null;
	
	/**
	 * Preferred size; set_promotor_size replaces the height and the width stays 670.
	 */
	private int my_height = 470, my_width = 670;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	/**
	 * This is the default constructor
	 */
	public Frame_PG4_ElegOperacao() {
		super();
		initialize();
	}

	/**
	 * The refresh happens only if CBData.ElegOperacao exists and has started; otherwise only the
	 * parameters are stored.
	 */
	public void set_params(HashMap params){
		super.set_params(params);
		ambito = params.get("ambito")==null?"":(String)params.get("ambito");
		if (CBData.ElegOperacao!=null && CBData.ElegOperacao.started)
			CBData.ElegOperacao.refresh();
	}

	/**
	 * Returns 38+34-1 = 71 with the default box. That is the y where the column bodies start, one
	 * pixel up so their borders overlap the box.
	 */
	public int get_promotor_top(){
		return jLabel_PmDeclara.getY()+jLabel_PmDeclara.getHeight()-1;
	}
	/**
	 * Sets the columns to col_height and the notes to 13 pixels per line, then regrows the panel
	 * and page. For col_height 60 and notes 3, the notes go to 71+60+6 = 137 with height 39. The
	 * panel becomes 137+39+8 = 184 high and my_height becomes 50+184+30 = 264.
	 */
	public void set_promotor_size(int col_height, int notes){
		jLabel_PmColSim.setSize(one_width, col_height);
		jLabel_PmColNao.setSize(one_width, col_height);
		jLabel_PmColNA.setSize(one_width, col_height);
		// Depends on the column height just set, so the column resizing must come first.
		jLabel_Notas.setLocation(box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6);
		jLabel_Notas.setSize(box_width, 13*notes);
		jPanel_Promotor.setSize(box_width+26+4, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);
		this.my_height = jPanel_Promotor.getY()+jPanel_Promotor.getHeight()+30;
		// Makes the parent lay out again with the new preferred height.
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
        // Null layout, so children keep the absolute bounds from the getters.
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
		// Creates the labels only once. set_promotor_size and get_promotor_top depend on them, and
		// initialize builds them through getJContentPane.
		if (jPanel_Promotor == null) {
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Promotor.setText("Critérios de Elegibilidade da Operação");
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jLabel_PmDeclara = new JLabel();
			jLabel_PmDeclara.setBounds(new Rectangle(box_left, 38, box_width, 34));
			jLabel_PmDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo = new JLabel();
			// Inset 8 pixels within the box: width 610-127-16 = 467, height 18.
			jLabel_PmTitulo.setBounds(new Rectangle(jLabel_PmDeclara.getX()+8, jLabel_PmDeclara.getY()+8, (jLabel_PmDeclara.getWidth()-all_width-16), jLabel_PmDeclara.getHeight()-16));
			jLabel_PmTitulo.setText("O promotor declara:");
			jLabel_PmTitulo.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre = new JLabel();
			jLabel_PmCumpre.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width,jLabel_PmDeclara.getY(), all_width,jLabel_Promotor.getHeight()));
			jLabel_PmCumpre.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmCumpre.setText("Cumpre actualmente");
			jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim = new JLabel();
			// Overlaps the heading by one pixel: y 55 and height 17, reaching the box bottom at
			// 72.
			jLabel_PmSim.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width,jLabel_PmDeclara.getY()+jLabel_PmCumpre.getHeight()-1, one_width, jLabel_PmDeclara.getHeight()-jLabel_PmCumpre.getHeight()+1));
			jLabel_PmSim.setText("Sim");
			jLabel_PmSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmSim.setFont(fmeFrame.letra_bold);
			jLabel_PmNao = new JLabel();
			// Columns step right by 43-1 = 42 pixels, giving Não at 539 and N/A at 581, which ends
			// at 624 on the box's right edge.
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
			// Bodies begin at 71, equal to get_promotor_top, with a default height of 33.
			jLabel_PmColSim.setBounds(new Rectangle(jLabel_PmSim.getX(),jLabel_PmSim.getY()+jLabel_PmSim.getHeight()-1, jLabel_PmSim.getWidth(),33));
			jLabel_PmColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColNao = new JLabel();
			jLabel_PmColNao.setBounds(new Rectangle(jLabel_PmNao.getX(),jLabel_PmNao.getY()+jLabel_PmNao.getHeight()-1, jLabel_PmNao.getWidth(),33));
			jLabel_PmColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColNA = new JLabel();
			jLabel_PmColNA.setBounds(new Rectangle(jLabel_PmNA.getX(),jLabel_PmNA.getY()+jLabel_PmNA.getHeight()-1, jLabel_PmNA.getWidth(),33));
			jLabel_PmColNA.setBorder(BorderFactory.createLineBorder(Color.black, 1));

			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(new Rectangle(box_left, jLabel_PmColNA.getY()+jLabel_PmColNA.getHeight()+6, box_width, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// Default height 206; set_promotor_size recomputes it from the notes.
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
	 * Builds a new handler each call and keeps it for print, titled and footed from the current
	 * page caption.
	 */
	public void print_page(){
		String pagina = fmeFrame.Paginas.getCaption();

		this.print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.05 times the panel width, 672 pixels at the default 640.
		print_handler.scaleToWidth((int)(1.05*this.jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(pagina);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(pagina);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	/**
	 * Relies on the handler from print_page, so print_page must run first.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex){
		return print_handler.print(g, pageFormat, pageIndex);
	}

	/**
	 * Clears CBData.CaractOperacao, the same object validar_pg checks.
	 */
	public void clear_page(){
		CBData.CaractOperacao.clear();
	}
	
	/**
	 * Groups CBData.CaractOperacao's validation, called with null, under this page's caption.
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp v_pg = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG4_ElegOperacao"));
		v_pg.add_grp(CBData.CaractOperacao.validar(null));
		return v_pg;
	}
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
