package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * One form page of three tables inside fixed, absolutely placed frames; the 1181 height is
 * repeated in getPreferredSize, initialize and the content pane, so a change to the page height
 * must touch all three.
 */
public class Frame_PG10_CaractLocais2 extends DefaultFrame implements Pagina_Base
{

	private static final long	serialVersionUID			= 1L;

	private JPanel				jContentPane				= null;

	private JTable_Tip			jTable						= null;

	private JTable_Tip			jTable_Especie				= null;

	private JTable_Tip			jTable_Preparacao			= null;

	private JTable_Tip			jTable_Instalacao			= null;

	private JTable_Tip			jTabel_InstalacaoAprov		= null;

	public static CBTabela_Preparacao		Preparacao				= null;

	public static CBTabela_Instalacao		Instalacao				= null;

	public static CBTabela_InstalacaoAprov	InstalacaoAprov			= null;

	private JPanel				jPanel_preparacao			= null;

	/* subtitulo do quadro da preparacao do terreno */
	public JLabel				jLabel_SubTitle21			= null;

	private JScrollPane			jScrollPane_Preparacao		= null;

	private JPanel				jPanel_Instalacao			= null;

	/* subtitulo do quadro da instalacao - plantacao / sementeira */
	public JLabel				jLabel_SubTitle211			= null;

	private JScrollPane			jScrollPane_Instalacao		= null;

	private JPanel				jPanel_InstalacaoAprov		= null;

	/* subtitulo do quadro da instalacao - aproveitamento da regeneracao natural */
	public JLabel				jLabel_SubTitle2111			= null;

	private JScrollPane			jScrollPane_InstalacaoAprov	= null;

	private Component			component					= null;

	private JPanel				jPanel_Header				= null;

	private JLabel				jLabel_title				= null;

	/**
	 * This is the default constructor
	 */
	public Frame_PG10_CaractLocais2()
	{
		super();

		initialize();
	}

	/**
	 * Dimensao preferida da pagina
	 */
	public Dimension getPreferredSize()
	{
		// Fixed size so the enclosing scroller reserves the whole page height; it must still cover
		// the lowest frame, which ends at 790 + 380 = 1170.
		return new Dimension(670, 1181);
	}

	private void initialize()
	{
		// Layout is null on every level, so each child keeps only the bounds given here; nothing
		// resizes with the window.
		this.setSize(new Dimension(670, 1181));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);

		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane()
	{

		// Built once and cached, so later calls return the same panel instead of adding the frames
		// a second time.
		if (jContentPane == null)
		{

			/*****************************************************************************
			 * Aba / Janela
			 */
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 1181));

			/*****************************************************************************
			 * Quadro - Preparacao do Terreno
			 */
			jContentPane.add(getJPanel_Preparacao(), null);

			/*****************************************************************************
			 * Quadro - Instalacao (Plantacao / Sementeira)
			 */
			jContentPane.add(getJPanel_Instalacao(), null);

			/*****************************************************************************
			 * Quadro - Instalacao (Aproveitamento da regeneracao natural)
			 */
			jContentPane.add(getJPanel_InstalacaoAprov(), null);

