/*
 * Builds one absolutely positioned Swing form page: the application year, a consent statement with
 * a single check box, the promoter's identification and address, the VAT regime choice, and the
 * person responsible for the operation. Each component is created lazily by its getter the first
 * time it is asked for, so getJContentPane, called from initialize() in the constructor, builds
 * the visible tree once and later getter calls return the same instances. Listeners on the
 * district, municipality and beneficiary combos push changes into the shared CBData.Promotor model
 * and run its online validation. The page's preferred height is recomputed by refresh() from the
 * responsible-person panel whenever parameters, the individual flag or the consultant "Sim" box
 * change. print_page, clear_page and validar_pg let the surrounding frame print, reset and
 * validate the page, and all three act through CBData.Promotor or a CHPrint handler.
 */
package fme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Holds no form values in plain fields. Entered data lives in the Swing components, which the
 * public getters expose, while CBData.Promotor is the model that the listeners validate and that
 * clear_page resets. All child containers use a null layout, so every position and size in this
 * class is a literal pixel rectangle. When a row is moved, its label, field and any neighbour that
 * lines up with it must be adjusted together.
 */
public class Frame_PG2_Promotor extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created on the first call to getJContentPane and installed by initialize(). After that it is
	 * never replaced, so every panel added to it stays for the life of the page.
	 */
	private JPanel jContentPane = null;
	private JPanel jPanel_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JPanel jPanel_Aut = null;
	/**
	 * Hidden member of jButtonGroup_Aut. Selecting it makes the group drop the selection from
	 * jCheckBox_AutSim, which is the only way to return the consent box to unchecked once a user
	 * has ticked it.
	 */
	public JCheckBox jCheckBox_AutClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Aut = null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Empresa = null;
	private JCheckBox jCheckBox_Publica = null;
	private JCheckBox jCheckBox_Privada = null;
	/**
	 * Plays the same resetting role for jButtonGroup_Pessoa. Selecting it clears whichever of the
	 * grouped boxes was chosen, because a button group never lets the user remove its selection
	 * directly.
	 */
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Pessoa = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private JTextField jTextField_Regiao = null;
	private JTextField jTextField_RegiaoD = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;
	private SteppedComboBox jComboBox_Beneficiario = null;
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	/**
	 * Never added to a panel, like the other *Clear boxes, nor to a button group.
	 */
	public JCheckBox jCheckBox_DifereClear = new JCheckBox();
	private JPanel jPanel_Difere = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespTelef = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	private JLabel jLabel_Civil = null;
	private SteppedComboBox jCombo_Civil = null;

	private JPanel jPanel_Consultora = null;
	private JLabel jLabel_Consultora = null;
	private JLabel jLabel_ConsultSN = null;
	private JCheckBox jCheckBox_Consult_Sim = null;
	private JCheckBox jCheckBox_Consult_Nao = null;
	/**
	 * Resetting member of jButtonGroup_Consult. Selecting it deselects "Sim" or "Não", and when
	 * "Sim" loses its selection this way, that box's item listener runs refresh().
	 */
	public JCheckBox jCheckBox_ConsultClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Consult = null;
	private JPanel jPanel_Consult = null;
	private JLabel jLabel_ConsNIF = null;
	private JTextField jTextField_ConsNIF = null;
	private JLabel jLabel_ConsNome = null;
	private JTextField jTextField_ConsNome = null;
	private JLabel jLabel_ConsMorada = null;
	private JTextField jTextField_ConsMorada = null;
	private JLabel jLabel_ConsCodPostal = null;
	private JTextField jTextField_ConsCodPostal = null;
	private JTextField jTextField_ConsLocPostal = null;
	private JLabel jLabel_ConsContacto = null;
	private JTextField jTextField_ConsContacto = null;
	private JLabel jLabel_ConsTelefone = null;
	private JTextField jTextField_ConsTelefone = null;
	private JLabel jLabel_ConsEmail = null;
	private JTextField jTextField_ConsEmail = null;
	private JLabel jLabel_QualTecnico = null;
	private JLabel jLabel_NomeTecnico = null;
	private JTextField jTextField_NomeTecnico = null;
	private JLabel jLabel_HabTecnico = null;
	private JTextField jTextField_HabTecnico = null;
	private JLabel jLabel_NutsIII = null;
	private JLabel jLabel_Regiao = null;
	private JPanel jPanel_EmpCaixa = null;

	private JPanel jPanel_EnquadramentoIva = null;
	private JLabel jLabel_EnquadramentoIva = null;
	private JLabel jLabel_Iva1 = null;
	private JLabel jLabel_Iva2 = null;
	private JCheckBox jCheckBox_RN = null;
	private JCheckBox jCheckBox_AR = null;
	private JCheckBox jCheckBox_PR = null;
	private JCheckBox jCheckBox_art9 = null;
	private JCheckBox jCheckBox_art2 = null;
	private JCheckBox jCheckBox_art53 = null;
	/**
	 * Resetting member of jButtonGroup_Iva. Selecting it deselects whichever of the six regime
	 * boxes is ticked, but it fires no action event, so the rate label and field keep their
	 * current visibility.
	 */
	public JCheckBox jCheckBox_IvaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Iva = null;
	private JLabel jLabel_taxa = null;
	private JTextField jTextField_Taxa = null;

	private JLabel jLabel_Beneficiario = null;
	private JLabel jLabel_zif = null;

	/**
	 * Assigned only through set_individual, which runs refresh() right after storing it, so the
	 * page height is recomputed on every change.
	 */
	public boolean individual = false;

	/**
	 * Defaults to true, and set_params keeps it true when the key is missing or equals exactly
	 * "S". The comparison is case-sensitive, so "s" or "N" both make it false.
	 */
	public boolean mostra_cae = true; // parametro para mostrar ou nao o CAE

	/**
	 * Starts false, but set_params makes it true when the key is absent. Its value therefore
	 * changes from false to true for a parameter map that does not mention it at all.
	 */
	public boolean mostra_pessoa = false;

	/**
	 * Null until set_params runs. From then on it is never null, because a missing "ambito" key is
	 * stored as the empty string.
	 */
	public String ambito = null;

	/**
	 * Height reported by getPreferredSize. The 1020 value is used only until the first refresh(),
	 * which replaces it with a figure derived from the responsible-person panel, 628 with the
	 * default bounds.
	 */
	private int my_height = 1020;

	/**
	 * Created in the constructor instead of lazily, because the final fields must be assigned
	 * there. getJCheckBox_AutSim simply returns this instance.
	 */
	private final JCheckBox jCheckBox_AutSim;
	/**
	 * The two ZIF boxes are exposed through getJCheckBox_ZIFSim and getJCheckBox_ZIFNao and
	 * grouped with jCheckBox_ClearZif by getJButtonGroup_Zif.
	 */
	private final JCheckBox jCheckBox_ZifSim;

	private final JCheckBox jCheckBox_ZifNao;
	/**
	 * Resetting member of jButtonGroup_Zif. Selecting it deselects both the "Sim" and "Não" ZIF
	 * boxes.
	 */
	public final JCheckBox jCheckBox_ClearZif = new JCheckBox();
	private JLabel jLabel_zif1 = null;
	private JLabel jLabel_zif11 = null;

	private JLabel jLabel_Iva11 = null;
	private JCheckBox jCheckBox_naoIva = null;
	private JCheckBox jCheckBox_Publica1 = null;
	private JCheckBox jCheckBox_Privada1 = null;
	private JLabel jLabel_Publica = null;
	private JLabel jLabel_Privada = null;

	public CBRegisto_Promotor CBRegisto_Promotor = null;
	private ButtonGroup jButtonGroup_Zif = null;

	private JLabel jLabel_Aut1 = null;

	private JLabel jLabel_NIFAP = null;

	private JTextField jTextField_NIFAP = null;

	/**
	 * The three final check boxes must exist before initialize() runs. Building the content pane
	 * calls getJPanel_Aut, which adds jCheckBox_AutSim to its panel, and the group builders enroll
	 * these boxes in their button groups.
	 */
	public Frame_PG2_Promotor() {

		jCheckBox_ZifNao = new JCheckBox();
		// The row at y 267 matches the "Sim" and "Não" labels made in getJPanel_Promotor: "Não"
		// starts at x 157 and "Sim" at x 218, each box being 21 px wide.
		jCheckBox_ZifNao.setBounds(new Rectangle(157, 267, 21, 18));

		jCheckBox_ZifSim = new JCheckBox();
		jCheckBox_ZifSim.setBounds(new Rectangle(218, 267, 21, 18));
		jCheckBox_AutSim = new JCheckBox();
		// Its coordinates are relative to jPanel_Aut, not to the page, placing the box at the
		// upper right of the consent panel beside the bold declaration text.
		jCheckBox_AutSim.setBounds(new Rectangle(350, 23, 82, 21));
		jCheckBox_AutSim.setText("Autorizo");
		jCheckBox_AutSim.setFont(fmeFrame.letra);

		// Runs last so that every field assigned above is already set when the lazy getters build
		// the panels.
		initialize();
	}

	/**
	 * Lets the superclass consume the map first, then reads three string flags. Each value is cast
	 * to String, so a non-String value under one of these keys throws ClassCastException.
	 * refresh() runs at the end so the preferred height reflects the panel state after the new
	 * parameters are applied.
	 */
	public void set_params(HashMap params) {
		super.set_params(params);

		// A missing key becomes "" rather than null, so later reads of ambito need no null check.
		ambito = params.get("ambito") == null ? "" : (String) params
				.get("ambito");
		// Gives true for an absent key or "S", and false for anything else. For example, a value
		// of "N" turns the flag off.
		mostra_cae = params.get("mostra_cae") == null
				|| ((String) params.get("mostra_cae")).equals("S");
		mostra_pessoa = params.get("mostra_pessoa") == null
				|| ((String) params.get("mostra_pessoa")).equals("S");
		refresh();
	}

	/**
	 * Stores the flag and immediately recomputes the layout height, so callers need not call
	 * refresh() themselves.
	 */
	public void set_individual(boolean val) {

		individual = val;
		refresh();
	}

	/**
	 * Keeps the outer responsible-person panel just tall enough for its inner panel, then derives
	 * the page's preferred height from it. Because the layout is null, Swing will not do this
	 * sizing by itself.
	 */
	private void refresh() {
		// Height is the inner panel's top plus its height plus a 6 px margin, or only the margin
		// when it is hidden. With the default bounds (y 35, height 56) this gives 35 + 56 + 6 =
		// 97, and it gives 35 + 6 = 41 when jPanel_Difere is hidden.
		jPanel_Responsavel.setSize(640, jPanel_Difere.getY()
				+ (jPanel_Difere.isVisible() ? (jPanel_Difere.getHeight() + 6)
						: 6));
		// The panel's top, plus its height and a 10 px gap when it is visible, plus 20 px at the
		// bottom. Worked: 501 + 97 + 10 + 20 = 628. When the panel is hidden the result is 501 +
		// 20 = 521.
		my_height = jPanel_Responsavel.getY()
				+ (jPanel_Responsavel.isVisible() ? (jPanel_Responsavel
						.getHeight() + 10) : 0) + 20;
		// Marks the component tree invalid so the enclosing container lays out again and picks up
		// the new preferred size.
		this.revalidate();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(670, my_height);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// This explicit size is the starting size only. The preferred size, computed separately
		// from my_height, is what a layout manager uses.
		this.setSize(new Dimension(670, 1103));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout on the content pane means each panel stays at the rectangle given in its
		// builder, so growing one panel does not push the ones below it.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Builds the pane once. Later calls return the same instance, so calling it again cannot
		// add the panels a second time.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 624));
			// The panels stack top to bottom at y 15/14, 112, 368 and 501. For example, the
			// promoter panel ends at 112 + 250 = 362 and the VAT panel starts at 368, leaving a 6
			// px gap; the VAT panel ends at 368 + 121 = 489, 12 px above the responsible-person
			// panel.
			jContentPane.add(getJPanel_AnoCand(), null);
			jContentPane.add(getJPanel_Aut(), null);
			jContentPane.add(getJPanel_Promotor(), null);

			jContentPane.add(getJPanel_EnquadramentoIva(), null);

			jContentPane.add(getJPanel_Responsavel(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_AnoCand
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_AnoCand() {
		// A small boxed panel at the top left with a two-line caption above the year field.
		if (jPanel_AnoCand == null) {
			jLabel_AnoCand = new JLabel();
			// HTML lets the caption break onto two centered lines, which a plain JLabel string
			// cannot do.
			jLabel_AnoCand
					.setText("<html><div align='center'>Ano de<br>Candidatura</div></html>");
			jLabel_AnoCand.setBounds(new Rectangle(11, 10, 69, 32));
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoCand
					.setHorizontalTextPosition(SwingConstants.HORIZONTAL);
			jLabel_AnoCand.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
					0));
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jPanel_AnoCand = new JPanel();
			jPanel_AnoCand.setLayout(null);
			jPanel_AnoCand.setBounds(new Rectangle(14, 15, 90, 89));
			jPanel_AnoCand.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AnoCand.add(jLabel_AnoCand, null);
			// Goes through the public getter so the field placed here is the same instance that
			// the getter later returns.
			jPanel_AnoCand.add(getjTextField_AnoCand(), null);
		}
		return jPanel_AnoCand;
	}

	/**
	 * This method initializes jTextField_AnoCand
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getjTextField_AnoCand() {
		// The 35 px field at x 28 is roughly centered in the 90 px panel: (90 - 35) / 2 = 27.5.
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(28, 50, 35, 18));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
		}
		return jTextField_AnoCand;
	}

	/**
	 * This method initializes jPanel_Aut
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Aut() {
		// The consent panel sits to the right of the year box (x 114, 540 wide) and holds the
		// declaration text, the explanatory note in a smaller font, and the single consent check
		// box.
		if (jPanel_Aut == null) {
			jLabel_Aut1 = new JLabel();
			jLabel_Aut1.setBounds(new Rectangle(13, 45, 515, 42));
			jLabel_Aut1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// The <br> tags fix where the lines break, so rewording the text may need the 515 px
			// width or 42 px height adjusted to avoid clipping.
			jLabel_Aut1
					.setText("<html>Os dados pessoais recolhidos destinam-se exclusivamente à identificação e análise do presente pedido de<br> apoio para efeitos de eventual concessão de financiamento. O promotor tem, nos termos legais, o direito de<br> informação, acesso e oposição ao tratamento dos dados  recolhidos.</html>");
			jLabel_Aut1.setFont(fmeFrame.letra_pequena);

			// Kept as a local variable because nothing else in the class changes this label after
			// it is built.
			JLabel jLabel_Aut2 = new JLabel();
			jLabel_Aut2
					.setText("<html>Declaro que autorizo a transmissão dos dados pessoais constantes desta candidatura para efeitos de outorga do  contrato de financiamento respetivo.</html>");
			jLabel_Aut2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jLabel_Aut2.setBounds(new Rectangle(11, 5, 521, 37));
			jLabel_Aut2.setFont(fmeFrame.letra_bold);

			jPanel_Aut = new JPanel();
			jPanel_Aut.setLayout(null);
			jPanel_Aut.setBounds(new Rectangle(114, 14, 540, 92));
			jPanel_Aut.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut.add(getJCheckBox_AutSim(), null);
			jPanel_Aut.add(jLabel_Aut2, null);
			jPanel_Aut.add(jLabel_Aut1, null);
			// Called only for its side effect of creating the group. It must run after the
			// constructor has created jCheckBox_AutSim.
			getJButtonGroup_Aut();
		}
		return jPanel_Aut;
	}

	/**
	 * This method returns jCheckBox_AutSim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_AutSim() {
		// Returns the box created in the constructor. Unlike the other getters it never builds
		// anything, so it is never null after construction.
		return jCheckBox_AutSim;
	}

	/**
	 * This method initializes jButtonGroup_Aut
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroup_Aut() {
		// Grouping the visible box with a hidden one means a user click can only select it.
		// Removing the tick takes a call to jCheckBox_AutClear.setSelected(true), which makes the
		// group deselect jCheckBox_AutSim.
		if (jButtonGroup_Aut == null) {
			jButtonGroup_Aut = new ButtonGroup();
			jButtonGroup_Aut.add(jCheckBox_AutSim);
			jButtonGroup_Aut.add(jCheckBox_AutClear);
		}
		return jButtonGroup_Aut;
	}

	/**
	 * This method initializes jPanel_Promotor
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Promotor() {
		// Builds the identification block. The left-column labels start at x 17, while the
		// right-column labels are right-aligned so they end at x 409, just before the fields that
		// begin at x 414.
		if (jPanel_Promotor == null) {

			jLabel_NIFAP = new JLabel();
			// Right-aligned in 42 px, so the text ends at 277 + 42 = 319, one pixel before
			// jTextField_NIFAP at x 320.
			jLabel_NIFAP.setBounds(new Rectangle(277, 40, 42, 19));
			jLabel_NIFAP.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NIFAP.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_zif11 = new JLabel();
			jLabel_zif11.setBounds(new Rectangle(195, 268, 22, 17));
			jLabel_zif11.setText("Não");
			jLabel_zif11.setFont(fmeFrame.letra);
			jLabel_zif1 = new JLabel();
			jLabel_zif1.setBounds(new Rectangle(137, 267, 25, 18));
			jLabel_zif1.setText("Sim");
			jLabel_zif1.setFont(fmeFrame.letra);
			jLabel_zif = new JLabel();
			jLabel_zif.setText("Adesão a ZIF");
			jLabel_zif.setBounds(new Rectangle(17, 267, 120, 18));
			jLabel_zif.setFont(fmeFrame.letra);
			jLabel_Civil = new JLabel();
			jLabel_Civil.setText("Estado Civil:");
			jLabel_Civil.setBounds(new Rectangle(300, 267, 120, 18));
			jLabel_Civil.setFont(fmeFrame.letra);
			// Starts hidden. showLabelEstadoCivil switches only this label; the matching combo has
			// its own visibility set by getComboEstadoCivil.
			jLabel_Civil.setVisible(false);
			jLabel_Beneficiario = new JLabel();
			jLabel_Beneficiario.setBounds(new Rectangle(17, 240, 120, 18));
			jLabel_Beneficiario.setText("Tipologia de Beneficiário");
			jLabel_Beneficiario.setFont(fmeFrame.letra);
			// Hidden from the start and left that way by everything in this class.
			jLabel_Beneficiario.setVisible(false);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(17, 165, 84, 18));
			jLabel_Regiao.setText("NUTS II");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(new Rectangle(356, 215, 53, 18));
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			// Starts hidden, as does any later use of the URL row.
			jLabel_URL.setVisible(false);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(new Rectangle(348, 190, 61, 18));
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(new Rectangle(17, 215, 84, 18));
			jLabel_Telefax.setText("Fax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_Telefax.setHorizontalAlignment(SwingConstants.LEADING);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(17, 190, 85, 18));
			jLabel_Telefone.setText("Telefone");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(17, 140, 84, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			// Right alignment inside 326 + 83 = 409 puts the label text flush against the combo
			// that starts at x 414.
			jLabel_Distrito.setBounds(new Rectangle(326, 140, 83, 18));
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(326, 165, 83, 18));
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(new Rectangle(326, 115, 83, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(17, 115, 83, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(17, 90, 166, 18));
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(17, 65, 163, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(17, 40, 163, 18));
			jLabel_NIF.setText("Nº de Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);
			// Created here but placed by getJPanel_EmpCaixa, which therefore only works after this
			// method has run.
			jLabel_Empresa = new JLabel();
			jLabel_Empresa.setText("Entidade");
			jLabel_Empresa.setBounds(new Rectangle(16, 6, 68, 16));
			jLabel_Empresa.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Identificação do Promotor");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 173, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// The 250 px height reaches y 362 on the page. The lowest rows inside it, at y 267 and
			// 18 px tall, end at 285.
			jPanel_Promotor.setBounds(new Rectangle(14, 112, 640, 250));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_Regiao, null);
			// This call creates the field without placing it in the panel. The NUTS II row on
			// screen uses jTextField_RegiaoD at y 165.
			getJTextField_Regiao();
			jPanel_Promotor.add(getJTextField_RegiaoD(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			getJTextField_NutsIII();
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(jLabel_Beneficiario, null);

			jPanel_Promotor.add(jLabel_NIFAP, null);

			jPanel_Promotor.add(getJTextField_NIFAP(), null);

			jPanel_Promotor.add(jLabel_Civil, null);
			// Adds the marital-status combo, which starts hidden, beside its hidden label on the y
			// 267 row.
			jPanel_Promotor.add(getComboEstadoCivil(), null);
		}
		return jPanel_Promotor;
	}

	/**
	 * Declared as JComboBox but built as a SteppedComboBox. It starts hidden, and making it
	 * visible is up to the caller, because showLabelEstadoCivil does not touch it.
	 */
	public JComboBox getComboEstadoCivil() {
		if (jCombo_Civil == null) {

			jCombo_Civil = new SteppedComboBox();
			jCombo_Civil.setBounds(new Rectangle(414, 267, 210, 18));
			jCombo_Civil.setBorder(BorderFactory.createLineBorder(Color.black,
					1));
			jCombo_Civil.setFont(fmeFrame.letra);
			jCombo_Civil.setBackground(Color.WHITE);
			jCombo_Civil.setVisible(false);
		}
		return jCombo_Civil;
	}

	/**
	 * This method initializes jButtonGroup_Pessoa
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroup_Pessoa() {
		// Groups two boxes with the hidden jCheckBox_PessoaClear so that selecting the clear box
		// resets the choice.
		if (jButtonGroup_Pessoa == null) {
			jButtonGroup_Pessoa = new ButtonGroup();
			jButtonGroup_Pessoa.add(jCheckBox_Publica);
			jButtonGroup_Pessoa.add(jCheckBox_Privada);
			jButtonGroup_Pessoa.add(jCheckBox_PessoaClear);
		}
		return jButtonGroup_Pessoa;
	}

	/**
	 * This method initializes jTextField_NIF
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			// Like most fields here it uses a 1 px black line border and the shared fmeFrame.letra
			// font, giving every input the same boxed look.
			jTextField_NIF.setBounds(new Rectangle(181, 40, 95, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black,
					1));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	/**
	 * This method initializes jTextField_Nome
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			// The 442 px width ends at 181 + 442 = 623, lining up with the right-hand fields that
			// end at 414 + 210 = 624.
			jTextField_Nome.setBounds(new Rectangle(181, 65, 442, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	/**
	 * This method initializes jTextField_Morada
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(181, 90, 442, 18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	/**
	 * This method initializes jTextField_Localidade
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			// Ends at 100 + 210 = 310, leaving room for the right-aligned postal-code label that
			// starts at x 326.
			jTextField_Localidade.setBounds(new Rectangle(100, 115, 210, 18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	/**
	 * This method initializes jTextField_CodPostal
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			// The postcode box covers x 414 to 474, then jTextField_LocPostal runs from 479 to 479
			// + 145 = 624, keeping a 5 px gap and the common right edge.
			jTextField_CodPostal.setBounds(new Rectangle(414, 115, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	/**
	 * This method initializes jTextField_LocPostal
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(new Rectangle(479, 115, 145, 18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	/**
	 * This method initializes jComboBox_Distrito
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Distrito() {
		// A combo for the district, built on first call. Selecting an item validates the
		// "distrito" field of CBData.Promotor.
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(414, 140, 210, 18));
			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			// Runs on every action event from the combo, including selections made by code, so
			// loading data into it also triggers validation.
			jComboBox_Distrito.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Any exception, including a failed lookup or validation error, is caught and
					// discarded, so a problem in the model never reaches the Swing event thread.
					try {
						(CBData.Promotor.getByName("distrito")).vldOnline();

					} catch (Exception e1) {
					}
				}
			});
		}
		return jComboBox_Distrito;
	}

	/**
	 * This method initializes jComboBox_Concelho
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Concelho() {
		// Same pattern as the district combo, but it validates the "concelho" field. It sits in
		// the left column at x 100 on the same row as the district.
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jComboBox_Concelho.setBounds(new Rectangle(100, 140, 210, 18));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			// Like the district listener, it fires on programmatic selection as well as on user
			// choice, and it swallows every exception.
			jComboBox_Concelho.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						(CBData.Promotor.getByName("concelho")).vldOnline();

					} catch (Exception e1) {
					}
				}
			});
		}
		return jComboBox_Concelho;
	}

	/**
	 * This method initializes jTextField_Regiao
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Regiao() {
		// Display-only: setEditable(false) blocks typing and setFocusable(false) keeps it out of
		// the tab order. The explicit black foreground keeps the text black.
		if (jTextField_Regiao == null) {
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_Regiao.setBounds(new Rectangle(100, 234, 210, 18));
			jTextField_Regiao.setFont(fmeFrame.letra);
			jTextField_Regiao.setEditable(false);
			jTextField_Regiao.setFocusable(false);
			jTextField_Regiao.setForeground(Color.BLACK);
		}
		return jTextField_Regiao;
	}

	/**
	 * This method initializes jTextField_RegiaoD
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_RegiaoD() {
		// The read-only NUTS II field that actually sits in the promoter panel, on the y 165 row
		// next to its label at x 17.
		if (jTextField_RegiaoD == null) {
			jTextField_RegiaoD = new JTextField();
			jTextField_RegiaoD.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_RegiaoD.setBounds(new Rectangle(100, 165, 210, 18));
			jTextField_RegiaoD.setFont(fmeFrame.letra);
			jTextField_RegiaoD.setEditable(false);
			jTextField_RegiaoD.setFocusable(false);
			jTextField_RegiaoD.setForeground(Color.BLACK);
		}
		return jTextField_RegiaoD;
	}

	/**
	 * This method initializes jTextField_NutsIII
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_NutsIII() {
		// Read-only like the other NUTS fields, placed at y 234. It is built by getJPanel_Promotor
		// but placed elsewhere by whoever uses it.
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_NutsIII.setBounds(new Rectangle(414, 234, 210, 18));
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setEditable(false);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setForeground(Color.BLACK);
		}
		return jTextField_NutsIII;
	}

	/**
	 * This method initializes jTextField_NutsIIID
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_NutsIIID() {
		// The read-only NUTS III field shown in the right column of the y 165 row, aligned under
		// the district combo at x 414.
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_NutsIIID.setBounds(new Rectangle(414, 165, 210, 18));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setForeground(Color.BLACK);
		}
		return jTextField_NutsIIID;
	}

	/**
	 * This method initializes jTextField_Telefone
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			// Starts at x 136 rather than 100, so the phone and fax fields line up with each other
			// but not with the municipality and locality fields above them.
			jTextField_Telefone.setBounds(new Rectangle(136, 190, 210, 18));
			jTextField_Telefone.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	/**
	 * This method initializes jTextField_Telefax
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(new Rectangle(136, 215, 210, 18));
			jTextField_Telefax.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	/**
	 * This method initializes jTextField_EMail
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			// The right-column email field on the phone row, ending at the common 624 px edge.
			jTextField_EMail.setBounds(new Rectangle(414, 190, 210, 18));
			jTextField_EMail.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_EMail.setFont(fmeFrame.letra);

		}
		return jTextField_EMail;
	}

	/**
	 * This method initializes jTextField_URL
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_URL() {
		// Built only when this getter is called. It follows the right-column layout at y 215,
		// under the email field.
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(new Rectangle(414, 215, 210, 18));
			jTextField_URL.setBorder(BorderFactory.createLineBorder(Color.black,
					1));
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}

	/**
	 * This method initializes jComboBox_Beneficiario
	 * 
	 * @return SteppedComboBox
	 */
	public SteppedComboBox getJComboBox_Beneficiario() {
		// A wide combo at x 136, 489 px wide, ending at 625. Its selection drives the ZIF
		// membership value in the model.
		if (jComboBox_Beneficiario == null) {
			jComboBox_Beneficiario = new SteppedComboBox();
			jComboBox_Beneficiario.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jComboBox_Beneficiario.setBounds(new Rectangle(136, 240, 489, 18));
			jComboBox_Beneficiario.setFont(fmeFrame.letra);
			jComboBox_Beneficiario.setBackground(Color.WHITE);
			// Derives "adesaoZIF" from "tipologia" every time the combo fires, so the ZIF value
			// always follows the beneficiary type rather than being set separately.
			jComboBox_Beneficiario
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							try {
								// Compares the model's stored value, not the combo text, ignoring
								// case. A tipologia of "003" sets adesaoZIF to "1", and any other
								// value sets "0"; a null value throws and the exception is
								// swallowed below.
								if (((CBData.Promotor.getByName("tipologia")).v)
										.equalsIgnoreCase("003")) {
									(CBData.Promotor.getByName("adesaoZIF"))
											.setStringValue("1");
								} else {
									(CBData.Promotor.getByName("adesaoZIF"))
											.setStringValue("0");
								}
								(CBData.Promotor.getByName("adesaoZIF"))
										.vldOnline();

								(CBData.Promotor.getByName("tipologia"))
										.vldOnline();
							} catch (Exception e1) {
							}
						}
					});
		}
		return jComboBox_Beneficiario;
	}

	/**
	 * This method initializes jPanel_Responsavel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Responsavel() {
		// An outer titled panel whose only child apart from the title is jPanel_Difere. Its height
		// is rewritten by refresh() to fit that child.
		if (jPanel_Responsavel == null) {
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pela Operação");
			jLabel_Responsavel.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			// The 100 px height is provisional, because refresh() recomputes it, to 97 with the
			// default inner bounds.
			jPanel_Responsavel.setBounds(new Rectangle(12, 501, 640, 100));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(getJPanel_Difere(), null);
		}
		return jPanel_Responsavel;
	}

	/**
	 * This method initializes jPanel_Difere
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Difere() {
		// An unbordered inner panel holding four label/field pairs in two rows. refresh() reads
		// its y, height and visibility to size its parent.
		if (jPanel_Difere == null) {
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(new Rectangle(9, 4, 56, 18));
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(new Rectangle(9, 30, 56, 18));
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(new Rectangle(352, 4, 56, 18));
			jLabel_RespMovel.setText("Telefone");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(new Rectangle(352, 30, 56, 18));
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Difere = new JPanel();
			jPanel_Difere.setLayout(null);
			// Starts at y 35, below the title label (y 10, 18 tall), inside the outer panel.
			jPanel_Difere.setBounds(new Rectangle(9, 35, 624, 56));
			jPanel_Difere.add(jLabel_RespNome, null);
			jPanel_Difere.add(getJTextField_RespNome(), null);
			jPanel_Difere.add(jLabel_RespFunc, null);
			jPanel_Difere.add(getJTextField_RespFunc(), null);
			jPanel_Difere.add(jLabel_RespMovel, null);
			jPanel_Difere.add(getJTextField_RespTelef(), null);
			jPanel_Difere.add(jLabel_RespEMail, null);
			jPanel_Difere.add(getJTextField_RespEMail(), null);
		}
		return jPanel_Difere;
	}

	/**
	 * This method initializes jTextField_RespNome
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			// Name and function fields span x 69 to 325, and the phone and email fields start at x
			// 412, leaving room for their labels at x 352.
			jTextField_RespNome.setBounds(new Rectangle(69, 4, 256, 18));
			jTextField_RespNome.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	/**
	 * This method initializes jTextField_RespFunc
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(new Rectangle(69, 30, 256, 18));
			jTextField_RespFunc.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	/**
	 * This method initializes jTextField_RespTelef
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_RespTelef() {
		if (jTextField_RespTelef == null) {
			jTextField_RespTelef = new JTextField();
			jTextField_RespTelef.setBounds(new Rectangle(412, 4, 200, 18));
			jTextField_RespTelef.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_RespTelef.setFont(fmeFrame.letra);
		}
		return jTextField_RespTelef;
	}

	/**
	 * This method initializes jTextField_RespEMail
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) {
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(new Rectangle(412, 30, 200, 18));
			jTextField_RespEMail.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}

	/**
	 * This method initializes jPanel_Consultora
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Consultora() {
		// Builds the consultant section with its yes/no question, contact fields and technician
		// qualification fields on one 342 px tall panel.
		if (jPanel_Consultora == null) {
			jLabel_Consultora = new JLabel();
			jLabel_Consultora.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Consultora
					.setText("Entidade consultora responsável pela elaboração do pedido de apoio");
			jLabel_Consultora.setFont(fmeFrame.letra_titulo);
			jLabel_ConsultSN = new JLabel();
			jLabel_ConsultSN.setBounds(new Rectangle(12, 36, 310, 18));
			jLabel_ConsultSN
					.setText("O pedido de apoio foi elaborado por uma entidade consultora?");
			jLabel_ConsultSN.setFont(fmeFrame.letra);
			jLabel_QualTecnico = new JLabel();
			jLabel_QualTecnico.setBounds(new Rectangle(12, 226, 612, 18));
			jLabel_QualTecnico
					.setText("Qualificação do responsável pela elaboração do pedido de apoio");
			jLabel_QualTecnico.setFont(fmeFrame.letra_titulo);
			jLabel_NomeTecnico = new JLabel();
			jLabel_NomeTecnico.setBounds(new Rectangle(12, 252, 612, 18));
			jLabel_NomeTecnico
					.setText("Nome do técnico responsável pela elaboração/acompanhamento");
			jLabel_NomeTecnico.setFont(fmeFrame.letra);
			jLabel_HabTecnico = new JLabel();
			jLabel_HabTecnico.setBounds(new Rectangle(12, 296, 612, 18));
			jLabel_HabTecnico
					.setText("Habilitações do responsável pela elaboração do pedido de apoio");
			jLabel_HabTecnico.setFont(fmeFrame.letra);

			jLabel_ConsEmail = new JLabel();
			jLabel_ConsEmail.setBounds(new Rectangle(325, 200, 76, 18));
			jLabel_ConsEmail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_ConsEmail.setText("E-mail");
			jLabel_ConsEmail.setFont(fmeFrame.letra);
			jLabel_ConsTelefone = new JLabel();
			jLabel_ConsTelefone.setBounds(new Rectangle(12, 200, 85, 18));
			jLabel_ConsTelefone.setText("Telefone(s)");
			jLabel_ConsTelefone.setFont(fmeFrame.letra);
			jLabel_ConsContacto = new JLabel();
			jLabel_ConsContacto.setBounds(new Rectangle(12, 174, 85, 18));
			jLabel_ConsContacto.setText("Contacto");
			jLabel_ConsContacto.setFont(fmeFrame.letra);
			jLabel_ConsCodPostal = new JLabel();
			jLabel_ConsCodPostal.setBounds(new Rectangle(12, 148, 83, 18));
			jLabel_ConsCodPostal.setText("Código Postal");
			jLabel_ConsCodPostal.setFont(fmeFrame.letra);
			jLabel_ConsMorada = new JLabel();
			jLabel_ConsMorada.setBounds(new Rectangle(12, 122, 163, 18));
			jLabel_ConsMorada.setText("Morada (Sede Social)");
			jLabel_ConsMorada.setFont(fmeFrame.letra);
			jLabel_ConsNome = new JLabel();
			jLabel_ConsNome.setBounds(new Rectangle(12, 96, 163, 18));
			jLabel_ConsNome.setText("Nome ou Designação Social");
			jLabel_ConsNome.setFont(fmeFrame.letra);
			jLabel_ConsNIF = new JLabel();
			jLabel_ConsNIF.setBounds(new Rectangle(12, 70, 163, 18));
			jLabel_ConsNIF.setText("Nº de Identificação Fiscal");
			jLabel_ConsNIF.setFont(fmeFrame.letra);
			jPanel_Consultora = new JPanel();
			jPanel_Consultora.setLayout(null);
			// Placed at y 665 on the page, a position that refresh() does not include when it
			// computes my_height.
			jPanel_Consultora.setBounds(new Rectangle(14, 665, 640, 342));
			jPanel_Consultora.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Consultora.add(jLabel_Consultora, null);
			jPanel_Consultora.add(jLabel_ConsultSN, null);
			jPanel_Consultora.add(getJCheckBox_Consult_Sim(), null);
			jPanel_Consultora.add(getJCheckBox_Consult_Nao(), null);
			// Builds the Sim/Não group after both boxes exist. The group also holds
			// jCheckBox_ConsultClear for resetting.
			getJButtonGroup_Consult();
			// The empty inner panel starts hidden and overlaps the area where the contact fields
			// are drawn (x 8 to 632, y 66 to 333).
			jPanel_Consultora.add(getJPanel_Consult(), null);
			jPanel_Consultora.add(jLabel_ConsNIF, null);
			jPanel_Consultora.add(getJTextField_ConsNIF(), null);
			jPanel_Consultora.add(jLabel_ConsNome, null);
			jPanel_Consultora.add(getJTextField_ConsNome(), null);
			jPanel_Consultora.add(jLabel_ConsMorada, null);
			jPanel_Consultora.add(getJTextField_ConsMorada(), null);
			jPanel_Consultora.add(jLabel_ConsCodPostal, null);
			jPanel_Consultora.add(getJTextField_ConsCodPostal(), null);
			jPanel_Consultora.add(getJTextField_ConsLocPostal(), null);
			jPanel_Consultora.add(jLabel_ConsContacto, null);
			jPanel_Consultora.add(getJTextField_ConsContacto(), null);
			jPanel_Consultora.add(jLabel_ConsTelefone, null);
			jPanel_Consultora.add(getJTextField_ConsTelefone(), null);
			jPanel_Consultora.add(jLabel_ConsEmail, null);
			jPanel_Consultora.add(getJTextField_ConsEmail(), null);
			jPanel_Consultora.add(jLabel_QualTecnico, null);

			jPanel_Consultora.add(jLabel_NomeTecnico, null);
			jPanel_Consultora.add(getJTextField_NomeTecnico(), null);
			jPanel_Consultora.add(jLabel_HabTecnico, null);
			jPanel_Consultora.add(getJTextField_HabTecnico(), null);
		}
		return jPanel_Consultora;
	}

	/**
	 * This method initializes jTextField_NomeTecnico
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_NomeTecnico() {
		if (jTextField_NomeTecnico == null) {
			jTextField_NomeTecnico = new JTextField();
			// Full-width field (612 px) under its label at y 252, matching the label width so both
			// share the same edges.
			jTextField_NomeTecnico.setBounds(new Rectangle(12, 270, 612, 18));
			jTextField_NomeTecnico.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_NomeTecnico.setFont(fmeFrame.letra);
		}
		return jTextField_NomeTecnico;
	}

	/**
	 * This method initializes jTextField_HabTecnico
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_HabTecnico() {
		if (jTextField_HabTecnico == null) {
			jTextField_HabTecnico = new JTextField();
			jTextField_HabTecnico.setBounds(new Rectangle(12, 314, 612, 18));
			jTextField_HabTecnico.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_HabTecnico.setFont(fmeFrame.letra);
		}
		return jTextField_HabTecnico;
	}

	/**
	 * An empty container that starts hidden. Its bounds overlap the consultant contact rows.
	 */
	private JPanel getJPanel_Consult() {
		if (jPanel_Consult == null) {
			jPanel_Consult = new JPanel();
			jPanel_Consult.setLayout(null);
			jPanel_Consult.setBounds(new Rectangle(8, 66, 624, 267));
			jPanel_Consult.setVisible(false);
		}
		return jPanel_Consult;
	}

	/**
	 * This method initializes jCheckBox_Consult_Sim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Consult_Sim() {
		// Its item listener runs refresh() on every selection change of this box, both when it is
		// ticked and when the group unticks it because "Não" or the clear box was chosen.
		if (jCheckBox_Consult_Sim == null) {
			jCheckBox_Consult_Sim = new JCheckBox();
			jCheckBox_Consult_Sim.setBounds(new Rectangle(340, 36, 60, 18));
			jCheckBox_Consult_Sim.setText("Sim");
			jCheckBox_Consult_Sim.setFont(fmeFrame.letra);
			jCheckBox_Consult_Sim
					.addItemListener(new java.awt.event.ItemListener() {
						public void itemStateChanged(
								java.awt.event.ItemEvent e) {
							refresh();
						}
					});
		}
		return jCheckBox_Consult_Sim;
	}

	/**
	 * This method initializes jCheckBox_Consult_Nao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Consult_Nao() {
		// Has no listener of its own. Its effect on layout comes only through the "Sim" box losing
		// its selection within the shared group.
		if (jCheckBox_Consult_Nao == null) {
			jCheckBox_Consult_Nao = new JCheckBox();
			jCheckBox_Consult_Nao.setBounds(new Rectangle(400, 36, 60, 18));
			jCheckBox_Consult_Nao.setText("Não");
			jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Consult_Nao;
	}

	/**
	 * This method initializes jButtonGroup_Consult
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroup_Consult() {
		// Three members: "Sim", "Não" and the hidden clear box. Once a user has picked an answer,
		// only code can return the question to unanswered.
		if (jButtonGroup_Consult == null) {
			jButtonGroup_Consult = new ButtonGroup();
			jButtonGroup_Consult.add(jCheckBox_Consult_Sim);
			jButtonGroup_Consult.add(jCheckBox_Consult_Nao);
			jButtonGroup_Consult.add(jCheckBox_ConsultClear);
		}
		return jButtonGroup_Consult;
	}

	/**
	 * This method initializes jTextField_ConsNIF
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsNIF() {
		if (jTextField_ConsNIF == null) {
			jTextField_ConsNIF = new JTextField();
			jTextField_ConsNIF.setBounds(new Rectangle(175, 70, 95, 18));
			jTextField_ConsNIF.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsNIF.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNIF;
	}

	/**
	 * This method initializes jTextField_ConsNome
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsNome() {
		if (jTextField_ConsNome == null) {
			jTextField_ConsNome = new JTextField();
			jTextField_ConsNome.setBounds(new Rectangle(175, 96, 442, 18));
			jTextField_ConsNome.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsNome.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNome;
	}

	/**
	 * This method initializes jTextField_ConsMorada
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsMorada() {
		if (jTextField_ConsMorada == null) {
			jTextField_ConsMorada = new JTextField();
			jTextField_ConsMorada.setBounds(new Rectangle(175, 122, 442, 18));
			jTextField_ConsMorada.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsMorada.setFont(fmeFrame.letra);
		}
		return jTextField_ConsMorada;
	}

	/**
	 * This method initializes jTextField_ConsCodPostal
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsCodPostal() {
		if (jTextField_ConsCodPostal == null) {
			jTextField_ConsCodPostal = new JTextField();
			// The postcode spans x 109 to 169, and jTextField_ConsLocPostal starts at x 175,
			// keeping a small gap as in the promoter panel.
			jTextField_ConsCodPostal.setBounds(new Rectangle(109, 148, 60, 18));
			jTextField_ConsCodPostal.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsCodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsCodPostal;
	}

	/**
	 * This method initializes jTextField_ConsLocPostal
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsLocPostal() {
		if (jTextField_ConsLocPostal == null) {
			jTextField_ConsLocPostal = new JTextField();
			jTextField_ConsLocPostal.setBounds(new Rectangle(175, 148, 146, 18));
			jTextField_ConsLocPostal.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsLocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsLocPostal;
	}

	/**
	 * This method initializes jTextField_ConsContacto
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsContacto() {
		if (jTextField_ConsContacto == null) {
			jTextField_ConsContacto = new JTextField();
			// The contact field runs from x 109 to 616, a wider right edge than the 617 used by
			// the name and address fields above.
			jTextField_ConsContacto.setBounds(new Rectangle(109, 174, 507, 18));
			jTextField_ConsContacto.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsContacto.setFont(fmeFrame.letra);
		}
		return jTextField_ConsContacto;
	}

	/**
	 * This method initializes jTextField_ConsTelefone
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsTelefone() {
		if (jTextField_ConsTelefone == null) {
			jTextField_ConsTelefone = new JTextField();
			jTextField_ConsTelefone.setBounds(new Rectangle(109, 200, 210, 18));
			jTextField_ConsTelefone.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_ConsTelefone;
	}

	/**
	 * This method initializes jTextField_ConsEmail
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ConsEmail() {
		if (jTextField_ConsEmail == null) {
			jTextField_ConsEmail = new JTextField();
			jTextField_ConsEmail.setBounds(new Rectangle(405, 200, 211, 18));
			jTextField_ConsEmail.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_ConsEmail.setFont(fmeFrame.letra);
		}
		return jTextField_ConsEmail;
	}

	// Imprimir o formulário
	public void print_page() {
		// The caption of the currently shown page supplies both the header title and the page
		// number through _lib.
		String caption = fmeFrame.Paginas.getCaption();
		// A new handler is made for every print, replacing the one used by earlier calls to
		// print().
		print_handler = new CHPrint(this);
		print_handler.start(); // start laying out the (scaled) page

		// Scales the page so that the promoter panel plus 5% fills the print width: 640 * 1.05 =
		// 672 px.
		print_handler.scaleToWidth((int) (jPanel_Promotor.getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.print_page(); // Print the (newly laid out) page
	}

	/**
	 * Delegates to the handler made by the latest print_page call, so a print job needs print_page
	 * to have run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	// Procedure Para limpar a pagina....
	public void clear_page() {
		// Empties the model and then reinitialises it, so any defaults that init() sets are
		// restored after the clear rather than wiped by it.
		CBData.Promotor.clear();
		CBData.Promotor.init();
	}

	// Validação da pagina

	public CHValid_Grp validar_pg() {
		// The validation group is labelled with the caption registered for "PG2_Promotor", so
		// messages are listed under this page's title.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas
				.getCaption("PG2_Promotor"));

		// Every check for this page comes from CBData.Promotor.validar(); the page adds none of
		// its own.
		grp.add_grp(CBData.Promotor.validar());
		return grp;
	}

	/**
	 * This method initializes jPanel_EmpCaixa
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_EmpCaixa() {
		// A bordered box with the "Entidade" label and two boxes that exclude each other by their
		// own listeners. It adds jLabel_Empresa, so getJPanel_Promotor must have run first.
		if (jPanel_EmpCaixa == null) {
			jLabel_Privada = new JLabel();
			jLabel_Privada.setBounds(new Rectangle(105, 30, 60, 11));
			jLabel_Privada.setText("Privada");
			jLabel_Privada.setFont(fmeFrame.letra);
			jLabel_Publica = new JLabel();
			jLabel_Publica.setBounds(new Rectangle(104, 8, 61, 14));
			jLabel_Publica.setText("Pública");
			jLabel_Publica.setFont(fmeFrame.letra);
			jPanel_EmpCaixa = new JPanel();
			jPanel_EmpCaixa.setLayout(null);
			jPanel_EmpCaixa.setBounds(new Rectangle(422, 9, 199, 47));
			jPanel_EmpCaixa.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jPanel_EmpCaixa.add(jLabel_Empresa, null);
			jPanel_EmpCaixa.add(getJCheckBox_Publica1(), null);
			jPanel_EmpCaixa.add(getJCheckBox_Privada1(), null);
			jPanel_EmpCaixa.add(jLabel_Publica, null);
			jPanel_EmpCaixa.add(jLabel_Privada, null);
			// Creates the Pessoa group as a side effect; the return value is not used.
			getJButtonGroup_Pessoa();
		}
		return jPanel_EmpCaixa;
	}

	/**
	 * This method initializes jPanel_EnquadramentoIva
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_EnquadramentoIva() {
		// Builds the VAT regime section: three regime boxes under one label, three article boxes
		// under another, and a rate label and field that are shown only for pro-rata.
		if (jPanel_EnquadramentoIva == null) {
			jLabel_Iva11 = new JLabel();
			jLabel_Iva11.setBounds(new Rectangle(30, 32, 141, 14));
			jLabel_Iva11.setText("Sujeito Não Inscrito");
			jLabel_Iva11.setFont(fmeFrame.letra);
			jLabel_Iva2 = new JLabel();
			jLabel_Iva2.setBounds(new Rectangle(366, 55, 107, 15));
			jLabel_Iva2.setText("Sujeito Isento de IVA");
			jLabel_Iva2.setFont(fmeFrame.letra);
			jLabel_Iva1 = new JLabel();
			jLabel_Iva1.setBounds(new Rectangle(29, 55, 116, 15));
			jLabel_Iva1.setText("Sujeito Passivo de IVA");
			jLabel_Iva1.setFont(fmeFrame.letra);
			jLabel_EnquadramentoIva = new JLabel();
			jLabel_EnquadramentoIva.setBounds(new Rectangle(12, 11, 612, 18));
			jLabel_EnquadramentoIva.setText("Enquadramento do Regime do IVA");
			jLabel_EnquadramentoIva.setFont(fmeFrame.letra_titulo);
			jPanel_EnquadramentoIva = new JPanel();
			jPanel_EnquadramentoIva.setLayout(null);
			jPanel_EnquadramentoIva.setBounds(new Rectangle(13, 368, 640, 121));
			jPanel_EnquadramentoIva.setBorder(BorderFactory
					.createEtchedBorder());
			jPanel_EnquadramentoIva.add(jLabel_EnquadramentoIva, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva1, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva2, null);
			// Each box's getter attaches its listener, so the boxes hide or show the rate controls
			// as soon as they are added.
			jPanel_EnquadramentoIva.add(getJCheckBox_RN(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_AR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_PR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art9(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art2(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art53(), null);
			// Groups the six regime boxes with the hidden clear box, so at most one regime is
			// ticked at a time.
			getJButtonGroup_Iva();
			// Only builds the ZIF group; its return value is not used here.
			getJButtonGroup_Zif();
			// The rate label and field are added last but start hidden. The listeners on the
			// regime boxes switch their visibility later.
			jPanel_EnquadramentoIva.add(getJLabel_Taxa(), null);
			jPanel_EnquadramentoIva.add(getJTextField_Taxa(), null);
		}
		return jPanel_EnquadramentoIva;
	}

	/**
	 * This method initializes jLabel_Taxa
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel_Taxa() {
		// Starts hidden, and only setVisibleListener, attached to the pro-rata box, makes it
		// appear.
		if (jLabel_taxa == null) {
			jLabel_taxa = new JLabel();
			jLabel_taxa.setBounds(new Rectangle(253, 92, 33, 16));
			jLabel_taxa.setText("Taxa");
			jLabel_taxa.setFont(fmeFrame.letra);
			jLabel_taxa.setVisible(false);
		}
		return jLabel_taxa;
	}

	/**
	 * This method initializes jButtonGroup_Iva
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getJButtonGroup_Iva() {
		// Seven members, one of them the hidden reset box. A ticked regime cannot be unticked by
		// clicking it again, only replaced by another regime or cleared by selecting
		// jCheckBox_IvaClear.
		if (jButtonGroup_Iva == null) {
			jButtonGroup_Iva = new ButtonGroup();
			jButtonGroup_Iva.add(jCheckBox_RN);
			jButtonGroup_Iva.add(jCheckBox_AR);
			jButtonGroup_Iva.add(jCheckBox_PR);
			jButtonGroup_Iva.add(jCheckBox_art9);
			jButtonGroup_Iva.add(jCheckBox_art2);
			jButtonGroup_Iva.add(jCheckBox_art53);
			jButtonGroup_Iva.add(jCheckBox_IvaClear);

		}
		return jButtonGroup_Iva;
	}

	/**
	 * Puts the two ZIF boxes and jCheckBox_ClearZif in one group, so choosing "Sim" unticks "Não"
	 * and the reverse, and the clear box resets both.
	 */
	private ButtonGroup getJButtonGroup_Zif() {
		if (jButtonGroup_Zif == null) {
			jButtonGroup_Zif = new ButtonGroup();
			jButtonGroup_Zif.add(jCheckBox_ZifNao);
			jButtonGroup_Zif.add(jCheckBox_ZifSim);
			jButtonGroup_Zif.add(jCheckBox_ClearZif);
		}
		return jButtonGroup_Iva;
	}

	/**
	 * This method initializes jCheckBox_RN
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_RN() {
		if (jCheckBox_RN == null) {
			jCheckBox_RN = new JCheckBox();
			jCheckBox_RN.setBounds(new Rectangle(155, 55, 96, 14));
			// Text drawn left of the box, so the label reads before the tick mark like the other
			// regime boxes.
			jCheckBox_RN.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_RN.setText("Regime Normal");
			jCheckBox_RN.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_RN.setEnabled(true);
			// Choosing this regime hides the rate controls. An action listener runs on user
			// clicks, not on setSelected, so loading a value by code leaves visibility unchanged.
			jCheckBox_RN.addActionListener(new setNotVisibleListener());
			jCheckBox_RN.setFont(fmeFrame.letra);
		}
		return jCheckBox_RN;
	}

	/**
	 * This method initializes jCheckBox_AR
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_AR() {
		if (jCheckBox_AR == null) {
			jCheckBox_AR = new JCheckBox();
			jCheckBox_AR.setBounds(new Rectangle(149, 69, 102, 22));
			jCheckBox_AR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_AR.setText("Afetação Real");
			jCheckBox_AR.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_AR.setEnabled(true);
			jCheckBox_AR.addActionListener(new setNotVisibleListener());
			jCheckBox_AR.setFont(fmeFrame.letra);
		}
		return jCheckBox_AR;
	}

	/**
	 * This method initializes jCheckBox_PR
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_PR() {
		if (jCheckBox_PR == null) {
			jCheckBox_PR = new JCheckBox();
			jCheckBox_PR.setBounds(new Rectangle(187, 90, 65, 16));
			jCheckBox_PR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PR.setText("Pro-rata");
			jCheckBox_PR.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_PR.setEnabled(true);

			// Only the pro-rata box shows the rate label and field. Every other regime box hides
			// them again when clicked.
			jCheckBox_PR.addActionListener(new setVisibleListener());
			jCheckBox_PR.setFont(fmeFrame.letra);
		}
		return jCheckBox_PR;
	}

	/**
	 * This method initializes jCheckBox_art9
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_art9() {
		if (jCheckBox_art9 == null) {
			jCheckBox_art9 = new JCheckBox();
			jCheckBox_art9.setBounds(new Rectangle(477, 55, 71, 14));
			jCheckBox_art9.setFont(fmeFrame.letra);
			jCheckBox_art9.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art9.setText("Artº.9º");
			jCheckBox_art9.setEnabled(true);
			jCheckBox_art9.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			// Article boxes use the same hiding listener, so switching from pro-rata to any
			// article hides the rate.
			jCheckBox_art9.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art9;
	}

	/**
	 * This method initializes jCheckBox_art2
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_art2() {
		if (jCheckBox_art2 == null) {
			jCheckBox_art2 = new JCheckBox();
			jCheckBox_art2.setBounds(new Rectangle(477, 69, 71, 22));
			jCheckBox_art2.setFont(fmeFrame.letra);
			jCheckBox_art2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art2.setText("Artº.2º");
			jCheckBox_art2.setEnabled(true);
			jCheckBox_art2.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art2.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art2;
	}

	/**
	 * This method initializes jCheckBox_art53
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_art53() {
		if (jCheckBox_art53 == null) {
			jCheckBox_art53 = new JCheckBox();
			jCheckBox_art53.setBounds(new Rectangle(471, 90, 71, 16));
			jCheckBox_art53.setFont(fmeFrame.letra);
			jCheckBox_art53.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art53.setText("Artº.53º");
			jCheckBox_art53.setEnabled(true);
			jCheckBox_art53.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art53.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art53;
	}

	/**
	 * This method initializes jTextField_Taxa
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Taxa() {
		if (jTextField_Taxa == null) {
			jTextField_Taxa = new JTextField();
			jTextField_Taxa.setBounds(new Rectangle(284, 90, 37, 16));
			jTextField_Taxa.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			// Hidden at start and, unlike most fields here, left with the default font.
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
	}

	/**
	 * Shared by five regime boxes. It reads jTextField_Taxa and jLabel_taxa only when clicked,
	 * after getJPanel_EnquadramentoIva has created both, even though the boxes are built before
	 * them.
	 */
	class setNotVisibleListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			jTextField_Taxa.setVisible(false);
			jLabel_taxa.setVisible(false);
		}
	}

	/**
	 * Attached only to the pro-rata box, and the counterpart of setNotVisibleListener.
	 */
	class setVisibleListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			jTextField_Taxa.setVisible(true);
			jLabel_taxa.setVisible(true);
		}
	}

	/**
	 * Returns the box created in the constructor, placed at x 218 on the y 267 row.
	 */
	public JCheckBox getJCheckBox_ZIFSim() {
		return jCheckBox_ZifSim;
	}

	/**
	 * Returns the box created in the constructor, placed at x 157 on the y 267 row.
	 */
	public JCheckBox getJCheckBox_ZIFNao() {
		return jCheckBox_ZifNao;
	}

	/**
	 * This method initializes jCheckBox_naoIva
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox() {
		// Builds a box that, when ticked, disables every regime choice and the rate field. It must
		// be clicked only after the VAT panel exists, because the listener reads those boxes.
		if (jCheckBox_naoIva == null) {
			jCheckBox_naoIva = new JCheckBox();
			jCheckBox_naoIva.setBounds(new Rectangle(171, 30, 22, 18));
			jCheckBox_naoIva.setSelected(false);
			jCheckBox_naoIva.addActionListener(new ActionListener() {
				// Recomputed from the box's selection on every click, so its starting value never
				// matters.
				private boolean state = true;

				public void actionPerformed(ActionEvent event) {
					if (jCheckBox_naoIva.isSelected()) {
						// Ticked means not subject to VAT registration, so the regime controls are
						// turned off.
						state = false;
					} else {
						state = true;
					}
					// Clears the stored regime on both ticking and unticking, so a regime chosen
					// earlier is dropped even when the controls are turned back on.
					CBData.Promotor.getByName("regimeIva").clear();
					jCheckBox_RN.setEnabled(state);
					jCheckBox_AR.setEnabled(state);
					jCheckBox_PR.setEnabled(state);
					jCheckBox_art9.setEnabled(state);
					jCheckBox_art2.setEnabled(state);
					jCheckBox_art53.setEnabled(state);
					// Disables the rate field along with the boxes, but leaves its visibility
					// alone, so a visible pro-rata rate stays on screen, greyed out.
					jTextField_Taxa.setEnabled(state);
				}
			});
		}
		return jCheckBox_naoIva;
	}

	/**
	 * This method initializes jCheckBox_Publica1
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Publica1() {
		if (jCheckBox_Publica1 == null) {
			jCheckBox_Publica1 = new JCheckBox();
			jCheckBox_Publica1.setBounds(new Rectangle(168, 7, 23, 16));
			jCheckBox_Publica1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent event) {
					// Manual exclusion instead of a ButtonGroup: ticking this box unticks the
					// other, yet both can still be unticked by the user. setSelected fires no
					// action event, so the two listeners never call each other.
					if (jCheckBox_Publica1.isSelected()) {
						jCheckBox_Privada1.setSelected(false);
					}
				}
			});
		}
		return jCheckBox_Publica1;
	}

	/**
	 * This method initializes jCheckBox_Privada1
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Privada1() {
		if (jCheckBox_Privada1 == null) {
			jCheckBox_Privada1 = new JCheckBox();
			jCheckBox_Privada1.setBounds(new Rectangle(168, 28, 22, 13));
			jCheckBox_Privada1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Mirror of the public-entity listener: ticking private unticks public, and
					// unticking it changes nothing.
					if (jCheckBox_Privada1.isSelected()) {
						jCheckBox_Publica1.setSelected(false);
					}
				}
			});
		}
		return jCheckBox_Privada1;
	}

	/**
	 * Sets the showIVA flag on the operation-characterisation page to true, then redraws three
	 * data tables so their VAT display matches.
	 */
	class showIVA implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			// Fetches the page by key and casts it. A page registered under this key with another
			// type would throw ClassCastException.
			Frame_PG11_CaractOperacao PAG = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
			PAG.showIVA = true;
			// The three tables are redrawn after the flag is set, so they are repainted with the
			// new value.
			CBData.CaractIntervencoes.updateUI();
			CBData.Caract3T.updateUI();
			CBData.elab.updateUI();
		}
	}

	/**
	 * Same steps as showIVA but clears the flag, so the three tables redraw without VAT.
	 */
	class dontShowIVA implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Frame_PG11_CaractOperacao PAG = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
			PAG.showIVA = false;
			CBData.CaractIntervencoes.updateUI();
			CBData.Caract3T.updateUI();
			CBData.elab.updateUI();
		}
	}

	/**
	 * This method initializes jTextField_NIFAP
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			// Spans x 320 to 410 on the NIF row, just left of the right column at 414.
			jTextField_NIFAP.setBounds(new Rectangle(320, 39, 90, 18));
			jTextField_NIFAP.setBorder(BorderFactory.createLineBorder(
					Color.black, 1));
			jTextField_NIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_NIFAP;
	}

	/**
	 * Changes only the label's visibility; the marital-status combo keeps its own visibility. The
	 * null check makes a call safe even when the label has not been built.
	 */
	public void showLabelEstadoCivil(boolean show) {
		if (jLabel_Civil != null) {
			jLabel_Civil.setVisible(show);
		}
	}

}
