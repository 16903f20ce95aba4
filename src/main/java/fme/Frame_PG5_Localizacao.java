/*
 * Builds one page of a Swing form with absolute coordinates (null layouts). Each component is
 * created lazily by a getter that caches it in a field on the first call. The content pane holds
 * only the header and the investment-dates panel; the other section panels exist only once their
 * getters are called. Checkbox listeners write flags into the shared CBData records
 * (RegistoLocalizacao, Doc1, LocalInvestimentos column editability) and reach into the
 * PG12_Premios page, then call updateItemsLocation and updatePanelLocation to restack what
 * changed. print forwards to the handler that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Silences the unchecked warnings from the raw HashMap taken by set_params and from the raw
 * JComboBox fields.
 */
@SuppressWarnings("unchecked")
public class Frame_PG5_Localizacao extends DefaultFrame implements Pagina_Base
{
	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	private JPanel jPanel_Promotor = null;
	
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_PmTitulo = null;
	private JLabel jLabel_PmCumpre	= null;
	private JLabel jLabel_PmSim	= null;
	private JLabel jLabel_PmNao	= null;
	private JLabel jLabel_PmNA = null;
	private JLabel jLabel_PmColSim = null;

	
	
	/**
	 * Shared layout constants; of these only one_width is read in this class, as the width of
	 * every "Não" and "N/A" header cell.
	 */
	public static final int box_left = 14;
	public static final int box_width = 610;
	public static final int one_width = 43;
	public static final int all_width = 127; 

	/**
	 * Set by set_params from the "ambito" parameter, or to "" when that key is missing.
	 */
	public String ambito = null;

	private int my_height = 1500;
	private int my_width = 670;

	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;

	private JLabel jLabel_1 = null;
	private JTextField jTextField_desigFlorestal = null;
	private JLabel jLabel_Nuts2 = null;
	private JTextField jTextField_NutsIID = null;
	private JLabel jLabel_Nuts3 = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Prof = null;
	private JTextField jTextField_Prof = null;
	private JPanel jPanel_panel2 = null;
	private JLabel jLabel_PmTitulo1 = null;
	private JLabel jLabel_PmCumpre1	= null;
	private JLabel jLabel_PmSim1	= null;
	private JLabel jLabel_PmNao1	= null;
	private JLabel jLabel_PmNA1	= null;
	private JLabel jLabel_PmColSim1	= null;
	private JLabel jLabel_11 = null;
	private JLabel jLabel_sim = null;
	private JLabel jLabel_nao = null;
	private JCheckBox jCheckBox_sim = null;
	private JCheckBox jCheckBox_nao = null;
	private JCheckBox jCheckBox_Clear = null;
	private JLabel jLabel_desgn = null;
	private JTextField jTextField_designZIF = null;
	private JLabel jLabel_diploma = null;
	private JLabel jLabel_pgf = null;
	private JLabel jLabel_sim1 = null;
	private JLabel jLabel_nao1 = null;
	private JLabel jLabel_ref = null;
	private JTextField jTextField_ZIF_PGFRef = null;
	private JCheckBox jCheckBox_PGFSim = null;
	private JCheckBox jCheckBox_PGFNao = null;
	private JCheckBox jCheckBox_PGFClear = null;
	public JPanel jPanel_panel3 = null;
	private JLabel jLabel_PmTitulo11 = null;
	private JLabel jLabel_PmCumpre11	= null;
	private JLabel jLabel_PmSim11	= null;
	private JLabel jLabel_PmNao11	= null;
	private JLabel jLabel_PmNA11	= null;
	private JLabel jLabel_PmColSim11	= null;
	private JLabel jLabel_pgf1 = null;
	private JLabel jLabel_sim11 = null;
	private JLabel jLabel_nao11 = null;
	private JLabel jLabel_reabilit = null;
	private JCheckBox jCheckBox_ReabilitaPovoa = null;
	private JCheckBox jCheckBox_ReabilitaHabitat = null;
	private JCheckBox jCheckBox_Refloresta = null;
	private JPanel jPanel_subaccao2321 = null;
	private JPanel jPanel_panel21 = null;
	private JLabel jLabel_PmTitulo12 = null;
	private JLabel jLabel_PmCumpre12	= null;
	private JLabel jLabel_PmSim12	= null;
	private JLabel jLabel_PmNao12	= null;
	private JLabel jLabel_PmNA12	= null;
	private JLabel jLabel_PmColSim12	= null;
	private JLabel jLabel_112 = null;
	private JLabel jLabel = null;
	public JCheckBox jCheckBox_SubAccao2321 = null;
	public JPanel jPanel_panel31 = null;
	private JLabel jLabel_PmTitulo111 = null;
	private JLabel jLabel_PmCumpre111	= null;
	private JLabel jLabel_PmSim111	= null;
	private JLabel jLabel_PmNao111	= null;
	private JLabel jLabel_PmNA111	= null;
	private JLabel jLabel_PmColSim111	= null;
	public JPanel jPanel_subaccaoAgricolas = null;
	public JLabel jLabel_pgf11 = null;
	private JLabel jLabel_sim111 = null;
	private JLabel jLabel_nao111 = null;
	private JLabel jLabel_reabilit1 = null;
	private JLabel jLabel1 = null;
	public JCheckBox jCheckBox_SubAccao2322 = null;
	private JTextField jTextField_DimesaoPGFAgricola = null;
	private JCheckBox jCheckBox_FlorestaPGF_AFN = null;


	
	private JLabel jLabel_reabilit11 = null;
	private JTextField jTextField_ReferenciaAgricola = null;

	private JCheckBox jCheckBox_FlorestacaoAgricola = null;
	
	/**
	 * Section panels that updatePanelLocation stacks vertically; the last entry decides
	 * getPreferredSize and the frame height. Only jPanel_panel2111 is ever added in this class, so
	 * the code that reads the last element depends on that single entry being present.
	 */
	private final Vector<JPanel> panels = new Vector<JPanel>();
	/**
	 * Sub-panels that updateItemsLocation stacks at x=11 with 10-pixel gaps; the constructor
	 * forces each one to 28 pixels high first. Nothing in this class adds entries, so during
	 * construction both loops over it do no work.
	 */
	public final Vector<JPanel> items = new Vector<JPanel>();
	private JLabel jLabel_pgf111 = null;
	private JCheckBox jCheckBox_FlorestacaoAbandonadas = null;
	private JPanel jPanel_subaccaoAbandonadas = null;
	private JLabel jLabel_sim1111 = null;
	private JLabel jLabel_nao1111 = null;
	private JLabel jLabel_reabilit12 = null;
	private JTextField jTextField_PGFAbandonadas = null;
	private JCheckBox jCheckBox_FlorestaPGF_AFNAbandonadas = null;
	private JLabel jLabel_reabilit111 = null;
	private JTextField jTextField_ReferenciaAbandonadas = null;

	private JLabel jLabel_pgf1111 = null;
	private JCheckBox jCheckBox_FlorestacaoFlorestais = null;
	private JPanel jPanel_subaccaoFlorestacaoFlorestais = null;
	private JLabel jLabel_sim11111 = null;
	private JLabel jLabel_nao11111 = null;
	private JLabel jLabel_reabilit121 = null;
	private JTextField jTextField_PGFFlorestais = null;
	private JCheckBox jCheckBox_FlorestaPGF_AFNFlorestais = null;
	private JLabel jLabel_reabilit1111 = null;
	private JTextField jTextField_ReferenciaFlorestais = null;

	private JLabel jLabel_pgf11111 = null;
	private JCheckBox jCheckBox_FlorestacaoAgroFlorestais = null;
	private JPanel jPanel_subaccaoFlorestacaoAgroFlorestais = null;
	private JLabel jLabel_sim111111 = null;
	private JLabel jLabel_nao111111 = null;
	private JComboBox jTextField_EspeciePrincipalAgroFlorestais = null;
	private JCheckBox jCheckBox_InstalacaoPastagemSim = null;
	private JLabel jLabel_reabilit11111 = null;

	private JPanel jPanel_panel2111 = null;
	private JLabel jLabel_PmTitulo1211 = null;
	private JLabel jLabel_PmCumpre1211	= null;
	private JLabel jLabel_PmSim1211	= null;
	private JLabel jLabel_PmNao1211	= null;
	private JLabel jLabel_PmNA1211	= null;
	private JLabel jLabel_PmColSim1211	= null;
	private JLabel jLabel_11211 = null;
	private JLabel jLabel_1121111 = null;
	private JLabel jLabel_1121112 = null;
	private JTextField jTextField_InvestimentoTotal = null;
	private JFormattedTextField jTextField_DataInicioInvestimento = null;
	private JFormattedTextField jTextField_DataFimInvestimento = null;

	private JTable_Tip jTable_qca = null;
	private JPanel jPanel_qca = null;
	private JLabel jLabel_Hist = null;
	private JCheckBox jCheckBox_apoioQCA_Sim = null;
	private JCheckBox jCheckBox_apoioQCA_Nao = null;
	private JScrollPane jScrollPane = null;
	
	public static CBTabela_Localizacao localizacao = null; 
	
	private JLabel jLabel_reabilit111111 = null;
	private JCheckBox jCheckBox_InstalacaoPastagemNao = null;
	private final Vector<String> selectedInvest      = new Vector<String>();
	private JPanel jPanel_Reflorestacao = null;
	private JLabel jLabel_sim1112 = null;
	private JLabel jLabel_nao1112 = null;
	private JLabel jLabel_reabilit13 = null;
	private JTextField jTextField_DimesaoPGFReflor = null;
	private JComboBox jTextField_EspeciePrincipalReflor = null;
	private JCheckBox jCheckBox_ReflorPGF_AFN = null;
	private JLabel jLabel_reabilit112 = null;
	private JTextField jTextField_ReferenciaReflor = null;
	private JPanel jPanel_Diploma = null;
	private JTextField jTextField_Diploma1 = null;
	private JLabel jLabel_Diploma1 = null;
	private JTextField jTextField_Diploma2 = null;
	private JLabel jLabel_Diploma2 = null;
	private JTextField jTextField_Diploma3 = null;
	private JLabel jLabel_Diploma3 = null;
	private JFormattedTextField jTextField_Diploma4 = null;
	public DocButton jButton_zif;

	public  JLabel jLabel2 = null;
	private ButtonGroup jButtonGroup_PessoaSingular = null;

	public JCheckBox jCheckBox_PessoaSingularSim = null;
	public JCheckBox jCheckBox_PessoaSingularNao = null;
	/**
	 * Hidden third member of the first Pessoa Singular button group. Once any member of a
	 * ButtonGroup is selected, selecting another member deselects the rest. Selecting this box by
	 * code therefore clears the visible Sim/Não pair.
	 */
	public JCheckBox jCheckBox_PessoaSingularClear = new JCheckBox();
	public JLabel jLabel3 = null;
	private ButtonGroup jButtonGroup_PessoaSingular2 = null;

	public JCheckBox jCheckBox_PessoaSingularSim2 = null;
	
	public JCheckBox jCheckBox_PessoaSingularNao2 = null;
	
	/**
	 * Same clearing role as jCheckBox_PessoaSingularClear, but for the second (pessoa colectiva)
	 * Sim/Não pair.
	 */
	public JCheckBox jCheckBox_PessoaSingularClear2 = new JCheckBox();
	
	private JTextField jTextField_ZIF_PGFDim = null;
	private JLabel jLabel_Dim = null;
	public  JLabel jLabel21 = null;
	private JLabel jLabel_pgf2 = null;
	private JCheckBox jCheckBox_PGFapresentado = null;

	/**
	 * Clearing member for the ZIF Sim/Não group built by getJButtonGroup_ZIF; it is never added to
	 * a panel, so the user can't see it.
	 */
	public JCheckBox jCheckBox_ZIFClear = new JCheckBox();
	private ButtonGroup jButtonGroup_ZIF = null;
	private JLabel jLabel_nProdutores2321 = null;
	private JLabel jLabel_nProdutores2322 = null;
	private JPanel jPanel_nProdutores2322  = null;
	private JTextField jTextField_nProdutores2321 = null;
	private JTextField jTextField_nProdutores2322 = null;

	/**
	 * Builds the frame, then fixes panel heights before the final restack. updatePanelLocation has
	 * to run last because it reads the heights set on the lines above it.
	 */
	public Frame_PG5_Localizacao()
	{
		initialize();
		// Every item is forced to its collapsed 28-pixel height before updateItemsLocation places
		// them; the items vector is still empty at this point.
		for(JPanel i:items)i.setSize(i.getWidth(),28);
		updateItemsLocation();
		// Calling this getter also creates the reflorestation children, including
		// jCheckBox_ReflorPGF_AFN, which the Refloresta listener uses directly through the field.
		// The panel is then squeezed to 640×1.
		getJPanel_Reflorestacao().setSize(640,1);
		// getJPanel_panel3 returns the panel 34 high. It is set to 135 here and to 35 on the next
		// line; the last call wins, so panel3 ends at 640×35.
		getJPanel_panel3().setSize(640, 135);
		jPanel_panel3.setSize(jPanel_panel3.getWidth(),35);
		// With panels holding only jPanel_panel2111 at (15, 50), size 641×88, the loop body never
		// runs. The frame height becomes 50 + 88 = 138, replacing the 1780 set in initialize.
		updatePanelLocation();
	}