			/*****************************************************************************
			 * Header da Pagina
			 */
			jContentPane.add(getJPanel_Header(), null);
		}
		return jContentPane;
	}

	/**
	 * Limpa a pagina
	 */
	public void clear_page()
	{
		// Clears the shared data models in CBData, not the Swing tables; what the tables show
		// changes only through those models.
		CBData.Caract_Preparacao.clear();
		CBData.Caract_Instalacao.clear();
		CBData.Caract_InstalacaoAprov.clear();
	}

	/**
	 * Imprime a pagina
	 */
	public void print_page()
	{
		String page_name = fmeFrame.Paginas.getCaption();

		// A new print handler for each print, and print() uses whatever handler the last
		// print_page left, so print() must not run before print_page.
		print_handler = new CHPrint(this);
		print_handler.start();

		/* largura da tabela da instalacao + quadro */
		print_handler.dx_expand = jTable_Instalacao.getWidth() - jScrollPane_Instalacao.getWidth();
		// Example: a panel 639 wide with a table 700 wide inside a pane 612 wide gives 639 + 88 =
		// 727.
		int width = jPanel_Instalacao.getWidth() + print_handler.dx_expand;

		/* fazer scaling para compensar o resto da pagina */
		print_handler.scaleToWidth((int) (1.05 * width));

		/* margens da folha */
		print_handler.margem_x = 20;
		print_handler.margem_y = 50;

		/* rodape e cabecalho */
		print_handler.header = _lib.get_titulo(page_name);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(page_name);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		/* imprimir a pagina */
		print_handler.print_page();
	}

	/**
	 * Valida os dados da pagina
	 */
	public CHValid_Grp validar_pg()
	{
		// The key is the page id, so the errors are grouped under that page's caption; keep it
		// matching the name the page list knows.
		CHValid_Grp grp_valid_pg = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG10_CaractLocais2"));

		// Each table checks itself and its group is appended in page order, top to bottom.
		grp_valid_pg.add_grp(CBData.Caract_Preparacao.validar(null)); /* preparacao do terreno */
		grp_valid_pg.add_grp(CBData.Caract_Instalacao.validar(null)); /* instalacao - plantacao / sementeira */
		grp_valid_pg.add_grp(CBData.Caract_InstalacaoAprov.validar(null)); /* instalacao - aproveitamento da regeneracao natural */

		return grp_valid_pg;
	}

	/**
	 * Imprime a pagina
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Called by the printing system for each page index; returns whatever the handler built in
		// print_page.
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Criação do Quadro da Preparação do Terreno
	 * 
	 * @return JPanel - painel associado ao bloco físico da tabela da preparação do terreno
	 */
	private JPanel getJPanel_Preparacao()
	{

		// Frame 1 at y 56 under the header; its bottom edge at 416 must stay above frame 2, which
		// starts at 430.
		if (jPanel_preparacao == null)
		{
			/* criação do sub-titulo da preparacao do terreno */
			jLabel_SubTitle21 = new JLabel();
			jLabel_SubTitle21.setBounds(new Rectangle(12, 10, 157, 18));
			jLabel_SubTitle21.setText("Preparação do Terreno");
			jLabel_SubTitle21.setFont(fmeFrame.letra_titulo);

			jPanel_preparacao = new JPanel();
			jPanel_preparacao.setLayout(null);
			jPanel_preparacao.setName("Preparacao_Quadro");
			jPanel_preparacao.setBounds(new Rectangle(15, 56, 640, 360));
			jPanel_preparacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_preparacao.add(jLabel_SubTitle21, null);
			jPanel_preparacao.add(getJScrollPane_Preparacao(), null);
		}
		return jPanel_preparacao;
	}

	/**
	 * Parametrizacao do ScrollPane (barra deslizadora) da tabela da preparação do terreno
	 * 
	 * @return JScrollPane - painel associado ao bloco logico da tabela da preparação do terreno
	 */
	public JScrollPane getJScrollPane_Preparacao()
	{
		if (jScrollPane_Preparacao == null)
		{
			jScrollPane_Preparacao = new JScrollPane();
			// The same 612 x 298 bounds are used in all three frames.
			jScrollPane_Preparacao.setBounds(new Rectangle(15, 46, 612, 298));
			// Both bars are always shown so the viewport keeps one size whether the table fits or
			// not.
			jScrollPane_Preparacao.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Preparacao.setName("preparacao_ScrollPane");
			jScrollPane_Preparacao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

			jScrollPane_Preparacao.setViewportView(getJTable_Preparacao());
		}
		return jScrollPane_Preparacao;
	}
	/**
	 * Parametrizacao do JTables_Tip (estrutura da tabela da preparação do terreno)
	 * 
	 * 	@return JTable_Tip 
	 * 	
	 **/
	public JTable_Tip getJTable_Preparacao()
	{
		if (jTable_Preparacao == null)
		{
			// The table is given its own frame and calls getJPanel_Preparacao; that is safe only
			// because the frame field is set before getJScrollPane_Preparacao runs.
			jTable_Preparacao = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, getJPanel_Preparacao());
		}

		return jTable_Preparacao;
	}

	/**
	 * Criação do Quadro da Instalação (Plantação / Sementeira)
	 * 
	 * @return JPanel - painel associado ao bloco físico da tabela da instalação
	 */
	private JPanel getJPanel_Instalacao()
	{
		if (jPanel_Instalacao == null)
		{
			/* criação do sub-titulo da instalacao */
			jLabel_SubTitle211 = new JLabel();
			jLabel_SubTitle211.setBounds(new Rectangle(12, 10, 209, 18));
			jLabel_SubTitle211.setText("Instalação - Plantação / Sementeira ");
			jLabel_SubTitle211.setFont(fmeFrame.letra_titulo);

			jPanel_Instalacao = new JPanel();
			jPanel_Instalacao.setLayout(null);
			// Frame 2, y 430 to 777; frame 3 begins at 790.
			jPanel_Instalacao.setBounds(new Rectangle(15, 430, 639, 347));
			jPanel_Instalacao.setName("Instalacao_Quadro");
			jPanel_Instalacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Instalacao.add(jLabel_SubTitle211, null);
			jPanel_Instalacao.add(getJScrollPane_Instalacao(), null);
		}
		return jPanel_Instalacao;
	}

	/**
	 * Parametrização do ScrollPane (barra deslizadora) da tabela da instalação
	 * 
	 * @return JScrollPane - painel associado ao bloco lógico da tabela da instalação
	 */
	public JScrollPane getJScrollPane_Instalacao()
	{
		if (jScrollPane_Instalacao == null)
		{
			jScrollPane_Instalacao = new JScrollPane();
			jScrollPane_Instalacao.setBounds(new Rectangle(15, 46, 612, 298));
			jScrollPane_Instalacao.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Instalacao.setName("Instalacao_ScrollPane");
			jScrollPane_Instalacao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

			jScrollPane_Instalacao.setViewportView(getJTable_Instalacao());
		}
		return jScrollPane_Instalacao;
	}

	/**
	 * Parametrização do JTables_Tip (estrutura da tabela da instalação)
	 * 
	 * 	@return JTable_Tip 
	 * 	
	 **/
	public JTable_Tip getJTable_Instalacao()
	{
		if (jTable_Instalacao == null)
		{
			// Same order rule as the preparation table: jPanel_Instalacao must be set before this
			// runs, or the getter loops back into building a new frame.
			jTable_Instalacao = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, getJPanel_Instalacao());
		}

		return jTable_Instalacao;
	}

	/**
	 * Criação do Quadro da Instalação (Aproveitamento da regeneração natural)
	 * 
	 * @return JPanel - painel associado ao bloco físico da tabela do aproveitamento da regeneração natural
	 */
	private JPanel getJPanel_InstalacaoAprov()
	{
		if (jPanel_InstalacaoAprov == null)
		{
			/* criação do sub-titulo do aproveitamento da regeneracao natural */
			jLabel_SubTitle2111 = new JLabel();
			jLabel_SubTitle2111.setBounds(new Rectangle(12, 10, 284, 18));
			jLabel_SubTitle2111.setText("Instalação - Aproveitamento regeneração natural ");
			jLabel_SubTitle2111.setFont(fmeFrame.letra_titulo);

			jPanel_InstalacaoAprov = new JPanel();
			jPanel_InstalacaoAprov.setLayout(null);
			// Frame 3 ends at 1170, just inside the page height of 1181; a taller frame would be
			// clipped.
			jPanel_InstalacaoAprov.setBounds(new Rectangle(15, 790, 640, 380));
			jPanel_InstalacaoAprov.setName("InstalacaoAprov_Quadro");
			jPanel_InstalacaoAprov.setBorder(BorderFactory.createEtchedBorder());
			jPanel_InstalacaoAprov.add(jLabel_SubTitle2111, null);
			jPanel_InstalacaoAprov.add(getJScrollPane_InstalacaoAprov(), null);
		}
		return jPanel_InstalacaoAprov;
	}

	/**
	 * Parametrização do ScrollPane (barra deslizadora) da tabela do aproveitamento da regeneração natural
	 * 
	 * @return JScrollPane - painel associado ao bloco lógico da tabela do aproveitamento da regeneração natural
	 */
	public JScrollPane getJScrollPane_InstalacaoAprov()
	{
		if (jScrollPane_InstalacaoAprov == null)
		{
			jScrollPane_InstalacaoAprov = new JScrollPane();
			jScrollPane_InstalacaoAprov.setBounds(new Rectangle(15, 46, 612, 298));
			jScrollPane_InstalacaoAprov.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_InstalacaoAprov.setName("InstalacaoAprov_ScrollPane");
			jScrollPane_InstalacaoAprov.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

			jScrollPane_InstalacaoAprov.setViewportView(getJTable_InstalacaoAprov());
		}
		return jScrollPane_InstalacaoAprov;
	}

	/**
	 * Parametrização do JTables_Tip (estrutura da tabela do aproveitamento da regeneração natural)
	 * 
	 * 	@return JTable_Tip 
	 * 	
	 **/
	public JTable_Tip getJTable_InstalacaoAprov()
	{
		if (jTabel_InstalacaoAprov == null)
		{
			// The field has a different spelling from the other two tables, but it is the one
			// cached and returned here.
			jTabel_InstalacaoAprov = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, getJPanel_InstalacaoAprov());
		}

		return jTabel_InstalacaoAprov;
	}

	/* Cabecalho da pagina */
	private JPanel getJPanel_Header()
	{

		if (jPanel_Header == null)
		{
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			// The header band sits at y 14 above frame 1 and is added last, after the frames.
			jPanel_Header.setBounds(new Rectangle(15, 14, 640, 25));
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}
}
