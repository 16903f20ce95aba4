/*
 * Builds a documents page whose optional blocks (a send commitment row, a warning notice and a
 * keep-records commitment row) are switched on by page parameters and stacked vertically by
 * absolute coordinates. set_params reads the DESIGN, E_TEXT, M_TEXT, ENVIAR, MANTER and AVISO
 * keys, sets the public enviar, manter and aviso flags, shows or hides the blocks, then refreshes
 * the attached CBRegisto_Docs record if it has started. setComponentSize reads those flags and
 * visibilities, restacks the notes, warning and keep-records blocks under a column frame of the
 * requested height, and recomputes the preferred height. Printing goes through CHPrint with a
 * width target scaled by the panel's height, while clearing and validation delegate to the
 * documents record.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Docs extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JPanel jPanel_Enviar = null;
	private JLabel jLabel_Enviar = null;
	private JCheckBox jCheckBox_Enviar = null;
	public JCheckBox jCheckBox_Enviar_Clear = new JCheckBox();
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	private JLabel jLabel_Aviso = null;
	private JPanel jPanel_Manter = null;
	private JLabel jLabel_Manter = null;
	private JCheckBox jCheckBox_Manter = null;
	public JCheckBox jCheckBox_Manter_Clear = new JCheckBox();
	/**
	 * Record refreshed by set_params and validated by validar_pg; validar_pg dereferences it, so
	 * it must be assigned before validation.
	 */
	public CBRegisto_Docs CBData_Docs=null;
	/**
	 * Default texts captured in initialize and restored by set_params whenever E_TEXT or M_TEXT is
	 * absent.
	 */
	private String e_text=null, m_text=null;
	/**
	 * Mirror the ENVIAR, MANTER and AVISO parameters; each is true only for the exact value S, and
	 * setComponentSize reads manter when sizing the panel.
	 */
	public boolean enviar=false, manter=false, aviso=false;
	public static final int box_left = 12;
	public static final int box_width = 616;
	public static final int col_width = 49;
	private int my_height=470;
	private int my_width=670;
	
	/**
	 * This is the default constructor
	 */
	public Frame_Docs() {
		super();		
		initialize();
	}

	@SuppressWarnings("rawtypes")
	public void set_params(HashMap params) {
		super.set_params(params);
		jLabel_Titulo.setText(params.get("DESIGN")==null?"LISTA DE DOCUMENTOS":(String)params.get("DESIGN"));
		// A supplied text is wrapped in html tags so the fixed-width label breaks it across lines.
		jLabel_Enviar.setText(params.get("E_TEXT")==null?e_text:"<html>"+(String)params.get("E_TEXT")+"</html>");
		jLabel_Manter.setText(params.get("M_TEXT")==null?m_text:"<html>"+(String)params.get("M_TEXT")+"</html>");
		// The assignment inside the call both stores the flag and drives visibility; a missing key
		// or any value other than S hides the block.
		jPanel_Enviar.setVisible(enviar=((params.get("ENVIAR")!=null)&&((String)params.get("ENVIAR")).equals("S")));
		jPanel_Manter.setVisible(manter=((params.get("MANTER")!=null)&&((String)params.get("MANTER")).equals("S")));
		jLabel_Aviso.setVisible(aviso=((params.get("AVISO")!=null)&&((String)params.get("AVISO")).equals("S")));
		// The title frame follows the send row when that row is shown, at 12+43+10 = 65; otherwise
		// it takes the send row's own y of 12.
		jLabel_TituloFrame.setLocation(12,jPanel_Enviar.getY()+(enviar?jPanel_Enviar.getHeight()+10:0));
		jLabel_Titulo.setLocation(16,jLabel_TituloFrame.getY()+4);
		// Starts one pixel above the title frame's bottom edge so the two borders overlap into a
		// single line; with the title at 65 this gives 65+26-1 = 90.
		jLabel_ColunaFrame.setLocation(579,jLabel_TituloFrame.getY()+jLabel_TituloFrame.getHeight()-1);
		// call refresh function
		if ((CBData_Docs!=null)&&CBData_Docs.started)
			CBData_Docs.refresh();
	}
	
	/**
	 * Must run after set_params, since the stacking uses the flags and visibility set there.
	 * Example with every block shown, the title at 65, col_height 100 and notes 2: column frame at
	 * y 90, notes at 196 with height 26, warning at 196+26+12 = 234, keep-records row at
	 * 234+245+12 = 491, panel height 491+71+12 = 574.
	 */
	public void setComponentSize(int col_height, int notes) {
		// ajustar imagem das colunas
		jLabel_ColunaFrame.setSize(col_width,col_height);
		// ajustar area de notas
		jLabel_Notas.setLocation(box_left,jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6);
		// Each note line takes 13 pixels. The warning goes 12 pixels below the notes, or 6 when
		// there are none, and a hidden warning or keep-records row adds no height, so the blocks
		// below close up.
		jLabel_Notas.setSize(box_width,notes*13);
		// ajustar aviso
		jLabel_Aviso.setLocation(box_left,jLabel_Notas.getY()+jLabel_Notas.getHeight()+(notes==0?6:12));
		// ajustar instrucoes
		jPanel_Manter.setLocation(box_left,jLabel_Aviso.getY()+(jLabel_Aviso.isVisible()?jLabel_Aviso.getHeight()+12:0));
		// ajustar borda
		jPanel_Docs.setSize(box_width+box_left*2,jPanel_Manter.getY()+(manter?jPanel_Manter.getHeight()+12:0));
		// Adds the panel's y offset and a 30-pixel bottom margin; the example above gives
		// 50+574+30 = 654 for getPreferredSize.
		my_height=jPanel_Docs.getY()+jPanel_Docs.getHeight()+30;
		revalidate();
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(my_width,my_height);
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // Initial size only; setComponentSize later replaces the preferred height.
        this.setSize(670, 472);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // keep the default texts
        e_text=jLabel_Enviar.getText();
        // These reads depend on getJContentPane having already created the labels; e_text, m_text
        // and the inherited title keep the built-in texts that set_params falls back on.
        m_text=jLabel_Manter.getText();
        title=jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// jLabel_PAG is an inherited field, and initialize copies its text into the inherited
			// title.
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Docs(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Docs	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Docs() {
		if (jPanel_Docs == null) {
			jLabel_TituloFrame = new JLabel();
			// The 65-pixel y matches the position set_params computes when the send row is shown.
			jLabel_TituloFrame.setBounds(new Rectangle(box_left, 65, box_width, 26));
			jLabel_TituloFrame.setBorder(fmeFrame.bordo_cinzento);
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(16, jLabel_TituloFrame.getY()+4, 608, 18));
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_Titulo.setVisible(false);
			jLabel_ColunaFrame = new JLabel();
			jLabel_ColunaFrame.setBounds(new Rectangle(579, jLabel_TituloFrame.getY()+jLabel_TituloFrame.getHeight()-1, col_width, 49));
			jLabel_ColunaFrame.setBorder(fmeFrame.bordo_cinzento);
			jLabel_ColunaFrame.setVisible(false);
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(new Rectangle(12, jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6, 616, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jLabel_Aviso = new JLabel();
			jLabel_Aviso.setText("<html><center>Tem 10 dias após a submissão da candidatura para entregar os documentos de suporte através do Balcão do Beneficiário.<br><br>Consulte a lista de documentos obrigatórios, no menu candidaturas, no site do PRODER, em www.proder.pt.<br><br>Note que a submissão destes documentos dentro do prazo previsto é obrigatória, sob pena da sua candidatura ser reprovada.<center></html>");
			jLabel_Aviso.setBounds(new Rectangle(12, 50, 616, 245));
			jLabel_Aviso.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Aviso.setBorder(fmeFrame.bordo_cinzento);
			jLabel_Aviso.setFont(fmeFrame.letra_grande);
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			// Initial height is the warning's bottom edge, 50+245 = 295, plus 93, which gives 388;
			// setComponentSize replaces it later.
			jPanel_Docs.setBounds(new Rectangle(15, 50, 640, jLabel_Aviso.getY()+jLabel_Aviso.getHeight()+93));
			jPanel_Docs.setBorder(fmeFrame.bordo_gravado);
			jPanel_Docs.add(getJPanel_Enviar(), null);
			jPanel_Docs.add(jLabel_Aviso, null);
			jPanel_Docs.add(getJPanel_Manter(), null);
		}
		return jPanel_Docs;
	}

	/**
	 * This method initializes jPanel_Enviar	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Enviar() {
		if (jPanel_Enviar == null) {
			jLabel_Enviar = new JLabel();
			jLabel_Enviar.setText("<html>O promotor compromete-se a manter devidamente organizada em dossier, toda a documentação reltiva ao período de apoio, devendo ser sempre atualizado de acordo com o desenvolvimento da operação, de forma a reunir toda a infornação necessária à fundamentação e execução da operação.</html>");
			jLabel_Enviar.setBounds(new Rectangle(6, 4, 564, 35));
			jLabel_Enviar.setFont(fmeFrame.letra_bold);
			jPanel_Enviar = new JPanel();
			jPanel_Enviar.setLayout(null);
			jPanel_Enviar.setBounds(new Rectangle(12, 12, 616, 43));
			jPanel_Enviar.setBorder(fmeFrame.bordo_cinzento);
			jPanel_Enviar.add(jLabel_Enviar, null);
			jPanel_Enviar.add(getJCheckBox_Enviar(), null);
		}
		return jPanel_Enviar;
	}

	/**
	 * This method initializes jCheckBox_Enviar	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Enviar() {
		if (jCheckBox_Enviar == null) {
			jCheckBox_Enviar = new JCheckBox();
			jCheckBox_Enviar.setBounds(new Rectangle(573, 4, 35, 35));
			jCheckBox_Enviar.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Enviar;
	}

	/**
	 * This method initializes jPanel_Manter	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Manter() {
		if (jPanel_Manter == null) {
			jLabel_Manter = new JLabel();
			jLabel_Manter.setText("<html>O Promotor compromete-se a manter na empresa, devidamente organizado em dossier, toda a documentação relativa ao pedido de apoio, devendo ser sempre atualizado de acordo com o desenvolvimento da operação, de forma a reunir toda a informação necessária à fundamentação e execução da operação</html>");
			jLabel_Manter.setBounds(new Rectangle(6, 4, 564, 63));
			jLabel_Manter.setFont(fmeFrame.letra_bold);
			jPanel_Manter = new JPanel();
			jPanel_Manter.setLayout(null);
			// Depends on jLabel_Aviso already having bounds, which getJPanel_Docs sets before
			// calling this getter; the row starts at 50+245+12 = 307.
			jPanel_Manter.setBounds(new Rectangle(12, jLabel_Aviso.getY()+jLabel_Aviso.getHeight()+12, 616, 71));
			jPanel_Manter.setBorder(fmeFrame.bordo_cinzento);
			jPanel_Manter.add(jLabel_Manter, null);
			jPanel_Manter.add(getJCheckBox_Manter(), null);
		}
		return jPanel_Manter;
	}

	/**
	 * This method initializes jCheckBox_Manter	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Manter() {
		if (jCheckBox_Manter == null) {
			jCheckBox_Manter = new JCheckBox();
			jCheckBox_Manter.setBounds(new Rectangle(573, 4, 35, 63));
			jCheckBox_Manter.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Manter;
	}

	public void print_page() {		
		String pag=fmeFrame.Paginas.getCaption();
		print_handler=new CHPrint(this);
		print_handler.start();
		// Zeroed so the width below is the panel width alone.
		print_handler.dx_expand=0;
		// p counts how many imageable page heights the panel's bottom edge spans, scaled by 0.95
		// and never below 1; the division is done in double. Example: a bottom edge of 624 over an
		// imageable height of 400 gives 1.56, times 0.95 is 1.482, so the 640-pixel width target
		// becomes 640*1.05*1.482, about 995.
		double p=Math.max(1,0.95*Math.max(1,(jPanel_Docs.getHeight()+jPanel_Docs.getY())/CHPrint.pf.getImageableHeight())); // paginas
		int w=jPanel_Docs.getWidth()+print_handler.dx_expand;
		print_handler.scaleToWidth((int)(w*1.05*p));
		print_handler.margem_x=10;
		print_handler.margem_y=50;
		print_handler.header=_lib.get_titulo(pag);
		print_handler.footer_medida="Formulário PRODER";
		print_handler.footer_pag=_lib.get_pagina(pag);
		print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Works on the shared CBData.CBData_Docs record, not on this frame's CBData_Docs field,
		// and calls extract on it after clear.
		CBData.CBData_Docs.clear();
		CBData.CBData_Docs.extract();
	}

	public CHValid_Grp validar_pg() {
		// The group is captioned from the record's pag value, and the null first argument and the
		// fixed label are passed straight to validar.
		String pag=fmeFrame.Paginas.getCaption(CBData_Docs.pag);
		CHValid_Grp g_checks=new CHValid_Grp(pag);
		g_checks.add_grp(CBData_Docs.validar(null,"Elementos a remeter à entidade gestora"));
		return g_checks;
	}
}
