/*
 * Builds a fixed, read-only page of bordered text boxes at absolute coordinates. It lists the
 * eligibility conditions of the operation, then other supporting documents, each paired with its
 * reason. The constructor calls initialize, which builds the content pane once through
 * getJContentPane, where newLabel wraps each text in a bordered panel. set_params stores the scope
 * parameter and refreshes CBData.Doc1 once it has started. print_page prepares a fresh CHPrint
 * handler with header and footers, and print forwards every page request to it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class Frame_Info2 extends DefaultFrame implements Pagina_Base
{

  private static final long serialVersionUID = 1L;

  private JPanel jContentPane = null;

  private JPanel jPanel_Docs = null;

  private JLabel jLabel_Visto = null;

  private JLabel jLabel_VistoFrame = null;

  private JCheckBox jCheckBox_Visto = null;

  public JCheckBox jCheckBox_VistoClear = new JCheckBox();

  private JLabel jLabel_Titulo = null;

  private JLabel jLabel_TituloFrame = null;

  public JLabel jLabel_ColunaFrame = null;

  public JLabel jLabel_Notas = null;

  public static final int box_left = 12;

  public static final int box_width = 616;

  public static final int col_width = 49;

  /**
   * Scope read from the "ambito" parameter; an absent key becomes an empty string.
   */
  public String ambito = null;

  /**
   * Preferred height; the lowest boxes start at 512 and are 45 high, ending at 557, which leaves
   * 43px below them.
   */
  private int my_height = 600;

  private int my_width = 670;

  private JPanel jPanel_Header = null;

  private JLabel jLabel_title = null;

  public Frame_Info2()
  {
    super();
    initialize();
  }

  public void set_params(HashMap params)
  {
    super.set_params(params);
    // A value under "ambito" that is not a String would fail this cast with a ClassCastException.
    ambito = params.get("ambito") == null ? "" : (String) params.get("ambito");
    // Doc1 is refreshed only after it has started.
    if (CBData.Doc1 != null && CBData.Doc1.started) CBData.Doc1.refresh();

  }

  /**
   * Reports 670x600 rather than the 670x470 set in initialize, so a container that sizes by
   * preferred size shows every box.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 470);
    // Installs the content pane before clearing its layout, so the next lines act on the panel
    // from getJContentPane.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane()
  {
    // Built only on the first call; later calls return the same panel.
    if (jContentPane == null)
    {
      jLabel_title = new JLabel();
      jLabel_title.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_title.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
      jLabel_title.setBorder(BorderFactory.createEtchedBorder());
      jLabel_title.setFont(fmeFrame.letra_titulo);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_title, null);
      // Sized 655x302 while its boxes reach y=557; print_page scales from this 302 height.
      jContentPane.setSize(new Dimension(655, 302));
      jContentPane.add(getJPanel_Header(), null);
      
      jContentPane.add(newLabel("<html><center>Após a entrega, e no prazo máximo de 10 dias úteis após a data de encerramento do período de<br>candidaturas, o promotor deve entregar os documentos de suporte ao Pedido de Apoio</center></html>",
          15,50,638,50,BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra,JLabel.CENTER));
      
      jContentPane.add(newLabel("CONDIÇÕES DE ELEGIBILIDADE DA OPERAÇÃO", 15,110,638,30,BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      // Full-width condition rows are 40 high and start 39 apart (139, 178, 217, 256, 295, 334),
      // so each border overlaps the next by one pixel.
      jContentPane.add(newLabel("<html>1a) Abranjam explorações situadas em zona atingida por catástrofe ou calamidade natural reconhecida por decisão governamental</html>", 15,139,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>1b)Respeitem a danos confirmados pela direcção regional de agricultura e pescas (DRAP) da área de localização da exploração</html>", 15,178,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>1c) Respeitem a danos não cobertos total ou parcialmente pelo sistema de seguros</html>", 15,217,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>1d) Cumpram as disposições legais aplicáveis aos investimentos propostos, designadamente em matéria de licenciamentos</html>", 15,256,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>2a) O tipo de capital atingido passível de apoio enquadra-se em despacho do Ministro da Agricultura, do Desenvolvimento Rural e das Pescas emitido para este efeito</html>",15,295,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>2b) A tipologia de intervenções a considerar enquadra-se em despacho do Ministro da Agricultura, do Desenvolvimento Rural e das Pescas emitido para o efeito</html>",15,334,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      // This heading starts at 385, leaving an 11px gap after the last condition row, which ends
      // at 374.
      jContentPane.add(newLabel("OUTROS DOCUMENTOS A APRESENTAR",15,385,638,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      // From here rows come in pairs 45 high and 44 apart, with the reason on the left at x=15 and
      // the matching document on the right at x=314; 314+339 ends at 653, level with the
      // full-width rows.
      jContentPane.add(newLabel("<html>Se pretender que o IVA seja considerado como despesa elegível</html>",15,424,300,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Declaração actualizada de início de actividade retirada do sítio da DGCI ou autorização para consulta</html>", 314,424,339,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));

      jContentPane.add(newLabel("<html>Orçamentos que sustentem os montantes a investir</html>",15,468,300,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Facturas pró-forma ou quaisquer outro elementos que permitam sustentar os valores apurados</html>", 314,468,339,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Para verificação das percentagens cobertas pelo seguro</html>",15,512,300,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));

      jContentPane.add(newLabel("<html>Apólices de seguro relativas aos danos apresentados, caso existam</html>", 314,512,339,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));   
    }
    return jContentPane;
  }

  // Bordered panel holding a single label, inset 10px from the left
  public JPanel newLabel(String text, int l, int t, int w, int h, Border b, Font f, int align)
  {
    JPanel ret = new JPanel();
    ret.setLayout(null);
    JLabel label = new JLabel(text,align);
    ret.add(label);
    label.setFont(f);
    ret.setBorder(b);
    // Bounds must come first, because the label's size is read back from this panel; a new panel
    // has width 0, so the label width would otherwise be -10.
    ret.setBounds(l, t, w, h);
    // The label is inset 10px, so a 300-wide box gives a 290-wide label.
    label.setBounds(10, 0, ret.getWidth() - 10, ret.getHeight());
    ret.setVisible(true);

    return ret;

  }

  public void print_page()
  {
    // Caption of the current page, used for the header title and the footer page label.
    String caption = fmeFrame.Paginas.getCaption();

    // Each call replaces the handler that print delegates to.
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth(jContentPane.getWidth());
    // A factor of 2.1 on the 302px pane height gives 634. That scaled height has to take in
    // content that reaches 557, below the top margin of 50.
    print_handler.scaleToHeight((int) (2.1 * jContentPane.getHeight()));
    // The horizontal margin is 10 here, while the vertical margin stays at 50.
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;

    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formulário PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer shows the promoter's "nome" field.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

    print_handler.print_page();
  }

  /**
   * Forwards the request to the handler prepared by the latest print_page call.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    return print_handler.print(g, pf, pageIndex);
  }

  /**
   * Empty, because this page adds no input components to reset.
   */
  public void clear_page()
  {
  }

  /**
   * Titled with the "Doc1" page caption, and no checks are added to the group.
   */
  public CHValid_Grp validar_pg()
  {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc1"));

    return grp;
  }

  /**
   * Empty panel built once at 15,14 with size 640x23, inside the title label's area.
   */
  private JPanel getJPanel_Header()
  {
    if (jPanel_Header == null)
    {
      jPanel_Header = new JPanel();
      jPanel_Header.setLayout(null);
      jPanel_Header.setBounds(new Rectangle(15, 14, 640, 23));
    }
    return jPanel_Header;
  }

}