	public void set_params(HashMap params)
	{
		// The superclass stores the map first. The cast below throws ClassCastException if
		// "ambito" maps to something other than a String.
		super.set_params(params);
		ambito = (params.get("ambito") == null ? "" : (String)params.get("ambito"));
	}
	
	public Dimension getPreferredSize()
	{
		// Height is the bottom edge of the last stacked panel plus a 30-pixel margin. With only
		// jPanel_panel2111 (y=50, height 88) this gives 670×168. If panels were empty,
		// elementAt(-1) would throw ArrayIndexOutOfBoundsException.
		return new Dimension(my_width,panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight()+30);
	}

	private void initialize() 
	{
		// This 1780-pixel height is temporary: the constructor's closing updatePanelLocation call
		// replaces it with the bottom of the last panel.
		this.setSize(670, 1780);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout makes every child keep exactly the bounds its getter gives it, which is
		// why every getter in this class sets coordinates by hand.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

	}
	
	
	
	/**
	 * Places each item just under the previous one: x=11, y = previous y + previous height + 10.
	 * For example, an item at y=35 that is 28 high puts the next item at y=73. Item 0 is never
	 * moved, so it anchors the stack. Only locations change here, so callers must resize an item
	 * before calling this method.
	 */
	public void updateItemsLocation()
	{
		for(int k=1;k<items.size();k++)
		{
			items.elementAt(k).setLocation(11,items.elementAt(k-1).getY()+items.elementAt(k-1).getHeight()+10);
		}
	}
	
