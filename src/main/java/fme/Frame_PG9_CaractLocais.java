/*
 * Builds a fixed-size page with absolute positions: a header strip, a locations section and a
 * species section, each holding a scroll pane around a button-equipped JTable_Tip, and a
 * caption-only panel between the two sections. Each component is created lazily by its getter, and
 * initialize pulls in the whole tree through getJContentPane. clear_page and validar_pg act on
 * CBData.Caract_Locais and CBData.Caract_Especies, not on the widgets. print_page builds a new
 * CHPrint sized from the current widget widths, and print then delegates to that handler.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_PG9_CaractLocais extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_local = null;
	private JLabel jLabel_SubTitle = null;
	private JScrollPane jScrollPane_Locais = null;
	/**
	 * Table of the locations section; jTable_Especie is the table of the species section.
	 */
	private JTable_Tip jTable = null;
	private JTable_Tip jTable_Especie = null;
	private JTable_Tip jTable_Preparacao = null;
	private JTable_Tip jTable_Instalacao = null;
	private JTable_Tip jTabel_InstalacaoAprov = null;
	public static CBTabela_Locais Locais = null;
	public static CBTabela_Especies Especies = null;
	private JPanel jPanel = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_Especie = null;
	private JLabel jLabel_SubTitle2 = null;
	private JScrollPane jScrollPane_Especies = null;
	private Component component = null;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;

	public Frame_PG9_CaractLocais()
	{
		super();
		initialize();
	}

	/**
	 * Reports the same 670 by 963 size that initialize sets, so a container asking for the
	 * preferred size gets the fixed page dimensions.
	 */
	public Dimension getPreferredSize() { return new java.awt.Dimension(670, 963); }

	private void initialize()
   {
		/**
		 * This is where you initialize your new Frame.
		 */

      this.setSize(new Dimension(670, 963));
      // Calling getJContentPane here creates every panel, scroll pane and table at once, because
      // each getter builds its component on its first call.
      this.setContentPane(getJContentPane());
      
      this.setResizable(false);
      this.setBorder(null);
      // With a null layout every child keeps the bounds set in its getter, so resizing one panel
      // means moving the ones below it by hand: header y 14..39, locations 50..437, middle panel
      // 452..518, species 555..952, all within the 963 px height.
      getContentPane().setLayout(null);
      this.setDebugGraphicsOptions(0);
      this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

   private JPanel getJContentPane()
   {
      // Later calls return the same pane, so the children are added only once.
      if (jContentPane == null)
      {
         jContentPane = new JPanel();
		jContentPane.setLayout(null);
		jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jContentPane.setSize(new java.awt.Dimension(655,963));
		jContentPane.add(getJPanel_Locais(), null);
		jContentPane.add(getJPanel(), null);
		jContentPane.add(getJPanel_Especie(), null);
		jContentPane.add(getJPanel_Header(), null);
      }//end if

      return jContentPane;
   }//end method

	private JPanel getJPanel_Locais()
	 {
		if (jPanel_local == null)
		{
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 157, 18));
			jLabel_SubTitle.setText("Caracterização dos Locais");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_local = new JPanel();
			jPanel_local.setLayout(null);
			jPanel_local.setBounds(new Rectangle(15, 50, 640, 387));
			jPanel_local.setBorder(BorderFactory.createEtchedBorder());
			jPanel_local.setName("local_Quadro");
			jPanel_local.add(jLabel_SubTitle, null);
			// getJScrollPane_Locais calls getJTable_Locais, which calls back into this getter to
			// give the table the panel for its buttons; jPanel_local is already assigned at that
			// point, so the callback returns this panel instead of building a second one.
			jPanel_local.add(getJScrollPane_Locais(), null);
		}
		return jPanel_local;
	}
	 
	public void clear_page()
	{
	 // Only the data stores are cleared; the tables are not touched here.
	 CBData.Caract_Locais.clear();
   CBData.Caract_Especies.clear();
	}

	public void print_page()
	{
	 String caption = fmeFrame.Paginas.getCaption();
	 
	 print_handler = new CHPrint(this);
	 print_handler.start();
   // dx_expand is the table width minus the viewport width, e.g. a 700 px table in the 612 px
   // viewport gives 88, and a table narrower than the viewport gives a negative value.
   print_handler.dx_expand = jTable.getWidth()-jScrollPane_Locais.getWidth();                 //ajuste de largura do cabeçalho da tabela
   int w = jPanel.getWidth()+print_handler.dx_expand - 50;
   // Example: with jPanel 640 px wide and dx_expand 0, w = 590 and the page is scaled to width
   // (int)(1.1*590) = 649.
   print_handler.scaleToWidth((int)(1.1*w));
   
   print_handler.margem_x=20;
   print_handler.margem_y=20;

	 print_handler.header=_lib.get_titulo(caption);
	 
	 print_handler.footer_medida="Formulário PRODER";
	
	 print_handler.footer_pag=_lib.get_pagina(caption);
	 
	 // The promoter name shown in the footer is the value of the "nome" field of CBData.Promotor.
	 print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
	 
	print_handler.print_page();
	}

	public CHValid_Grp validar_pg()
	{
		// The group caption is looked up by the key "PG9_CaractLocais", while print_page uses the
		// caption of the current page.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG9_CaractLocais"));
		// Both validators get null, and their errors are merged with the locations errors first,
		// then the species errors.
		grp.add_grp(CBData.Caract_Locais.validar(null));                //objecto que compila a validação (todos os erros numa lista pré-definida)
		grp.add_grp(CBData.Caract_Especies.validar(null));
		return grp;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{		
		// Passes pageIndex unchanged to the handler built by the most recent print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	* This method initializes jScrollPane
	*
	* @return javax.swing.JScrollPane
	*/
	public JScrollPane getJScrollPane_Locais()
	{
		if (jScrollPane_Locais == null)
		{
			jScrollPane_Locais = new JScrollPane();
			// The pane starts 46 px into the panel, below the subtitle (y 10..28) and below the
			// button row that JTable_Tip.add_button places at y 11..33.
			jScrollPane_Locais.setBounds(new Rectangle(15, 46, 612, 329));
			jScrollPane_Locais.setViewportView(getJTable_Locais());
			jScrollPane_Locais.setName("Locais_ScrollPane");
			// The table uses AUTO_RESIZE_OFF, so any width beyond the 612 px viewport cannot be
			// scrolled to on screen; print_page measures that difference as dx_expand.
			jScrollPane_Locais.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Locais.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Locais;
	}

	/**
	* This method initializes jTable
	*
	* @return javax.swing.JTable
	*/
	public JTable_Tip getJTable_Locais()
	{
		if (jTable == null)
		{
			// The header is 60 px high, and STANDARD_BUTTONS creates all five row buttons on the
			// locations panel.
			jTable = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, getJPanel_Locais());
		}
		return jTable;
	}

	/**
	* This method initializes jPanel
	*
	* @return javax.swing.JPanel
	*/
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(13, 14, 436, 17));
			jLabel_SubTitle1.setText("CARACTERIIZAÇÃO DAS INTERVENÇÕES : REFLORESTAÇÃO E FLORESTAÇÃO");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// This panel holds only a caption and has no table.
			jPanel.setBorder(fmeFrame.bordo_gravado);
			jPanel.setLocation(new Point(15, 452));
			jPanel.setSize(new Dimension(640, 66));
			jPanel.add(jLabel_SubTitle1, null);
		}
		return jPanel;
	}

	/**
	* This method initializes jPanel_Especie
	*
	* @return javax.swing.JPanel
	*/
	private JPanel getJPanel_Especie()
	{
		if (jPanel_Especie == null)
		{
			jLabel_SubTitle2 = new JLabel();
			jLabel_SubTitle2.setBounds(new Rectangle(12, 10, 157, 18));
			jLabel_SubTitle2.setText("Espécies a Instalar");
			jLabel_SubTitle2.setFont(fmeFrame.letra_titulo);
			jPanel_Especie = new JPanel();
			jPanel_Especie.setLayout(null);
			jPanel_Especie.setName("Especie_Quadro");
			jPanel_Especie.setBounds(new Rectangle(15, 555, 640, 397));
			jPanel_Especie.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Especie.add(jLabel_SubTitle2, null);
			// As with the locations panel, the table built here calls back into getJPanel_Especie,
			// which then returns the panel already assigned above.
			jPanel_Especie.add(getJScrollPane_Especies(), null);
		}
		return jPanel_Especie;
	}

	/**
	* This method initializes jScrollPane_Especies
	*
	* @return javax.swing.JScrollPane
	*/
	public  JScrollPane getJScrollPane_Especies()
	{
		if (jScrollPane_Especies == null)
		{
			jScrollPane_Especies = new JScrollPane();
			jScrollPane_Especies.setBounds(new Rectangle(15, 46, 612, 335));
			jScrollPane_Especies.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Especies.setName("Especies_ScrollPane");
			jScrollPane_Especies.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Especies.setViewportView(getJTable_Especies());
		}
		return jScrollPane_Especies;
	}

	/**
	* This method initializes jTable_Especie
	*
	* @return javax.swing.JTable
	*/
	public  JTable_Tip getJTable_Especies()
	{
		if (jTable_Especie == null)
		{
			// The same setup as the locations table, but the buttons go on the species panel.
			jTable_Especie = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, getJPanel_Especie());
		}
		return jTable_Especie;
	}

	/**
	* This method initializes jPanel_Header
	*
	* @return javax.swing.JPanel
	*/
	private JPanel getJPanel_Header()
	{
		if (jPanel_Header == null)
		{
		  jLabel_title = new JLabel();
		  jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
		  jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBounds(new Rectangle(15, 14, 640, 25));
      jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}
  
}