	private JPanel getJContentPane() 
	{
		// Built once. Only the header and jPanel_panel2111 are attached; jPanel_panel2111 is also
		// registered as the first entry of panels, which drives layout, preferred size and print
		// scaling.
		if (jContentPane == null) 
		{
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 1500));
			jContentPane.add(getJPanel_Header(), null);
			jContentPane.add(getJPanel_panel2111(), null);
			// Adds the field rather than a getter result. This works only because
			// getJPanel_panel2111, called on the line above, has just assigned it.
			panels.add(jPanel_panel2111);
		}
		return jContentPane;
	}

	public JPanel getjPanel_Promotor() 
	{
		// Builds the location block: a title, an editable exploration-designation field, and
		// read-only NUTS II, NUTS III and PROF fields, under the same "O promotor declara" grid of
		// header labels that each section panel repeats.
		if (jPanel_Promotor == null) 
		{
			jLabel_Prof = new JLabel();
			jLabel_Prof.setBounds(new Rectangle(12, 97, 34, 14));
			jLabel_Prof.setText("PROF");
			jLabel_Prof.setFont(fmeFrame.letra);
			jLabel_Nuts3 = new JLabel();
			jLabel_Nuts3.setBounds(new Rectangle(210, 70, 42, 14));
			jLabel_Nuts3.setText("NUTS III");
			jLabel_Nuts3.setFont(fmeFrame.letra);
			jLabel_Nuts2 = new JLabel();
			jLabel_Nuts2.setBounds(new Rectangle(11, 70, 36, 16));
			jLabel_Nuts2.setText("NUTS II");
			jLabel_Nuts2.setFont(fmeFrame.letra);
			jLabel_1 = new JLabel();
			jLabel_1.setBounds(new Rectangle(10, 42, 186, 19));
			jLabel_1.setText("Designação da exploração florestal");
			jLabel_1.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 88, 18));
			jLabel_Promotor.setText("LOCALIZAÇÃO");
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jLabel_PmTitulo = new JLabel();
			jLabel_PmTitulo.setText("O promotor declara:");
			jLabel_PmTitulo.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre = new JLabel();
			jLabel_PmCumpre.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmCumpre.setText("Cumpre actualmente");
			jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmSim = new JLabel();
			jLabel_PmSim.setText("Sim");
			jLabel_PmSim.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmSim.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmSim.setFont(fmeFrame.letra_bold);
			jLabel_PmNao = new JLabel();
			// Each header cell starts at the previous cell's x + width − 1, so adjacent 1-pixel
			// borders overlap into a single line. A cell placed this way copies its y and height
			// from its left neighbour, so the neighbour must get its bounds first.
			jLabel_PmNao.setBounds(new Rectangle(jLabel_PmSim.getX() + jLabel_PmSim.getWidth() - 1, jLabel_PmSim.getY(), one_width, jLabel_PmSim.getHeight()));
			jLabel_PmNao.setText("Não");
			jLabel_PmNao.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNao.setFont(fmeFrame.letra_bold);
			jLabel_PmNA = new JLabel();
			jLabel_PmNA.setBounds(new Rectangle(jLabel_PmNao.getX() + jLabel_PmNao.getWidth() - 1, jLabel_PmNao.getY(), one_width, jLabel_PmNao.getHeight()));
			jLabel_PmNA.setText("N/A");
			jLabel_PmNA.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNA.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNA.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim = new JLabel();
			// The column under "Sim" starts one pixel above the bottom of the "Sim" cell, sharing
			// that border line, and is 33 pixels tall.
			jLabel_PmColSim.setBounds(new Rectangle(jLabel_PmSim.getX(), jLabel_PmSim.getY() + jLabel_PmSim.getHeight() - 1, jLabel_PmSim.getWidth(), 33));
			jLabel_PmColSim.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 125));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor , null);
			jPanel_Promotor.add(jLabel_PmTitulo , null);
			jPanel_Promotor.add(jLabel_PmCumpre	, null);
			jPanel_Promotor.add(jLabel_PmSim	, null);
			jPanel_Promotor.add(jLabel_PmNao	, null);
			jPanel_Promotor.add(jLabel_PmNA		, null);
			jPanel_Promotor.add(jLabel_PmColSim	, null);
			jPanel_Promotor.add(jLabel_1		, null);
			jPanel_Promotor.add(getJTextField_desigFlorestal(), null);
			jPanel_Promotor.add(jLabel_Nuts2	, null);
			jPanel_Promotor.add(getJTextField_NutsIID(), null);
			jPanel_Promotor.add(jLabel_Nuts3	, null);
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Prof	, null);
			jPanel_Promotor.add(getJTextField_Prof(), null);
		}
		return jPanel_Promotor;
	}
	
	public void updatePanelLocation()
	{
		// Stacks panels from index 1 onward at x=15, each 10 pixels below the bottom of the one
		// before; panel 0 keeps its own position. For example, a panel at y=50 that is 88 high
		// puts a 35-high panel at y=148.
		for(int k=1;k<panels.size();k++)
			panels.elementAt(k).setLocation(15,panels.elementAt(k-1).getY()+panels.elementAt(k-1).getHeight()+10);
		// The frame height then ends exactly at the bottom of the last panel, with no margin;
		// getPreferredSize adds 30 on top of the same figure. In the example above the frame
		// becomes 183 high.
		setSize(getWidth(),panels.elementAt(panels.size()-1).getY()+panels.elementAt(panels.size()-1).getHeight());
	}
	

	public void print_page()
	{
		// The current page caption feeds both the printed header title and the page-number footer.
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the printout to 5% more than the width of jPanel_panel2111: 1.05 × 641 = 673.05,
		// truncated to 673 by the int cast.
		print_handler.scaleToWidth((int)(1.05*jPanel_panel2111.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter footer shows the "nome" value of the promoter record.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Forwards to the handler created in print_page, so margins, scale, header and footers
		// come from the last print_page call.
		return print_handler.print(g,pf,pageIndex);
	}

	public void clear_page()
	{
		// The ZIF attach button is reached through the record's PAG reference and disabled before
		// the record itself is cleared.
		CBData.RegistoLocalizacao.PAG.getJButtonZIF().setEnabled(false);
		CBData.RegistoLocalizacao.clear();
	}

	
		
	public CHValid_Grp validar_pg()
	{
		// The group is titled with this page's caption; its only content comes from
		// RegistoLocalizacao.validar().
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG5_Localizacao"));
		grp.add_grp(CBData.RegistoLocalizacao.validar());
		return grp;
	}
	
	
	private JPanel getJPanel_Header()
	{
		// Heading strip at (15, 15), 640×25, above the stacked sections.
		if (jPanel_Header == null) 
		{
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);
			jPanel_Header.setBounds(new Rectangle(15, 15, 640, 25));
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}
	public JTextField getJTextField_desigFlorestal()
	{
		if (jTextField_desigFlorestal == null) {
			jTextField_desigFlorestal = new JTextField();
			jTextField_desigFlorestal.setBounds(new Rectangle(196, 42, 431, 19));
			jTextField_desigFlorestal.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_desigFlorestal;
	}
	public JTextField getJTextField_NutsIID() {
		// The NUTS and PROF fields are not editable by the user, so their text can only be set by
		// code.
		if (jTextField_NutsIID == null) {
			jTextField_NutsIID = new JTextField();
			jTextField_NutsIID.setBounds(new Rectangle(47, 70, 150, 16));
			jTextField_NutsIID.setForeground(Color.BLACK);
			jTextField_NutsIID.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIID.setEditable(false);
			jTextField_NutsIID.setFont(fmeFrame.letra);
		}
		return jTextField_NutsIID;
	}
	public JTextField getJTextField_NutsIIID() {
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBounds(new Rectangle(252, 70, 120, 16));
			jTextField_NutsIIID.setForeground(Color.BLACK);
			jTextField_NutsIIID.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
		}
		return jTextField_NutsIIID;
	}
	public JTextField getJTextField_Prof() {
		if (jTextField_Prof == null) {
			jTextField_Prof = new JTextField();
			jTextField_Prof.setBounds(new Rectangle(47, 97, 150, 16));
			jTextField_Prof.setForeground(Color.BLACK);
			jTextField_Prof.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Prof.setFont(fmeFrame.letra);
			jTextField_Prof.setEditable(false);
		}
		return jTextField_Prof;
	}

	private JPanel getJPanel_panel2()
	{
		// Builds the ZIF block: the Sim/Não boxes, the ZIF designation field, and the
		// creation-diploma line spread across four fields and three small labels. The grid labels
		// reuse the same overlap pattern as the other section panels.
		if (jPanel_panel2 == null)
		{
			jLabel_Diploma3 = new JLabel();
			jLabel_Diploma3.setBounds(new Rectangle(360, 74, 40, 17));
			jLabel_Diploma3.setText("data:");
			jLabel_Diploma3.setFont(fmeFrame.letra_pequena);
			jLabel_Diploma2 = new JLabel();
			jLabel_Diploma2.setBounds(new Rectangle(264, 74, 15, 17));
			jLabel_Diploma2.setText(" /");
			jLabel_Diploma2.setFont(fmeFrame.letra_pequena);
			jLabel_Diploma1 = new JLabel();
			jLabel_Diploma1.setBounds(new Rectangle(180, 74, 23, 17));
			jLabel_Diploma1.setText(" N.º");
			jLabel_Diploma1.setFont(fmeFrame.letra_pequena);
			jLabel_ref = new JLabel();
			jLabel_ref.setText("Referência");
			jLabel_ref.setBounds(new Rectangle(225, 47, 63, 17));
			jLabel_ref.setFont(fmeFrame.letra);
			jLabel_nao1 = new JLabel();
			jLabel_nao1.setText("Não");
			jLabel_nao1.setBounds(new Rectangle(143, 40, 22, 16));
			jLabel_nao1.setFont(fmeFrame.letra);
			jLabel_sim1 = new JLabel();
			jLabel_sim1.setText("Sim");
			jLabel_sim1.setBounds(new Rectangle(143, 18, 28, 15));
			jLabel_sim1.setFont(fmeFrame.letra);
			jLabel_pgf = new JLabel();
			jLabel_pgf.setText("PGF aprovado pela AFN:  ");
			jLabel_pgf.setBounds(new Rectangle(11, 10, 129, 14));
			jLabel_pgf.setFont(fmeFrame.letra);
			jLabel_diploma = new JLabel();
			jLabel_diploma.setBounds(new Rectangle(10, 74, 97, 17));
			jLabel_diploma.setText("Diploma de criação:");
			jLabel_diploma.setFont(fmeFrame.letra);
			jLabel_desgn = new JLabel();
			jLabel_desgn.setBounds(new Rectangle(10, 44, 61, 17));
			jLabel_desgn.setText("Designação");
			jLabel_desgn.setFont(fmeFrame.letra);
			jLabel_nao = new JLabel();
			jLabel_nao.setBounds(new Rectangle(270, 14, 33, 19));
			jLabel_nao.setText("Não");
			jLabel_nao.setFont(fmeFrame.letra);

			jLabel_sim = new JLabel();
			jLabel_sim.setBounds(new Rectangle(195, 14, 47, 19));
			jLabel_sim.setText("Sim");
			jLabel_sim.setFont(fmeFrame.letra);
			jLabel_11 = new JLabel();
			jLabel_11.setBounds(new Rectangle(10, 14, 186, 19));
			jLabel_11.setText(" Inserção em ZIF ");
			jLabel_11.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim1 = new JLabel();
			jLabel_PmNA1 = new JLabel();
			jLabel_PmNao1 = new JLabel();
			jLabel_PmNA1.setBounds(new Rectangle(jLabel_PmNao1.getX() + jLabel_PmNao1.getWidth() - 1, jLabel_PmNao1.getY(), one_width, jLabel_PmNao1.getHeight()));
			jLabel_PmNA1.setText("N/A");
			jLabel_PmNA1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNA1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNA1.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1 = new JLabel();
			jLabel_PmSim1.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmSim1.setText("Sim");
			jLabel_PmSim1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmColSim1.setBounds(new Rectangle(jLabel_PmSim1.getX(), jLabel_PmSim1.getY() + jLabel_PmSim1.getHeight() - 1, jLabel_PmSim1.getWidth(), 33));
			jLabel_PmColSim1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao1.setBounds(new Rectangle(jLabel_PmSim1.getX() + jLabel_PmSim1.getWidth() - 1, jLabel_PmSim1.getY(), one_width, jLabel_PmSim1.getHeight()));
			jLabel_PmNao1.setText("Não");
			jLabel_PmNao1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNao1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao1.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1 = new JLabel();
			jLabel_PmCumpre1.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmCumpre1.setText("Cumpre actualmente");
			jLabel_PmCumpre1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmTitulo1 = new JLabel();
			jLabel_PmTitulo1.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo1.setText("O promotor declara:");
			jPanel_panel2 = new JPanel();
			jPanel_panel2.setLayout(null);
			jPanel_panel2.setBounds(new Rectangle(15, 183, 640, 107));
			jPanel_panel2.setBorder(BorderFactory.createEtchedBorder());
			jPanel_panel2.add(jLabel_PmTitulo1, null);
			jPanel_panel2.add(jLabel_PmCumpre1	, null);
			jPanel_panel2.add(jLabel_PmSim1	, null);
			jPanel_panel2.add(jLabel_PmNao1	, null);
			jPanel_panel2.add(jLabel_PmNA1		, null);
			jPanel_panel2.add(jLabel_PmColSim1	, null);
			jPanel_panel2.add(jLabel_11, null);
			jPanel_panel2.add(jLabel_sim, null);
			jPanel_panel2.add(jLabel_nao, null);
			jPanel_panel2.add(getJCheckBox_ZIFSim(), null);
			jPanel_panel2.add(getJCheckBox_ZIFNao(), null);
			jPanel_panel2.add(jLabel_desgn, null);
			jPanel_panel2.add(this.getJTextField_designZIF(), null);
			jPanel_panel2.add(jLabel_diploma, null);
			jPanel_panel2.add(getJTextField_Diploma1(), null);
			jPanel_panel2.add(jLabel_Diploma1, null);
			jPanel_panel2.add(getJTextField_Diploma2(), null);
			jPanel_panel2.add(jLabel_Diploma2, null);
			jPanel_panel2.add(getJTextField_Diploma3(), null);
			jPanel_panel2.add(jLabel_Diploma3, null);
			jPanel_panel2.add(getJTextField_Diploma4(), null);
		}
		return jPanel_panel2;
	}
	
	private ButtonGroup getJButtonGroup_ZIF()
	{
		// Groups ZIF Sim, Não and the hidden clearing box so at most one is selected. The two
		// visible boxes must already exist: ButtonGroup.add skips null, so an earlier call would
		// leave them ungrouped.
		if (jButtonGroup_ZIF == null)
		{
			jButtonGroup_ZIF = new ButtonGroup();
			jButtonGroup_ZIF.add(jCheckBox_sim);
			jButtonGroup_ZIF.add(jCheckBox_nao);
			jButtonGroup_ZIF.add(jCheckBox_ZIFClear);		
		}
		return jButtonGroup_ZIF;
	}

	public JCheckBox getJCheckBox_ZIFSim()
	{
		if (jCheckBox_sim == null) {
			jCheckBox_sim = new JCheckBox();
			jCheckBox_sim.setBounds(new Rectangle(217, 14, 25, 19));
			// Handles ZIF Sim clicks; the value stored in state decides the editability of
			// investment-table column 14 at the end.
			jCheckBox_sim.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					boolean state = false;
					if (jCheckBox_sim.isSelected())
					{
						state = true;
						jCheckBox_nao.setSelected(false);
						// The attach button is enabled only when ZIF is Sim, PGF is Não and the
						// promoter's tipologia is "003" (case ignored). The PGF Não listener
						// checks the same pair from its side, so the order in which the user ticks
						// them doesn't matter.
						if (getJCheckBox_PGFNao().isSelected())
						{
							if (CBData.Promotor.getByName("tipologia").v.equalsIgnoreCase("003")) getJButtonZIF().setEnabled(true);
						}
						else
						{
							// Any other combination drops the stored attachment and disables the
							// button, so an attachment never outlives the choices that allowed it.
							CBData.RegistoLocalizacao.getByName("botaoAnexo").clear();
							getJButtonZIF().setEnabled(false);
						}
					}
					else
					{
						state = false;
						CBData.RegistoLocalizacao.getByName("botaoAnexo").clear();
						getJButtonZIF().setEnabled(false);
					}
					// Column 14 of LocalInvestimentos is editable exactly while ZIF Sim is
					// selected.
					CBData.LocalInvestimentos.cols[14].editable =  state;
				}
			});
		}
		return jCheckBox_sim;
	}
	
	public JCheckBox getJCheckBox_ZIFNao()
	{
		if (jCheckBox_nao == null) {
			jCheckBox_nao = new JCheckBox();
			jCheckBox_nao.setBounds(new Rectangle(292, 14, 21, 21));
			jCheckBox_nao.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					boolean state = false;
					// This branch runs only if Sim is still selected when Não is clicked. It
					// deselects Sim explicitly, which is needed whenever the pair is not in
					// getJButtonGroup_ZIF's group, then drops the attachment and disables the
					// button.
					if (jCheckBox_sim.isSelected()) 
					{
						state = true;
						jCheckBox_sim.setSelected(false); 
						CBData.RegistoLocalizacao.getByName("botaoAnexo").clear();
						getJButtonZIF().setEnabled(false);
						// getJTable_Tip creates the QCA table if it doesn't exist yet. If that
						// happens here before getJPanel_QCA has run, the table is built with a
						// null parent panel.
						getJTable_Tip().setEnabled(false);

					}
					else state = false;
					// Column 14 is editable only while ZIF "Sim" is selected, which "Não" has just
					// cleared.
					CBData.LocalInvestimentos.cols[14].editable = jCheckBox_sim.isSelected();
				}
			});
		}
		return jCheckBox_nao;
	}
	
	public JTextField getJTextField_designZIF() {
		if (jTextField_designZIF == null) {
			jTextField_designZIF = new JTextField();
			jTextField_designZIF.setBounds(new Rectangle(73, 44, 465, 17));
			jTextField_designZIF.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_designZIF;
	}
	public JTextField getJTextField_ZIF_PGFRef() {
		if (jTextField_ZIF_PGFRef == null) {
			jTextField_ZIF_PGFRef = new JTextField();
			jTextField_ZIF_PGFRef.setForeground(Color.BLACK);
			jTextField_ZIF_PGFRef.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ZIF_PGFRef.setBounds(new Rectangle(306, 47, 170, 17));
			jTextField_ZIF_PGFRef.setFont(fmeFrame.letra);
		}
		return jTextField_ZIF_PGFRef;
	}

	public JCheckBox getJCheckBox_PGFSim()
	{
		if (jCheckBox_PGFSim == null) 
		{
			jCheckBox_PGFSim = new JCheckBox();
			jCheckBox_PGFSim.setBounds(new Rectangle(162, 18, 22, 17));
			jCheckBox_PGFSim.addActionListener(new java.awt.event.ActionListener() { 
				// Handles PGF Sim clicks. Sim and Não are kept as a pair by hand: checking Sim
				// clears Não, and unchecking Sim checks Não. After any click exactly one of the
				// two is selected.
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					if (jCheckBox_PGFSim.isSelected())
					{
						jCheckBox_PGFSim.setSelected(true); 
						jCheckBox_PGFNao.setSelected(false);
						// setPGFEnabled(true) writes "0" to the four per-section PGF flags.
						setPGFEnabled(true);
						CBData.RegistoLocalizacao.getByName("botaoAnexo").clear();
						getJButtonZIF().setEnabled(false);
						// While PGF is Sim, the attachment is dropped, the attach button is off
						// and doc_1066 is forced to "0".
						CBData.Doc1.getByName("doc_1066").setStringValue("0");
					}
					else
					{
						jCheckBox_PGFSim.setSelected(false); 
						jCheckBox_PGFNao.setSelected(true);
						// Unchecking Sim leaves Não selected, so the flags get "1", the value PGF
						// Não writes.
						setPGFEnabled(false);
					}
				}
			});
		}
		return jCheckBox_PGFSim;
	}

	public void setPGFEnabled(boolean state)
	{
		// One value is written to the PGF flags of all four sections. true gives "0" and false
		// gives "1", so PGF Sim stores "0" and PGF Não stores "1" in reflor_pgf_afn, pgf_afn,
		// pgf_afnAban and pgf_afnFlor.
		String st = (state ? "0" : "1");
		CBData.RegistoLocalizacao.getByName("reflor_pgf_afn").setStringValue(st);
		CBData.RegistoLocalizacao.getByName("pgf_afn").setStringValue(st);
		CBData.RegistoLocalizacao.getByName("pgf_afnAban").setStringValue(st);
		CBData.RegistoLocalizacao.getByName("pgf_afnFlor").setStringValue(st);
	}
	
	public JCheckBox getJCheckBox_PGFNao() 
	{
		if (jCheckBox_PGFNao == null) 
		{
			jCheckBox_PGFNao = new JCheckBox();
			jCheckBox_PGFNao.setBounds(new Rectangle(162, 39, 22, 17));
			jCheckBox_PGFNao.addActionListener(new java.awt.event.ActionListener() {
				// Handles PGF Não clicks, mirroring the Sim listener so that after any click
				// exactly one of the pair is selected.
				public void actionPerformed(java.awt.event.ActionEvent event) 
				{
					if (jCheckBox_PGFNao.isSelected())
					{
						jCheckBox_PGFNao.setSelected(true); 
						jCheckBox_PGFSim.setSelected(false); 
						setPGFEnabled(false);
						// Same enabling rule as the ZIF Sim listener: ZIF Sim plus tipologia "003"
						// turns on the attach button.
						if (jCheckBox_sim.isSelected()) 
						{
							if (CBData.Promotor.getByName("tipologia").v.equalsIgnoreCase("003")) getJButtonZIF().setEnabled(true);
						}
						// doc_1066 becomes "1" only when tipologia equals "003" exactly, and "0"
						// for any other value.
						if (CBData.Promotor.getByName("tipologia").v.equals("003"))CBData.Doc1.getByName("doc_1066").setStringValue("1");
						else CBData.Doc1.getByName("doc_1066").setStringValue("0");
					}
					else
					{
						// Unchecking Não flips the pair back to Sim, writes "0" to the PGF flags
						// and always disables the attach button.
						jCheckBox_PGFNao.setSelected(false); 
						jCheckBox_PGFSim.setSelected(true);
						setPGFEnabled(true);
						getJButtonZIF().setEnabled(false);
					} 
				}
			});
		}
		return jCheckBox_PGFNao;
	}
	public JPanel getJPanel_panel3() {
		if (jPanel_panel3 == null) {
			jLabel = new JLabel();
			jLabel.setText("Subacção 2.3.2.1: Recuperação do Potencial Produtivo");
			jLabel.setBounds(new Rectangle(10, 10, 369, 17));
			jLabel.setFont(fmeFrame.letra_bold);
			jLabel_reabilit = new JLabel();
			jLabel_reabilit.setText("Reflorestação");
			jLabel_reabilit.setBounds(new Rectangle(27, 73, 81, 15));
			jLabel_reabilit.setFont(fmeFrame.letra_bold);
			jLabel_nao11 = new JLabel();
			jLabel_nao11.setText("Reabilitação de habitats florestais classificados");
			jLabel_nao11.setBounds(new Rectangle(27, 49, 270, 15));
			jLabel_nao11.setFont(fmeFrame.letra_bold);
			jLabel_sim11 = new JLabel();
			jLabel_sim11.setText("Reabilitação de povoamentos");
			jLabel_sim11.setBounds(new Rectangle(27, 26, 173, 15));
			jLabel_sim11.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim11 = new JLabel();
			jLabel_PmNA11 = new JLabel();
			jLabel_PmNao11 = new JLabel();
			jLabel_PmNA11.setBounds(new Rectangle(jLabel_PmNao11.getX() + jLabel_PmNao11.getWidth() - 1, jLabel_PmNao11.getY(), one_width, jLabel_PmNao11.getHeight()));
			jLabel_PmNA11.setText("N/A");
			jLabel_PmNA11.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNA11.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNA11.setFont(fmeFrame.letra_bold);
			jLabel_PmSim11 = new JLabel();
			jLabel_PmSim11.setFont(fmeFrame.letra_bold);
			jLabel_PmSim11.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmSim11.setText("Sim");
			jLabel_PmSim11.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmColSim11.setBounds(new Rectangle(jLabel_PmSim11.getX(), jLabel_PmSim11.getY() + jLabel_PmSim11.getHeight() - 1, jLabel_PmSim11.getWidth(), 33));
			jLabel_PmColSim11.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao11.setBounds(new Rectangle(jLabel_PmSim11.getX() + jLabel_PmSim11.getWidth() - 1, jLabel_PmSim11.getY(), one_width, jLabel_PmSim11.getHeight()));
			jLabel_PmNao11.setText("Não");
			jLabel_PmNao11.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNao11.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao11.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre11 = new JLabel();
			jLabel_PmCumpre11.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre11.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmCumpre11.setText("Cumpre actualmente");
			jLabel_PmCumpre11.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmTitulo11 = new JLabel();
			jLabel_PmTitulo11.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo11.setText("O promotor declara:");
			jLabel_nProdutores2321 = new JLabel();
			jLabel_nProdutores2321.setText("N.º de produtores florestais abrangidos pela operação");
			jLabel_nProdutores2321.setBounds(new Rectangle(40, 142, 300, 25));
			jLabel_nProdutores2321.setFont(fmeFrame.letra);
			int SMALL = 34;
			jPanel_panel3 = new JPanel();
			jPanel_panel3.setLayout(null);
			jPanel_panel3.setBounds(new Rectangle(15, 430, 640, 198));
			jPanel_panel3.setSize(640,135);
			jPanel_panel3.setBorder(BorderFactory.createEtchedBorder());
			jPanel_panel3.add(jLabel_PmTitulo11, null);
			jPanel_panel3.add(jLabel_PmCumpre11	, null);
			jPanel_panel3.add(jLabel_PmSim11	, null);
			jPanel_panel3.add(jLabel_PmNao11	, null);
			jPanel_panel3.add(jLabel_PmNA11		, null);
			jPanel_panel3.add(jLabel_PmColSim11	, null);
			jPanel_panel3.add(jLabel, null);
			jPanel_panel3.add(getJCheckBox_SubAccao2321(), null);
			jPanel_panel3.setName("panel3_JPanel");
			jPanel_panel3.setSize(jPanel_panel3.getWidth(),SMALL);
			jPanel_panel3.add(jLabel_nProdutores2321, null);
			jPanel_panel3.add(getJTextFieldNProdutores2321(), null);
		}
		return jPanel_panel3;
	}
	
	public JCheckBox getJCheckBox_ReabilitaPovoa()
	{
		// Plain box with no listener: selecting it changes no record or layout in this class, as
		// with the habitat box below.
		if (jCheckBox_ReabilitaPovoa == null) {
			jCheckBox_ReabilitaPovoa = new JCheckBox();
			jCheckBox_ReabilitaPovoa.setBounds(new Rectangle(5, 25, 17, 15));
		}
		return jCheckBox_ReabilitaPovoa;
	}
	public JCheckBox getJCheckBox_ReabilitaHabitat() 
	{
		if (jCheckBox_ReabilitaHabitat == null)
		{
			jCheckBox_ReabilitaHabitat = new JCheckBox();
			jCheckBox_ReabilitaHabitat.setBounds(new Rectangle(5, 49, 21, 15));
		}
		return jCheckBox_ReabilitaHabitat;
	}
	public JCheckBox getJCheckBox_Refloresta()
	{
		if (jCheckBox_Refloresta == null)
		{
			jCheckBox_Refloresta = new JCheckBox();
			jCheckBox_Refloresta.setBounds(new Rectangle(5, 72, 22, 17));
			jCheckBox_Refloresta.addActionListener(new java.awt.event.ActionListener() {
				// When ticked while zif_pgf holds "1", this also ticks the reflorestation PGF-AFN
				// box. Either way the panels are restacked. The AFN field is non-null here because
				// the constructor built jPanel_Reflorestacao.
				public void actionPerformed(java.awt.event.ActionEvent event) {
					 if (jCheckBox_Refloresta.isSelected() && CBData.RegistoLocalizacao.getByName("zif_pgf").v.equals("1")) jCheckBox_ReflorPGF_AFN.setSelected(true);
					 updatePanelLocation();

				}
			});
		}
		return jCheckBox_Refloresta;
	}
	public JPanel getJPanel_subaccao2321()
	{
		// Unlike the other getters this one builds nothing; it returns whatever the field
		// currently holds.
		return jPanel_subaccao2321;
	}
	private JPanel getJPanel_panel21() {
		// Builds the investment-type heading strip, (15, 401) and 640×23, with the usual grid
		// labels.
		if (jPanel_panel21 == null) {
			jLabel_112 = new JLabel();
			jLabel_112.setBounds(new Rectangle(6, 2, 186, 19));
			jLabel_112.setText(" TIPOLOGIA DOS INVESTIMENTOS ");
			jLabel_112.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim12 = new JLabel();
			jLabel_PmNA12 = new JLabel();
			jLabel_PmNao12 = new JLabel();
			jLabel_PmNA12.setBounds(new Rectangle(jLabel_PmNao12.getX() + jLabel_PmNao12.getWidth() - 1, jLabel_PmNao12.getY(), one_width, jLabel_PmNao12.getHeight()));
			jLabel_PmNA12.setText("N/A");
			jLabel_PmNA12.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNA12.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNA12.setFont(fmeFrame.letra_bold);
			jLabel_PmSim12 = new JLabel();
			jLabel_PmSim12.setFont(fmeFrame.letra_bold);
			jLabel_PmSim12.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmSim12.setText("Sim");
			jLabel_PmSim12.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmColSim12.setBounds(new Rectangle(jLabel_PmSim12.getX(), jLabel_PmSim12.getY() + jLabel_PmSim12.getHeight() - 1, jLabel_PmSim12.getWidth(), 33));
			jLabel_PmColSim12.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao12.setBounds(new Rectangle(jLabel_PmSim12.getX() + jLabel_PmSim12.getWidth() - 1, jLabel_PmSim12.getY(), one_width, jLabel_PmSim12.getHeight()));
			jLabel_PmNao12.setText("Não");
			jLabel_PmNao12.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNao12.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao12.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre12 = new JLabel();
			jLabel_PmCumpre12.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre12.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmCumpre12.setText("Cumpre actualmente");
			jLabel_PmCumpre12.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmTitulo12 = new JLabel();
			jLabel_PmTitulo12.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo12.setText("O promotor declara:");
			jPanel_panel21 = new JPanel();
			jPanel_panel21.setLayout(null);
			jPanel_panel21.setBounds(new Rectangle(15, 401, 640, 23));
			jPanel_panel21.setBorder(BorderFactory.createEtchedBorder());
			jPanel_panel21.add(jLabel_PmTitulo12, null);
			jPanel_panel21.add(jLabel_PmCumpre12	, null);
			jPanel_panel21.add(jLabel_PmSim12	, null);
			jPanel_panel21.add(jLabel_PmNao12	, null);
			jPanel_panel21.add(jLabel_PmNA12		, null);
			jPanel_panel21.add(jLabel_PmColSim12	, null);
			jPanel_panel21.add(jLabel_112, null);
		}
		return jPanel_panel21;
	}
	
	public JCheckBox getJCheckBox_SubAccao2321()
	{
		// Creating the checkbox also sets jPanel_panel3 to 34 pixels high, so it must be called
		// after that field is assigned. The SMALL and BIG constants in the listener are not read.
		if (jCheckBox_SubAccao2321 == null) {
			jCheckBox_SubAccao2321 = new JCheckBox();
			jCheckBox_SubAccao2321.setBounds(new Rectangle(405, 9, 22, 18));
			jPanel_panel3.setSize(jPanel_panel3.getWidth(),34);
			jCheckBox_SubAccao2321.addActionListener(new java.awt.event.ActionListener() {
				 
				private final int SMALL = 34;
				private final int BIG = 200;
				
				public void actionPerformed(java.awt.event.ActionEvent event) 
				{
					 // All the work is handed to RegistoLocalizacao.on_update with the key
					 // "a2321".
					 CBData.RegistoLocalizacao.on_update("a2321");
				}
			});
		}
		return jCheckBox_SubAccao2321;
	}
	private JPanel getJPanel_panel31()
	{
		// Creates the three sub-section titles before the sub-panel getters that add them; calling
		// those getters first would pass null labels to add. The sub-panels sit at fixed positions
		// inside this 640×450 panel: agricultural at y=35, abandoned at 208, forest spaces at 288,
		// agro-forest at 371.
		if (jPanel_panel31 == null) 
		{
			jLabel_pgf11111 = new JLabel();
			jLabel_pgf11111.setText("Instalação de sistemas agro-florestais");
			jLabel_pgf11111.setSize(new Dimension(246, 14));
			jLabel_pgf11111.setLocation(new Point(25, 5));
			jLabel_pgf11111.setFont(fmeFrame.letra_bold);
			jLabel_pgf1111 = new JLabel();
			jLabel_pgf1111.setText("Florestação de espaços florestais");
			jLabel_pgf1111.setSize(new Dimension(247, 14));
			jLabel_pgf1111.setLocation(new Point(25, 5));
			jLabel_pgf1111.setFont(fmeFrame.letra_bold);
			jLabel_pgf111 = new JLabel();
			jLabel_pgf111.setText("Florestação de terras agrícolas abandonadas");
			jLabel_pgf111.setSize(new Dimension(250, 14));
			jLabel_pgf111.setLocation(new Point(25, 7));
			jLabel_pgf111.setFont(fmeFrame.letra_bold);
			jLabel1 = new JLabel();
			jLabel1.setText("Subacção 2.3.2.2: Instalação de Sistemas Florestais e Agro-Florestais");
			jLabel1.setBounds(new Rectangle(10, 9, 396, 17));
			jLabel1.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim111 = new JLabel();
			jLabel_PmNA111 = new JLabel();
			jLabel_PmNao111 = new JLabel();
			jLabel_PmNA111.setBounds(new Rectangle(jLabel_PmNao111.getX() + jLabel_PmNao111.getWidth() - 1, jLabel_PmNao111.getY(), one_width, jLabel_PmNao111.getHeight()));
			jLabel_PmNA111.setText("N/A");
			jLabel_PmNA111.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNA111.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNA111.setFont(fmeFrame.letra_bold);
			jLabel_PmSim111 = new JLabel();
			jLabel_PmSim111.setFont(fmeFrame.letra_bold);
			jLabel_PmSim111.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmSim111.setText("Sim");
			jLabel_PmSim111.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmColSim111.setBounds(new Rectangle(jLabel_PmSim111.getX(), jLabel_PmSim111.getY() + jLabel_PmSim111.getHeight() - 1, jLabel_PmSim111.getWidth(), 33));
			jLabel_PmColSim111.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao111.setBounds(new Rectangle(jLabel_PmSim111.getX() + jLabel_PmSim111.getWidth() - 1, jLabel_PmSim111.getY(), one_width, jLabel_PmSim111.getHeight()));
			jLabel_PmNao111.setText("Não");
			jLabel_PmNao111.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNao111.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao111.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre111 = new JLabel();
			jLabel_PmCumpre111.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre111.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmCumpre111.setText("Cumpre actualmente");
			jLabel_PmCumpre111.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmTitulo111 = new JLabel();
			jLabel_PmTitulo111.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo111.setText("O promotor declara:");
			jPanel_panel31 = new JPanel();
			jPanel_panel31.setLayout(null);
			jPanel_panel31.setBounds(new Rectangle(15, 642, 640, 450));
			jPanel_panel31.setBorder(BorderFactory.createEtchedBorder());
			jPanel_panel31.add(jLabel_PmTitulo111, null);
			jPanel_panel31.add(jLabel_PmCumpre111	, null);
			jPanel_panel31.add(jLabel_PmSim111	, null);
			jPanel_panel31.add(jLabel_PmNao111	, null);
			jPanel_panel31.add(jLabel_PmNA111		, null);
			jPanel_panel31.add(jLabel_PmColSim111	, null);
			jPanel_panel31.add(getJPanel_subaccaoAgricolas(), null);
			jPanel_panel31.add(jLabel1, null);
			jPanel_panel31.setName("panel31_JPanel");
			jPanel_panel31.add(getJCheckBox_SubAccao2322(), null);
			jPanel_panel31.add(getJPanel_subaccaoAbandonadas(), null);
			jPanel_panel31.add(getJPanel_subaccaoFlorestacaoFlorestais(), null);
			jPanel_panel31.add(getJPanel_subaccaoFlorestacaoAgroFlorestais(), null);
			jPanel_panel31.add(getJPanel_nProdutores2322(), null);
		}
		return jPanel_panel31;
	}
	private JPanel getJPanel_subaccaoAgricolas() 
	{
		// Builds the agricultural-afforestation block, 618×164. The farmer-statute labels and both
		// Sim/Não pairs start hidden; actframe shows them when the block's checkbox is ticked.
		if (jPanel_subaccaoAgricolas == null) 
		{
			jLabel21 = new JLabel();
			jLabel21.setBounds(new Rectangle(14, 30, 139, 17));
			jLabel21.setText("Estatuto de Agricultor:");
			jLabel21.setFont(fmeFrame.letra_bold);
			jLabel21.setVisible(false);
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(12, 93, 480, 65));
			jLabel3.setText("<html>Pessoa colectiva que, nos termos do respetivo estatuto tem exclusivamente por objecto a actividade agrícola e cujos administradores ou gerentes, obrigatoriamente pessoas singulares e<br> sócios da pessoa colectiva dediquem mais de 25% do seu tempo de trabalho à exploração onde<br> exercem a actividade agrícola, dela auferindo, no mínimo, 25% do seu rendimento global e<br> detenham, no seu conjunto, pelo menos, 10% do capital social</html>");
			jLabel3.setFont(fmeFrame.letra_pequena);
			jLabel3.setVisible(false);
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(12, 53, 480, 35));
			jLabel2.setText("<html>Pessoa singular que obtêm pelo menos 25% do seu rendimento da actividade agrícola, dedicando a<br> esta, no mínimo, 25% do seu tempo total de trabalho</html>");
			jLabel2.setFont(fmeFrame.letra_pequena);
			jLabel2.setVisible(false);
			jLabel_reabilit11 = new JLabel();
			jLabel_reabilit11.setText("Referência");
			jLabel_reabilit11.setSize(new Dimension(61, 14));
			jLabel_reabilit11.setLocation(new Point(386, 52));
			jLabel_reabilit11.setFont(fmeFrame.letra);
			jLabel_reabilit1 = new JLabel();
			jLabel_reabilit1.setBounds(new Rectangle(386, 28, 111, 15));
			jLabel_reabilit1.setText("Dimensão do PGF (ha)");
			jLabel_reabilit1.setFont(fmeFrame.letra);
			jLabel_nao111 = new JLabel();
			jLabel_nao111.setBounds(new Rectangle(28, 52, 120, 15));
			jLabel_nao111.setText("PGF aprovado pela AFN");
			jLabel_nao111.setFont(fmeFrame.letra);
			jLabel_sim111 = new JLabel();
			jLabel_sim111.setBounds(new Rectangle(28, 29, 120, 15));
			jLabel_sim111.setText("Espécie principal ");
			jLabel_sim111.setFont(fmeFrame.letra);
			jLabel_pgf11 = new JLabel();
			jLabel_pgf11.setText("Florestação de terras agrícolas");
			jLabel_pgf11.setBounds(new Rectangle(26, 10, 179, 14));
			jLabel_pgf11.setFont(fmeFrame.letra_bold);
			jPanel_subaccaoAgricolas = new JPanel();
			jPanel_subaccaoAgricolas.setLayout(null);
			jPanel_subaccaoAgricolas.setLocation(new Point(11, 35));
			jPanel_subaccaoAgricolas.setSize(new Dimension(618, 164));
			jPanel_subaccaoAgricolas.add(jLabel_pgf11, null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_FlorestacaoAgricola(), null);
			jPanel_subaccaoAgricolas.add(jLabel2, null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaSingularSim(), null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaSingularNao(), null);
			jPanel_subaccaoAgricolas.add(jLabel3, null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaSingularSim2(), null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaSingularNao2(), null);
			jPanel_subaccaoAgricolas.add(jLabel21, null);
			
			// The two button groups are created only after the four boxes exist. ButtonGroup.add
			// ignores null, so creating the groups earlier would leave the boxes ungrouped.
			getJButtonGroup_PessoaSingular();
			getJButtonGroup_PessoaSingular2();

		}
		
		return jPanel_subaccaoAgricolas;
	}
	public JCheckBox getJCheckBox_SubAccao2322() 
	{
		if (jCheckBox_SubAccao2322 == null) 
		{
			jCheckBox_SubAccao2322 = new JCheckBox();
			jCheckBox_SubAccao2322.setBounds(new Rectangle(405, 9, 22, 18));
			jCheckBox_SubAccao2322.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) 
				{
					CBData.RegistoLocalizacao.on_update("a2322");
				}
			});
		}
		return jCheckBox_SubAccao2322;
	}
	
	public void setThisSize(int w,int h)
	{
		// Stores a preferred size, but this class's getPreferredSize override computes its value
		// from panels and does not read what is stored here.
		this.setPreferredSize(new Dimension(w,h));
	}


	public JTextField getJTextField_DimesaoPGFAgricola() {
		// Dimension and reference fields for the agricultural block, placed at x=497 in the
		// sub-panel's coordinates.
		if (jTextField_DimesaoPGFAgricola == null) {
			jTextField_DimesaoPGFAgricola = new JTextField();
			jTextField_DimesaoPGFAgricola.setBounds(new Rectangle(497, 28, 101, 17));
			jTextField_DimesaoPGFAgricola.setForeground(Color.BLACK);
			jTextField_DimesaoPGFAgricola.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DimesaoPGFAgricola.setFont(fmeFrame.letra);
		}
		return jTextField_DimesaoPGFAgricola;
	}
	public JCheckBox getJCheckBox_FlorestaPGF_AFN() {
		// actframe ticks this box when zif_pgf holds "1" and unticks it otherwise, each time
		// agricultural afforestation is ticked.
		if (jCheckBox_FlorestaPGF_AFN == null) {
			jCheckBox_FlorestaPGF_AFN = new JCheckBox();
			jCheckBox_FlorestaPGF_AFN.setBounds(new Rectangle(146, 52, 20, 15));
			jCheckBox_FlorestaPGF_AFN.setEnabled(true);
		}
		return jCheckBox_FlorestaPGF_AFN;
	}
	
	
	public JTextField getJTextField_ReferenciaAgricola() {
		if (jTextField_ReferenciaAgricola == null) {
			jTextField_ReferenciaAgricola = new JTextField();
			jTextField_ReferenciaAgricola.setForeground(Color.BLACK);
			jTextField_ReferenciaAgricola.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ReferenciaAgricola.setBounds(new Rectangle(497, 52, 101, 17));
			jTextField_ReferenciaAgricola.setFont(fmeFrame.letra);
		}
		return jTextField_ReferenciaAgricola;
	}
	
	public JCheckBox getJCheckBox_FlorestacaoAgricola() {
		if (jCheckBox_FlorestacaoAgricola == null) {
			jCheckBox_FlorestacaoAgricola = new JCheckBox();
			jCheckBox_FlorestacaoAgricola.setSize(new Dimension(20, 14));
			jCheckBox_FlorestacaoAgricola.setLocation(new Point(3, 9));
			jCheckBox_FlorestacaoAgricola.addActionListener(new java.awt.event.ActionListener() {
				
				private final int SMALL = 28;
				private final int BIG = 180;
				
				public void actionPerformed(java.awt.event.ActionEvent event) 
				{
					// All handling lives in the public actframe so the same update can also be run
					// without a click.
					actframe();
				}
			});
		}
		return jCheckBox_FlorestacaoAgricola;
	}
	public void actframe()
	{
		// Runs whenever agricultural afforestation changes, and keeps the expanded block, the PG12
		// premium tables, the investment-table columns and the stacking in step with the checkbox.
		boolean state = true;
		// Remounts the parameter configuration when Params is loaded, before any premium table is
		// touched.
		if (CBData.Params != null) CBData.Params.mount_config();
		// Every use of the PG12_Premios page below is guarded, so this method also works when that
		// page is absent.
		Frame_PG12_Premios page12 = (Frame_PG12_Premios)fmeFrame.Paginas.getPage("PG12_Premios");
		if (jCheckBox_FlorestacaoAgricola.isSelected())
		{
			// 180 pixels is enough for the hidden rows, whose lowest label ends at 93 + 65 = 158.
			// The collapsed height of 28 leaves only the title row.
			jPanel_subaccaoAgricolas.setSize(618, 180);
			jLabel3.setVisible(true);
			jLabel2.setVisible(true);
			jLabel21.setVisible(true);
			jCheckBox_PessoaSingularSim.setVisible(true);
			jCheckBox_PessoaSingularNao.setVisible(true);
			jCheckBox_PessoaSingularSim2.setVisible(true);
			jCheckBox_PessoaSingularNao2.setVisible(true);
			if (page12 != null) page12.getJTable_Tip_PremioRendi().setVisible(true);
			// The AFN box follows the ZIF PGF flag: ticked when zif_pgf is "1", cleared otherwise.
			if (CBData.RegistoLocalizacao.getByName("zif_pgf").v.equals("1")) jCheckBox_FlorestaPGF_AFN.setSelected(true);
			else jCheckBox_FlorestaPGF_AFN.setSelected(false);
			state = true;
		}
		else if (!jCheckBox_FlorestacaoAgricola.isSelected())
		{
			jPanel_subaccaoAgricolas.setSize(618, 28);
			jLabel3.setVisible(false);
			jLabel2.setVisible(false);
			jLabel21.setVisible(false);
			jCheckBox_PessoaSingularSim.setVisible(false);
			jCheckBox_PessoaSingularNao.setVisible(false);
			jCheckBox_PessoaSingularSim2.setVisible(false);
			jCheckBox_PessoaSingularNao2.setVisible(false);
			if (page12 != null) page12.getJTable_Tip_PremioRendi().setVisible(false);
			state = false;
		}
		if (page12 != null)
		{
			// The maintenance-premium table is enabled while either agricultural or abandoned-land
			// afforestation is ticked. The income-premium table follows the agricultural box alone
			// through state, and both year fields are always enabled.
			if (getJCheckBox_FlorestacaoAbandonadas().isSelected() || getJCheckBox_FlorestacaoAgricola().isSelected()) page12.getJTable_Tip_PremioManu().setEnabled(true);
			else page12.getJTable_Tip_PremioManu().setEnabled(false);
			page12.getJTable_Tip_PremioRendi().setEnabled(state);
			page12.getJTextField_anoFinal().setEnabled(true);
			page12.getJTextField_AnoInicial().setEnabled(true);
		}
		// Column editability is refreshed before layout; items are restacked before panels.
		setState_AnoCulturaAgri();
		setState_NrParcelario();
		updateItemsLocation();
		updatePanelLocation();	
	}
	private void setState_AnoCulturaAgri()
	{
		// Column 7 of the investment table is editable while agricultural or abandoned-land
		// afforestation is ticked.
		if (getJCheckBox_FlorestacaoAgricola().isSelected() || getJCheckBox_FlorestacaoAbandonadas().isSelected()) CBData.LocalInvestimentos.cols[7].editable = true;
		else CBData.LocalInvestimentos.cols[7].editable = false;
	}
	private void setState_NrParcelario()
	{
		// Column 9 also opens for agro-forestry. Forest-space afforestation doesn't affect either
		// column.
		if (getJCheckBox_FlorestacaoAgricola().isSelected() || getJCheckBox_FlorestacaoAbandonadas().isSelected() || getJCheckBox_FlorestacaoAgroFlorestais().isSelected()) CBData.LocalInvestimentos.cols[9].editable = true;
		else CBData.LocalInvestimentos.cols[9].editable = false;
	}
	
	public JCheckBox getJCheckBox_FlorestacaoAbandonadas() {
		if (jCheckBox_FlorestacaoAbandonadas == null) {
			jCheckBox_FlorestacaoAbandonadas = new JCheckBox();
			jCheckBox_FlorestacaoAbandonadas.setSize(new Dimension(22, 17));
			jCheckBox_FlorestacaoAbandonadas.setLocation(new Point(3, 5));
			jCheckBox_FlorestacaoAbandonadas.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) 
				{
					boolean state = true;
					// The current width is captured so that collapsing keeps it and changes only
					// the height to 28.
					int w = jPanel_subaccaoAbandonadas.getWidth();
					if (CBData.Params != null) CBData.Params.mount_config();
					Frame_PG12_Premios page12 = (Frame_PG12_Premios)fmeFrame.Paginas.getPage("PG12_Premios");
					if (jCheckBox_FlorestacaoAbandonadas.isSelected())
					{
						// The income-premium table's visibility depends only on the agricultural
						// box, even when this box is the one ticked.
						if (page12 != null)
							if (!jCheckBox_FlorestacaoAgricola.isSelected()) page12.getJTable_Tip_PremioRendi().setVisible(false);
							else page12.getJTable_Tip_PremioRendi().setVisible(true);
						// The abandoned-land AFN box follows zif_pgf in the same way as the
						// agricultural one.
						if (CBData.RegistoLocalizacao.getByName("zif_pgf").v.equals("1")) getJCheckBox_FlorestaPGF_AFNAbandonadas().setSelected(true);
						else getJCheckBox_FlorestaPGF_AFNAbandonadas().setSelected(false);
						state = true;
					}
					else if (!jCheckBox_FlorestacaoAbandonadas.isSelected())
					{
						jPanel_subaccaoAbandonadas.setSize(w,28);
						state = false;
					}
					if (page12 != null)
					{
						page12.getJTextField_anoFinal().setEnabled(true);
						page12.getJTextField_AnoInicial().setEnabled(true);
					}
					// Columns 7 and 9 are refreshed, then items and panels restacked, just as in
					// actframe.
					setState_AnoCulturaAgri();
					setState_NrParcelario();
					updateItemsLocation();
					updatePanelLocation();
				}
				
			}
			);
		}
		return jCheckBox_FlorestacaoAbandonadas;
	}
	private JPanel getJPanel_subaccaoAbandonadas() 
	{
		// Built at (11, 208), 619×75. Only the title and checkbox are added, and jLabel_pgf111
		// must already exist, which getJPanel_panel31 ensures by creating it first.
		if (jPanel_subaccaoAbandonadas == null)
		{
			jLabel_reabilit111 = new JLabel();
			jLabel_reabilit111.setText("Referência");
			jLabel_reabilit111.setSize(new Dimension(61, 14));
			jLabel_reabilit111.setLocation(new Point(388, 52));
			jLabel_reabilit111.setFont(fmeFrame.letra);
			
			jLabel_reabilit12 = new JLabel();
			jLabel_reabilit12.setBounds(new Rectangle(388, 32, 111, 15));
			jLabel_reabilit12.setText("Dimensão do PGF (ha)");
			jLabel_reabilit12.setFont(fmeFrame.letra);
			
			jLabel_nao1111 = new JLabel();
			jLabel_nao1111.setBounds(new Rectangle(30, 52, 120, 15));
			jLabel_nao1111.setText("PGF aprovado pela AFN");
			jLabel_nao1111.setFont(fmeFrame.letra);
			
			jLabel_sim1111 = new JLabel();
			jLabel_sim1111.setBounds(new Rectangle(30, 33, 120, 15));
			jLabel_sim1111.setText("Espécie principal ");
			jLabel_sim1111.setFont(fmeFrame.letra);
			jPanel_subaccaoAbandonadas = new JPanel();
			jPanel_subaccaoAbandonadas.setLayout(null);
			jPanel_subaccaoAbandonadas.setBounds(new Rectangle(11, 208, 619, 75));
			jPanel_subaccaoAbandonadas.add(jLabel_pgf111, null);
			jPanel_subaccaoAbandonadas.add(getJCheckBox_FlorestacaoAbandonadas(), null);
		}
		return jPanel_subaccaoAbandonadas;
	}
	public JTextField getJTextField_PGFAbandonadas() {
		// Dimension and reference fields for the abandoned-land block, at x=499 in sub-panel
		// coordinates.
		if (jTextField_PGFAbandonadas == null) {
			jTextField_PGFAbandonadas = new JTextField();
			jTextField_PGFAbandonadas.setBounds(new Rectangle(499, 32, 101, 17));
			jTextField_PGFAbandonadas.setForeground(Color.BLACK);
			jTextField_PGFAbandonadas.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_PGFAbandonadas.setFont(fmeFrame.letra);
		}
		return jTextField_PGFAbandonadas;
	}
	public JCheckBox getJCheckBox_FlorestaPGF_AFNAbandonadas() {
		if (jCheckBox_FlorestaPGF_AFNAbandonadas == null) {
			jCheckBox_FlorestaPGF_AFNAbandonadas = new JCheckBox();
			jCheckBox_FlorestaPGF_AFNAbandonadas.setBounds(new Rectangle(148, 52, 20, 15));
			jCheckBox_FlorestaPGF_AFNAbandonadas.setEnabled(true);
		}
		return jCheckBox_FlorestaPGF_AFNAbandonadas;
	}
	public JTextField getJTextField_ReferenciaAbandonadas() {
		if (jTextField_ReferenciaAbandonadas == null) {
			jTextField_ReferenciaAbandonadas = new JTextField();
			jTextField_ReferenciaAbandonadas.setForeground(Color.BLACK);
			jTextField_ReferenciaAbandonadas.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ReferenciaAbandonadas.setBounds(new Rectangle(499, 52, 101, 17));
			jTextField_ReferenciaAbandonadas.setFont(fmeFrame.letra);
		}
		return jTextField_ReferenciaAbandonadas;
	}
	public JCheckBox getJCheckBox_FlorestacaoFlorestais() {
		if (jCheckBox_FlorestacaoFlorestais == null) {
			jCheckBox_FlorestacaoFlorestais = new JCheckBox();
			jCheckBox_FlorestacaoFlorestais.setSize(new Dimension(18, 16));
			jCheckBox_FlorestacaoFlorestais.setLocation(new Point(3, 3));
			jCheckBox_FlorestacaoFlorestais.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) {
					// When ticked, the forest-space AFN box follows zif_pgf. When unticked, the
					// block collapses to 618×28. The panels are restacked either way.
					if (jCheckBox_FlorestacaoFlorestais.isSelected()) {
						if (CBData.RegistoLocalizacao.getByName("zif_pgf").v.equals("1")) getJCheckBox_FlorestaPGF_AFNFlorestais().setSelected(true);
						else getJCheckBox_FlorestaPGF_AFNFlorestais().setSelected(false);
					}
					else if (!jCheckBox_FlorestacaoFlorestais.isSelected()) jPanel_subaccaoFlorestacaoFlorestais.setSize(618, 28);
					updateItemsLocation();
					updatePanelLocation();
				}
			});
		}
		return jCheckBox_FlorestacaoFlorestais;
	}
	private JPanel getJPanel_subaccaoFlorestacaoFlorestais() 
	{
		// The forest-space labels and the fields from the getters below all start hidden. The
		// panel is at (11, 288), 620×75, and is named "coisas_JPanel".
		if (jPanel_subaccaoFlorestacaoFlorestais == null) 
		{
			jLabel_reabilit1111 = new JLabel();
			jLabel_reabilit1111.setText("Referência");
			jLabel_reabilit1111.setSize(new Dimension(61, 14));
			jLabel_reabilit1111.setLocation(new Point(388, 50));
			jLabel_reabilit1111.setFont(fmeFrame.letra);
			jLabel_reabilit1111.setVisible(false);
			
			jLabel_reabilit121 = new JLabel();
			jLabel_reabilit121.setBounds(new Rectangle(388, 29, 111, 15));
			jLabel_reabilit121.setText("Dimensão do PGF (ha)");
			jLabel_reabilit121.setFont(fmeFrame.letra);
			jLabel_reabilit121.setVisible(false);
			
			jLabel_nao11111 = new JLabel();
			jLabel_nao11111.setBounds(new Rectangle(30, 50, 120, 15));
			jLabel_nao11111.setText("PGF aprovado pela AFN");
			jLabel_nao11111.setFont(fmeFrame.letra);
			jLabel_nao11111.setVisible(false);
			
			jLabel_sim11111 = new JLabel();
			jLabel_sim11111.setBounds(new Rectangle(30, 30, 120, 15));
			jLabel_sim11111.setText("Espécie principal ");
			jLabel_sim11111.setFont(fmeFrame.letra);
			jLabel_sim11111.setVisible(false);
			jPanel_subaccaoFlorestacaoFlorestais = new JPanel();
			jPanel_subaccaoFlorestacaoFlorestais.setLayout(null);
			jPanel_subaccaoFlorestacaoFlorestais.setBounds(new Rectangle(11, 288, 620, 75));
			jPanel_subaccaoFlorestacaoFlorestais.add(jLabel_pgf1111, null);
			jPanel_subaccaoFlorestacaoFlorestais.setName("coisas_JPanel");
			jPanel_subaccaoFlorestacaoFlorestais.add(getJCheckBox_FlorestacaoFlorestais(), null);
		}
		return jPanel_subaccaoFlorestacaoFlorestais;
	}
	public JTextField getJTextField_PGFFlorestais() {
		// Hidden at creation like the other forest-space fields.
		if (jTextField_PGFFlorestais == null) {
			jTextField_PGFFlorestais = new JTextField();
			jTextField_PGFFlorestais.setBounds(new Rectangle(499, 29, 101, 17));
			jTextField_PGFFlorestais.setForeground(Color.BLACK);
			jTextField_PGFFlorestais.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_PGFFlorestais.setFont(fmeFrame.letra);
			jTextField_PGFFlorestais.setVisible(false);
		}
		return jTextField_PGFFlorestais;
	}
	public JCheckBox getJCheckBox_FlorestaPGF_AFNFlorestais() {
		if (jCheckBox_FlorestaPGF_AFNFlorestais == null) {
			jCheckBox_FlorestaPGF_AFNFlorestais = new JCheckBox();
			jCheckBox_FlorestaPGF_AFNFlorestais.setBounds(new Rectangle(148, 50, 20, 15));
			jCheckBox_FlorestaPGF_AFNFlorestais.setEnabled(true);
			jCheckBox_FlorestaPGF_AFNFlorestais.setVisible(false);
		}
		return jCheckBox_FlorestaPGF_AFNFlorestais;
	}
	public JTextField getJTextField_ReferenciaFlorestais() {
		if (jTextField_ReferenciaFlorestais == null) {
			jTextField_ReferenciaFlorestais = new JTextField();
			jTextField_ReferenciaFlorestais.setForeground(Color.BLACK);
			jTextField_ReferenciaFlorestais.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ReferenciaFlorestais.setBounds(new Rectangle(499, 50, 101, 17));
			jTextField_ReferenciaFlorestais.setFont(fmeFrame.letra);
			jTextField_ReferenciaFlorestais.setVisible(false);
		}
		return jTextField_ReferenciaFlorestais;
	}
	public JCheckBox getJCheckBox_FlorestacaoAgroFlorestais() {
		if (jCheckBox_FlorestacaoAgroFlorestais == null) {
			jCheckBox_FlorestacaoAgroFlorestais = new JCheckBox();
			jCheckBox_FlorestacaoAgroFlorestais.setSize(new Dimension(18, 16));
			jCheckBox_FlorestacaoAgroFlorestais.setLocation(new Point(3, 3));
			jCheckBox_FlorestacaoAgroFlorestais.setEnabled(true);
			jCheckBox_FlorestacaoAgroFlorestais.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) 
				{
					// When unticked the agro-forest block collapses to 618×28; column 9 then
					// follows the three afforestation boxes and everything is restacked.
					if (!jCheckBox_FlorestacaoAgroFlorestais.isSelected()||!jCheckBox_FlorestacaoAgroFlorestais.isSelected()) jPanel_subaccaoFlorestacaoAgroFlorestais.setSize(618, 28);
					setState_NrParcelario();
					updateItemsLocation();
					updatePanelLocation();
				}
			});
		}
		return jCheckBox_FlorestacaoAgroFlorestais;
	}
	private JPanel getJPanel_subaccaoFlorestacaoAgroFlorestais() 
	{
		if (jPanel_subaccaoFlorestacaoAgroFlorestais == null) 
		{
			// Placed at (12, 371), 619×70, holding only its title and checkbox.
			jPanel_subaccaoFlorestacaoAgroFlorestais = new JPanel();
			jPanel_subaccaoFlorestacaoAgroFlorestais.setLayout(null);
			jPanel_subaccaoFlorestacaoAgroFlorestais.setBounds(new Rectangle(12, 371, 619, 70));
			jPanel_subaccaoFlorestacaoAgroFlorestais.add(jLabel_pgf11111, null);
			jPanel_subaccaoFlorestacaoAgroFlorestais.add(getJCheckBox_FlorestacaoAgroFlorestais(), null);
		}
		return jPanel_subaccaoFlorestacaoAgroFlorestais;
	}
	public JComboBox getJTextField_EspeciePrincipalAgroFlorestais() 
	{
		if (jTextField_EspeciePrincipalAgroFlorestais == null) 
		{
			// A SteppedComboBox holds the agro-forest main species, at (150, 30), 180×17.
			jTextField_EspeciePrincipalAgroFlorestais = new SteppedComboBox();
			jTextField_EspeciePrincipalAgroFlorestais.setForeground(Color.BLACK);
			jTextField_EspeciePrincipalAgroFlorestais.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EspeciePrincipalAgroFlorestais.setLocation(new Point(150, 30));
			jTextField_EspeciePrincipalAgroFlorestais.setSize(new Dimension(180,17));
			jTextField_EspeciePrincipalAgroFlorestais.setFont(fmeFrame.letra);
		}
		return jTextField_EspeciePrincipalAgroFlorestais;
	}
	
	private JPanel getJPanel_panel2111() {
		// Builds the investment start and end date panel at (15, 50), 641×88. As the first and
		// only entry of panels, its position anchors the stack and its width sets the print scale.
		if (jPanel_panel2111 == null) {
			jLabel_1121112 = new JLabel();
			jLabel_1121112.setBounds(new Rectangle(345, 40, 169, 17));
			jLabel_1121112.setText("Data do fim do Investimento");
			jLabel_1121112.setFont(fmeFrame.letra_bold);
			jLabel_1121111 = new JLabel();
			jLabel_1121111.setText("Data de Início do Investimento");
			jLabel_1121111.setSize(new Dimension(169, 17));
			jLabel_1121111.setLocation(new Point(10, 40));
			jLabel_1121111.setFont(fmeFrame.letra_bold);
			jLabel_11211 = new JLabel();
			jLabel_11211.setBounds(new Rectangle(9, 9, 178, 19));
			jLabel_11211.setText(" Investimento e Calendarização");
			jLabel_11211.setFont(fmeFrame.letra_titulo);
			jLabel_PmColSim1211 = new JLabel();
			jLabel_PmNA1211 = new JLabel();
			jLabel_PmNao1211 = new JLabel();
			jLabel_PmNA1211.setBounds(new Rectangle(jLabel_PmNao1211.getX() + jLabel_PmNao1211.getWidth() - 1, jLabel_PmNao1211.getY(), one_width, jLabel_PmNao1211.getHeight()));
			jLabel_PmNA1211.setText("N/A");
			jLabel_PmNA1211.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNA1211.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNA1211.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1211 = new JLabel();
			jLabel_PmSim1211.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1211.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmSim1211.setText("Sim");
			jLabel_PmSim1211.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmColSim1211.setBounds(new Rectangle(jLabel_PmSim1211.getX(), jLabel_PmSim1211.getY() + jLabel_PmSim1211.getHeight() - 1, jLabel_PmSim1211.getWidth(), 33));
			jLabel_PmColSim1211.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao1211.setBounds(new Rectangle(jLabel_PmSim1211.getX() + jLabel_PmSim1211.getWidth() - 1, jLabel_PmSim1211.getY(), one_width, jLabel_PmSim1211.getHeight()));
			jLabel_PmNao1211.setText("Não");
			jLabel_PmNao1211.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmNao1211.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmNao1211.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1211 = new JLabel();
			jLabel_PmCumpre1211.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1211.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_PmCumpre1211.setText("Cumpre actualmente");
			jLabel_PmCumpre1211.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_PmTitulo1211 = new JLabel();
			jLabel_PmTitulo1211.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo1211.setText("O promotor declara:");
			jPanel_panel2111 = new JPanel();
			jPanel_panel2111.setLayout(null);
			jPanel_panel2111.setBorder(BorderFactory.createEtchedBorder());
			jPanel_panel2111.setLocation(new Point(15, 50));
			jPanel_panel2111.setSize(new Dimension(641, 88));
			jPanel_panel2111.add(jLabel_PmTitulo1211, null);
			jPanel_panel2111.add(jLabel_PmCumpre1211	, null);
			jPanel_panel2111.add(jLabel_PmSim1211	, null);
			jPanel_panel2111.add(jLabel_PmNao1211	, null);
			jPanel_panel2111.add(jLabel_PmNA1211		, null);
			jPanel_panel2111.add(jLabel_PmColSim1211	, null);
			jPanel_panel2111.add(jLabel_11211, null);
			jPanel_panel2111.add(jLabel_1121111, null);
			jPanel_panel2111.add(jLabel_1121112, null);
			jPanel_panel2111.add(getJTextField_DataInicioInvestimento(), null);
			jPanel_panel2111.add(getJTextField_DataFimInvestimento(), null);
		}
		return jPanel_panel2111;
	}
	
	public JTextField getJTextField_InvestimentoTotal()
	{
		if (jTextField_InvestimentoTotal == null) 
		{
			// Read-only: the user can't type the total investment, so only code can set it.
			jTextField_InvestimentoTotal = new JTextField();
			jTextField_InvestimentoTotal.setBounds(new Rectangle(129, 31, 188, 15));
			jTextField_InvestimentoTotal.setForeground(Color.BLACK);
			jTextField_InvestimentoTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvestimentoTotal.setEditable(false);
			jTextField_InvestimentoTotal.setFont(fmeFrame.letra);
		}
		return jTextField_InvestimentoTotal;
	}
	public JFormattedTextField getJTextField_DataInicioInvestimento() 
	{
		if (jTextField_DataInicioInvestimento == null) 
		{
			// The start and end dates are JFormattedTextFields created without a formatter, at
			// (192, 40) and (512, 40).
			jTextField_DataInicioInvestimento = new JFormattedTextField();
			jTextField_DataInicioInvestimento.setBounds(new Rectangle(192, 40, 119, 16));
			jTextField_DataInicioInvestimento.setForeground(Color.BLACK);
			jTextField_DataInicioInvestimento.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataInicioInvestimento.setFont(fmeFrame.letra);
			jTextField_DataInicioInvestimento.setVisible(true);
		}
		return jTextField_DataInicioInvestimento;
	}
	public JFormattedTextField getJTextField_DataFimInvestimento() 
	{
		if (jTextField_DataFimInvestimento == null)
		{
			jTextField_DataFimInvestimento = new JFormattedTextField();
			jTextField_DataFimInvestimento.setForeground(Color.BLACK);
			jTextField_DataFimInvestimento.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataFimInvestimento.setSize(new Dimension(119, 17));
			jTextField_DataFimInvestimento.setLocation(new Point(512, 40));
			jTextField_DataFimInvestimento.setFont(fmeFrame.letra);
		}
		return jTextField_DataFimInvestimento;
	}
	
	public JTable_Tip getJTable_Tip()
	{
		if (jTable_qca == null) 
		{
			// The table is built with whatever jPanel_qca holds at the first call. Reached through
			// getJPanel_QCA → getJScrollPane the panel is already assigned; a first call from the
			// ZIF Não listener would pass null.
			jTable_qca = new JTable_Tip(60,JTable_Tip.STANDARD_BUTTONS,jPanel_qca);
			jTable_qca.setRowHeight(18);
			jTable_qca.setFont(fmeFrame.letra);
		}
		return jTable_qca;
	}
	
	private JPanel getJPanel_QCA()
	{
		// Builds the QCA history block, 640×256 at (12, 1130). The field is assigned before
		// getJScrollPane runs, so the table created through it receives this panel.
		if (jPanel_qca == null) 
		{
			jLabel_Hist = new JLabel();
			jLabel_Hist.setBounds(new Rectangle(16, 14, 269, 16));
			jLabel_Hist.setText(" Histórico de Intervenções em QCA anteriores ");
			jLabel_Hist.setFont(fmeFrame.letra_titulo);
			jPanel_qca = new JPanel();
			jPanel_qca.setLayout(null);
			jPanel_qca.setBorder(fmeFrame.bordo_gravado);
			jPanel_qca.setSize(new Dimension(640, 256));
			jPanel_qca.setLocation(new Point(12, 1130));
			jPanel_qca.add(jLabel_Hist, null);
			jPanel_qca.add(getJCheckBox_apoioQCA_Sim(), null);
			jPanel_qca.add(getJCheckBox_apoioQCA_Nao(), null);
			jPanel_qca.add(getJScrollPane());
		}
		return jPanel_qca;
	}
	
	public JCheckBox getJCheckBox_apoioQCA_Sim() {
		if (jCheckBox_apoioQCA_Sim == null) {
			jCheckBox_apoioQCA_Sim = new JCheckBox();
			jCheckBox_apoioQCA_Sim.setBounds(new Rectangle(299, 14, 43, 17));
			jCheckBox_apoioQCA_Sim.setFont(fmeFrame.letra);
			jCheckBox_apoioQCA_Sim.setHorizontalTextPosition(JCheckBox.LEFT);
			jCheckBox_apoioQCA_Sim.setText("Sim");
			jCheckBox_apoioQCA_Sim.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
			// Sim and Não act as a pair by hand. Sim enables the table and forces the vertical
			// scrollbar on; Não disables the table and removes the scrollbar. Each box reselects
			// itself, so clicking an already selected box doesn't leave both clear.
			jCheckBox_apoioQCA_Sim.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) {
					getJTable_Tip().selectAll();
					getJTable_Tip().setEnabled(true);
					getJScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
					getJCheckBox_apoioQCA_Nao().setSelected(false);
					jCheckBox_apoioQCA_Sim.setSelected(true);
				}
			});
		}
		return jCheckBox_apoioQCA_Sim;
	}
	public JCheckBox getJCheckBox_apoioQCA_Nao() {
		if (jCheckBox_apoioQCA_Nao == null) {
			jCheckBox_apoioQCA_Nao = new JCheckBox();
			jCheckBox_apoioQCA_Nao.setBounds(new Rectangle(360, 14, 46, 17));
			jCheckBox_apoioQCA_Nao.setFont(fmeFrame.letra);
			jCheckBox_apoioQCA_Nao.setHorizontalTextPosition(JCheckBox.LEFT);
			jCheckBox_apoioQCA_Nao.setText("Não");
			jCheckBox_apoioQCA_Nao.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_apoioQCA_Nao.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) {
					// selectAll runs on the table before it is disabled, as in the Sim listener.
					getJTable_Tip().selectAll();
					getJTable_Tip().setEnabled(false);
					getJScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
					getJCheckBox_apoioQCA_Sim().setSelected(false);
					jCheckBox_apoioQCA_Nao.setSelected(true);
				}
			});
		}
		return jCheckBox_apoioQCA_Nao;
	}
	
	public JScrollPane getJScrollPane()
	{
		// Both scrollbars start always visible, with the QCA table as the viewport view.
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(68, 42, 496, 190));
			jScrollPane.setAutoscrolls(true);
			jScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane.setViewportView(getJTable_Tip());
		}
		return jScrollPane;
	}
	
	private JPanel getJPanel_Reflorestacao() {
		// Builds the reflorestation detail block (species, PGF size, AFN box, reference), 605×51
		// at (8, 97). The constructor then squeezes it to 640×1.
		if (jPanel_Reflorestacao == null) {
			jLabel_reabilit112 = new JLabel();
			jLabel_reabilit112.setLocation(new Point(376, 29));
			jLabel_reabilit112.setFont(fmeFrame.letra);
			jLabel_reabilit112.setText("Referência");
			jLabel_reabilit112.setSize(new Dimension(61, 14));
			jLabel_reabilit13 = new JLabel();
			jLabel_reabilit13.setBounds(new Rectangle(376, 5, 111, 15));
			jLabel_reabilit13.setText("Dimensão do PGF (ha)");
			jLabel_reabilit13.setFont(fmeFrame.letra);
			jLabel_nao1112 = new JLabel();
			jLabel_nao1112.setBounds(new Rectangle(18, 29, 120, 15));
			jLabel_nao1112.setText("PGF aprovado pela AFN");
			jLabel_nao1112.setFont(fmeFrame.letra);
			jLabel_sim1112 = new JLabel();
			jLabel_sim1112.setBounds(new Rectangle(18, 6, 120, 15));
			jLabel_sim1112.setText("Espécie principal ");
			jLabel_sim1112.setFont(fmeFrame.letra);
			jPanel_Reflorestacao = new JPanel();
			jPanel_Reflorestacao.setLayout(null);
			jPanel_Reflorestacao.setSize(new Dimension(605, 51));
			jPanel_Reflorestacao.setLocation(new Point(8, 97));
			jPanel_Reflorestacao.add(jLabel_sim1112, null);
			jPanel_Reflorestacao.add(jLabel_nao1112, null);
			jPanel_Reflorestacao.add(jLabel_reabilit13, null);
			jPanel_Reflorestacao.add(getJTextField_DimesaoPGFReflor(), null);
			jPanel_Reflorestacao.add(getJComboBox_EspeciePrincipalReflor(), null);
			jPanel_Reflorestacao.add(getJCheckBox_ReflorlorestaPGF_AFN(), null);
			jPanel_Reflorestacao.add(jLabel_reabilit112, null);
			jPanel_Reflorestacao.add(getJTextField_ReferenciaReflor(), null);
		}
		return jPanel_Reflorestacao;
	}
	public JTextField getJTextField_DimesaoPGFReflor() {
		// Reflorestation PGF size and reference fields at x=487 in the block's coordinates.
		if (jTextField_DimesaoPGFReflor == null) {
			jTextField_DimesaoPGFReflor = new JTextField();
			jTextField_DimesaoPGFReflor.setBounds(new Rectangle(487, 5, 101, 17));
			jTextField_DimesaoPGFReflor.setForeground(Color.BLACK);
			jTextField_DimesaoPGFReflor.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DimesaoPGFReflor.setFont(fmeFrame.letra);
		}
		return jTextField_DimesaoPGFReflor;
	}

	public JComboBox getJComboBox_EspeciePrincipalReflor() 
	{
		if (jTextField_EspeciePrincipalReflor == null) 
		{
			// A SteppedComboBox holds the reflorestation main species.
			jTextField_EspeciePrincipalReflor = new SteppedComboBox();
			jTextField_EspeciePrincipalReflor.setBounds(new Rectangle(139, 6, 180, 17));
			jTextField_EspeciePrincipalReflor.setForeground(Color.BLACK);
			jTextField_EspeciePrincipalReflor.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EspeciePrincipalReflor.setFont(fmeFrame.letra);
		}
		return jTextField_EspeciePrincipalReflor;
	}
	
	public JCheckBox getJCheckBox_ReflorlorestaPGF_AFN() {
		// Creates the box kept in jCheckBox_ReflorPGF_AFN, the field the Refloresta listener ticks
		// directly.
		if (jCheckBox_ReflorPGF_AFN == null) {
			jCheckBox_ReflorPGF_AFN = new JCheckBox();
			jCheckBox_ReflorPGF_AFN.setBounds(new Rectangle(136, 29, 20, 15));
			jCheckBox_ReflorPGF_AFN.setEnabled(true);
		}
		return jCheckBox_ReflorPGF_AFN;
	}
	
	
	public JTextField getJTextField_ReferenciaReflor() {
		if (jTextField_ReferenciaReflor == null) {
			jTextField_ReferenciaReflor = new JTextField();
			jTextField_ReferenciaReflor.setBounds(new Rectangle(487, 29, 101, 17));
			jTextField_ReferenciaReflor.setForeground(Color.BLACK);
			jTextField_ReferenciaReflor.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ReferenciaReflor.setFont(fmeFrame.letra);
		}
		return jTextField_ReferenciaReflor;
	}
	private JPanel getJPanel_Diploma() {
		// Like getJPanel_subaccao2321, this only returns the field and creates nothing.
		return jPanel_Diploma;
	}
	
	public JTextField getJTextField_Diploma1()
	{
		// The diploma line reads left to right as this field, " N.º", Diploma2, " /", Diploma3,
		// "data:", Diploma4, at x = 120, 180, 211, 264, 286, 360 and 412.
		if (jTextField_Diploma1 == null) {
			jTextField_Diploma1 = new JTextField();
			jTextField_Diploma1.setBounds(new Rectangle(120, 74, 54, 17));
			jTextField_Diploma1.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Diploma1;
	}
	
	public JTextField getJTextField_Diploma2() {
		if (jTextField_Diploma2 == null) {
			jTextField_Diploma2 = new JTextField();
			jTextField_Diploma2.setBounds(new Rectangle(211, 74, 47, 17));
			jTextField_Diploma2.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Diploma2;
	}
	
	// Botão Zif
	
	public DocButton  getJButtonZIF() {
		// The attach button starts disabled. Only the ZIF Sim and PGF Não listeners enable it,
		// when both are selected and tipologia is "003"; every other path disables it.
		if(jButton_zif == null)
		{
			jButton_zif = new DocButton("Anexar");
			jButton_zif.setBounds(new Rectangle(520, 50, 100, 18));
			jButton_zif.setEnabled(false);
		}
		return jButton_zif;
	}
	
	public JTextField getJTextField_Diploma3() {
		if (jTextField_Diploma3 == null) {
			jTextField_Diploma3 = new JTextField();
			jTextField_Diploma3.setBounds(new Rectangle(286, 74, 46, 17));
			jTextField_Diploma3.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Diploma3;
	}
	public JFormattedTextField getJTextField_Diploma4() {
		if (jTextField_Diploma4 == null) {
			jTextField_Diploma4 = new JFormattedTextField();
			// Editable formatted field, the last one on the diploma line.
			jTextField_Diploma4.setBounds(new Rectangle(412, 75, 127, 18));
			jTextField_Diploma4.setEditable(true);
			jTextField_Diploma4.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_Diploma4;
	}
	
	private ButtonGroup getJButtonGroup_PessoaSingular()
	{
		// Groups the first Sim/Não pair with its hidden clearing box. The visible boxes must exist
		// first because ButtonGroup.add skips null.
		if (jButtonGroup_PessoaSingular == null) 
		{
			jButtonGroup_PessoaSingular = new ButtonGroup();
			jButtonGroup_PessoaSingular.add(jCheckBox_PessoaSingularSim);
			jButtonGroup_PessoaSingular.add(jCheckBox_PessoaSingularNao);
			jButtonGroup_PessoaSingular.add(jCheckBox_PessoaSingularClear);
		}
			return jButtonGroup_PessoaSingular;
	}
		
	private ButtonGroup getJButtonGroup_PessoaSingular2() 
	{
		// Same grouping for the second Sim/Não pair.
		if (jButtonGroup_PessoaSingular2 == null) 
		{
			jButtonGroup_PessoaSingular2 = new ButtonGroup();
			jButtonGroup_PessoaSingular2.add(jCheckBox_PessoaSingularSim2);
			jButtonGroup_PessoaSingular2.add(jCheckBox_PessoaSingularNao2);
			jButtonGroup_PessoaSingular2.add(jCheckBox_PessoaSingularClear2);
		}
		return jButtonGroup_PessoaSingular2;
	}
		
	public JCheckBox getJCheckBox_PessoaSingularSim()
	{
		if (jCheckBox_PessoaSingularSim == null) 
		{
			jCheckBox_PessoaSingularSim = new JCheckBox();
			jCheckBox_PessoaSingularSim.setBounds(new Rectangle(501, 62, 53, 23));
			jCheckBox_PessoaSingularSim.setEnabled(true);
			jCheckBox_PessoaSingularSim.setText("Sim");
			jCheckBox_PessoaSingularSim.setVisible(false);
			jCheckBox_PessoaSingularSim.setFont(fmeFrame.letra_pequena);
			
			// An ItemListener fires on deselection as well as selection, including when the group
			// deselects this box because Não or the clearing box was chosen. In that case the else
			// branch resets doc_1063 and doc_1064 to "0". p_singular is written and on_update runs
			// only on selection.
			jCheckBox_PessoaSingularSim.addItemListener(
					new ItemListener()
					{
						public void itemStateChanged(ItemEvent event)
						{
							if (jCheckBox_PessoaSingularSim.isSelected())
							{
								CBData.RegistoLocalizacao.getByName("p_singular").setStringValue("1");
								CBData.Doc1.getByName("doc_1063").setStringValue("1");
								CBData.Doc1.getByName("doc_1064").setStringValue("1");
								CBData.RegistoLocalizacao.on_update("p_singular");
							}
							else 
							{
								CBData.Doc1.getByName("doc_1063").setStringValue("0");
								CBData.Doc1.getByName("doc_1064").setStringValue("0");
							}
						}
					}
					);
			
		}

		return jCheckBox_PessoaSingularSim;
	}
	public JCheckBox getJCheckBox_PessoaSingularNao() 
	{
		if (jCheckBox_PessoaSingularNao == null) 
		{
			jCheckBox_PessoaSingularNao = new JCheckBox();
			jCheckBox_PessoaSingularNao.setBounds(new Rectangle(560, 62, 53, 23));
			jCheckBox_PessoaSingularNao.setEnabled(true);
			jCheckBox_PessoaSingularNao.setText("Não");
			jCheckBox_PessoaSingularNao.setVisible(false);
			jCheckBox_PessoaSingularNao.setFont(fmeFrame.letra_pequena);
			
			// Switching from Sim to Não fires Sim's deselect branch and this select branch; both
			// write "0" to doc_1063 and doc_1064.
			jCheckBox_PessoaSingularNao.addItemListener(
					new ItemListener()
					{
						public void itemStateChanged(ItemEvent event)
						{
							if (jCheckBox_PessoaSingularNao.isSelected())
							{
								CBData.Doc1.getByName("doc_1063").setStringValue("0");
								CBData.Doc1.getByName("doc_1064").setStringValue("0");
							}
						}
					}
					);
		}
		return jCheckBox_PessoaSingularNao;
	}
	
	public JCheckBox getJCheckBox_PessoaSingularSim2() 
	{
		if (jCheckBox_PessoaSingularSim2 == null) 
		{
			jCheckBox_PessoaSingularSim2 = new JCheckBox();
			jCheckBox_PessoaSingularSim2.setBounds(new Rectangle(501, 118, 53, 23));
			jCheckBox_PessoaSingularSim2.setFont(fmeFrame.letra_pequena);
			jCheckBox_PessoaSingularSim2.setText("Sim");
			jCheckBox_PessoaSingularSim2.setVisible(false);
			jCheckBox_PessoaSingularSim2.setEnabled(true);
						
			// Mirrors the first Sim box for the collective case with p_colectiva. Both Sim boxes
			// write the same doc fields, so the last event decides their value: deselecting either
			// one writes "0" even while the other stays selected.
			jCheckBox_PessoaSingularSim2.addItemListener(
					new ItemListener()
					{
						public void itemStateChanged(ItemEvent event)
						{
							if (jCheckBox_PessoaSingularSim2.isSelected())
							{
								CBData.RegistoLocalizacao.getByName("p_colectiva").setStringValue("1");
								CBData.Doc1.getByName("doc_1063").setStringValue("1");
								CBData.Doc1.getByName("doc_1064").setStringValue("1");
								CBData.RegistoLocalizacao.on_update("p_colectiva");
							}
							else 
							{
								CBData.Doc1.getByName("doc_1063").setStringValue("0");
								CBData.Doc1.getByName("doc_1064").setStringValue("0");
							}
						}
					}
					);			
		}
			
		return jCheckBox_PessoaSingularSim2;
	}
	
	public JCheckBox getJCheckBox_PessoaSingularNao2() {
		if (jCheckBox_PessoaSingularNao2 == null) {
			jCheckBox_PessoaSingularNao2 = new JCheckBox();
			jCheckBox_PessoaSingularNao2.setBounds(new Rectangle(563, 118, 53, 23));
			jCheckBox_PessoaSingularNao2.setFont(fmeFrame.letra_pequena);
			jCheckBox_PessoaSingularNao2.setText("Não");
			jCheckBox_PessoaSingularNao2.setVisible(false);
			jCheckBox_PessoaSingularNao2.setEnabled(true);
			// As with the first pair, selecting Não resets doc_1063 and doc_1064 to "0".
			jCheckBox_PessoaSingularNao2.addItemListener(
					new ItemListener()
					{
						public void itemStateChanged(ItemEvent event)
						{
							if (jCheckBox_PessoaSingularNao2.isSelected())
							{
								CBData.Doc1.getByName("doc_1063").setStringValue("0");
								CBData.Doc1.getByName("doc_1064").setStringValue("0");
							}
						}
					}
					);
		}
		return jCheckBox_PessoaSingularNao2;
	}

public JTextField getJTextField_ZIF_PGFDim()
{
	if (jTextField_ZIF_PGFDim == null) 
	{
		jTextField_ZIF_PGFDim = new JTextField();
		// ZIF PGF size field at (306, 20), 170×17, with a line border.
		jTextField_ZIF_PGFDim.setBounds(new Rectangle(306, 20, 170, 17));
		jTextField_ZIF_PGFDim.setForeground(Color.BLACK);
		jTextField_ZIF_PGFDim.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextField_ZIF_PGFDim.setFont(fmeFrame.letra);
	}
		return jTextField_ZIF_PGFDim;
}
	
public JCheckBox getJCheckBox_PGFapresentado()
{
	if (jCheckBox_PGFapresentado == null)
	{
		jCheckBox_PGFapresentado = new JCheckBox();
		jCheckBox_PGFapresentado.setBounds(new Rectangle(162, 58, 22, 22));
		// doc_1065 mirrors this box on every item change: "1" while selected, "0" otherwise.
		jCheckBox_PGFapresentado.addItemListener(
				new ItemListener()
				{
					public void itemStateChanged(ItemEvent event)
					{
						if (jCheckBox_PGFapresentado.isSelected())
						{
							CBData.Doc1.getByName("doc_1065").setStringValue("1");
						}
						else 
						{
							CBData.Doc1.getByName("doc_1065").setStringValue("0");
						}
					}
				}
				);
	}
	return jCheckBox_PGFapresentado;
}

public JTextField getJTextFieldNProdutores2321()
{
	if (jTextField_nProdutores2321 == null)
	{
		jTextField_nProdutores2321 = new JTextField();
		// Placed at y=142 inside jPanel_panel3, below the 35-pixel height the constructor leaves
		// that panel with.
		jTextField_nProdutores2321.setBounds(320, 142, 90, 20);
		jTextField_nProdutores2321.setBorder(BorderFactory.createLineBorder(Color.black));
	}
	return jTextField_nProdutores2321;
}

public JTextField getJTextFieldNProdutores2322()
{
	if (jTextField_nProdutores2322 == null)
	{
		jTextField_nProdutores2322 = new JTextField();
		jTextField_nProdutores2322.setBounds(320, 5, 90, 20);
		jTextField_nProdutores2322.setBorder(BorderFactory.createLineBorder(Color.black));
	}
	return jTextField_nProdutores2322;
}

public JPanel getJPanel_nProdutores2322()
{
	if (jPanel_nProdutores2322 == null)
	{
		jLabel_nProdutores2322 = new JLabel();
		jLabel_nProdutores2322.setText("N.º de produtores florestais abrangidos pela operação");
		jLabel_nProdutores2322.setBounds(new Rectangle(0, 0, 300, 25));
		jLabel_nProdutores2322.setFont(fmeFrame.letra);
		jPanel_nProdutores2322 = new JPanel();
		jPanel_nProdutores2322.setLayout(null);
		jPanel_nProdutores2322.setBounds(20, 5, 641, 35);
		jPanel_nProdutores2322.add(jLabel_nProdutores2322, null);
		jPanel_nProdutores2322.add(getJTextFieldNProdutores2322(), null);

	}
	return jPanel_nProdutores2322;
}

}
