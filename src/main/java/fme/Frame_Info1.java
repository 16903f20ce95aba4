/*
 * Builds a fixed, read-only page of bordered text boxes at absolute coordinates. The left column
 * lists eligibility conditions for beneficiaries, and the right column lists the documents that
 * prove each one. The constructor calls initialize, which builds the content pane once through
 * getJContentPane, and every box there is made by newLabel, which wraps one label in a bordered
 * panel. set_params stores the scope parameter and refreshes the shared CBData.Doc1 page once it
 * has started. print_page creates a fresh CHPrint handler sized to the content pane and fills in
 * its header and footers, and print then passes each page request to that handler.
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

public class Frame_Info1 extends DefaultFrame implements Pagina_Base
{

  private static final long serialVersionUID = 1L;

  /**
   * Created lazily by getJContentPane; its null layout means every box keeps exactly the bounds
   * passed to newLabel.
   */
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
   * Scope read from the "ambito" parameter in set_params; an absent key leaves it as an empty
   * string rather than null.
   */
  public String ambito = null;

  /**
   * Preferred height returned by getPreferredSize; the lowest box starts at 1005 and is 40 high,
   * ending at 1045, so 1070 leaves 25px below it.
   */
  private int my_height = 1070;

  /**
   * Preferred width, equal to the width set in initialize.
   */
  private int my_width = 670;

  private JPanel jPanel_Header = null;

  private JLabel jLabel_title = null;

  public Frame_Info1()
  {
    super();
    initialize();
  }

  public void set_params(HashMap params)
  {
    super.set_params(params);
    // A value under "ambito" that is not a String would fail this cast with a ClassCastException.
    ambito = params.get("ambito") == null ? "" : (String) params.get("ambito");
    // Doc1 is refreshed only once it has started, so calling this before that page is set up
    // leaves it untouched.
    if (CBData.Doc1 != null && CBData.Doc1.started) CBData.Doc1.refresh();

  }

  /**
   * Reports 670x1070 rather than the 670x470 set in initialize, so a container that sizes by
   * preferred size leaves room for the whole list of boxes.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(my_width, my_height);
  }

  private void initialize()
  {
    this.setSize(670, 470);
    // The content pane is installed before its layout is cleared, so getContentPane on the next
    // lines returns the panel built by getJContentPane.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane()
  {
    // Built only on the first call; later calls return the same panel with the same boxes.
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
      // The pane is sized 655x302 although its boxes reach y=1045; print_page scales from this 302
      // height, not from the extent of the content.
      jContentPane.setSize(new Dimension(655, 302));
      jContentPane.add(getJPanel_Header(), null);
      
      jContentPane.add(newLabel("<html><center>Após a entrega, e no prazo máximo de 10 dias úteis após a data de encerramento do período de<br>candidaturas, o promotor deve entregar os documentos de suporte ao Pedido de Apoio</center></html>",
          15,50,638,50,BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra,JLabel.CENTER));
      
      jContentPane.add(newLabel("CONDIÇÕES DE ELEGIBILIDADE DOS BENEFICIÁRIOS",15,110,638,30,BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      // Two columns: conditions at x=15 and 300 wide, documents at x=314 and 339 wide, so the
      // shared border overlaps by one pixel and the right edge lands at 653, the same as the
      // 638-wide full-width rows.
      jContentPane.add(newLabel("Condições de elegibilidade",15,139,300,30,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("Documentos a apresentar para controlo administrativo",314,139,339,30,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      // This left box runs from 168 to 258, matching the three right boxes beside it: 168 to 198,
      // 197 to 227 and 226 to 258, each overlapping the one above by one pixel.
      jContentPane.add(newLabel("a) Encontrar-se legalmente constituído",15,168,300,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("Fotocópia do cartão de contribuinte",314,168,339,30,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("Fotocópia do bilhete de identidade",314,197,339,30,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Certidão actualizada da Conservatória do Registo Comercial, no<br>caso de ser empresa</html>",314,226,339,32,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>b) Cumprir as condições legais necessárias ao exercício da respectiva actividade, nomeadamente ter a situação regularizada em matéria de licenciamento</html>",15,257,300,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Declaração em como cumpre as normas legais aplicáveis em matéria de segurança e higiene no trabalho</html>",314,257,339,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>c) Deter a titularidade de uma exploração agrícola</html>",15,346,300,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html><strong>Antes de entregar</strong> a candidatura na DRAP o promotor deve proceder à sua inscrição prévia como beneficiário no IFAP (NIFAP) e à inscrição do investimento proposto no Parcelário (quando aplicável)</html>",314,346,339,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>d) Possuir capacidade profissional adequada tal como se encontra definida na alínea e) do artigo 4.º da Portaria n.º 289-A/2008, de 11 de Abril</html>", 15,435,300,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      // An empty box keeps the right-column border drawn beside condition d).
      jContentPane.add(newLabel("<html></html>", 314,435,339,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>- Escolaridade</html>", 15,524,300,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Certificado(s) de habilitações de curso superior, médio, técnico.profissional nos domínios da agricultura, silvicultura ou pecuária ou curso equivalente</html>",314,524,339,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Como quadro da empresa:<br>Documento comprovativo da empresa em como integra o respetivo quadro de pessoal.</html>", 314,568,339,46,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      // This box spans 613 to 825, covering the four right-hand boxes for each kind of experience,
      // the last of which ends at 780+45=825.
      jContentPane.add(newLabel("<html>- Experiência profissional<br>(há mais de 3 anos no sector)</html>", 15,613,300,212,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Como empresário agrícola:<br>- Comprovativo de inscrição em associação, cooperativa ou outra organização do sector agrícola;<br>- Inscrição no IFAP, nas Finanças ou outra instituição do Estado, como agricultor;<br>- Descontos para a Segurança social, relativamente</html>",314,613,339,90,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Como familiar de agricultor:<br>Declaração do chefe da exploração em como trabalhou na exploração, validada por uma organização local do sector.</html>",314,702,339,50,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Como assalariado agrícola:<br>Recibos comprovativos do trabalho</html>", 314,751,339,30,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Como quadro da empresa:<br>Documento comprovativo da empresa em como integra o respetivo quadro de pessoal.</html>", 314,780,339,45,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>f) Não estar abrangidos por quaisquer disposições de exclusão resultantes de incumprimento de obrigações decorrentes de operações co-financiadas, realizadas desde 2000</html>",15,824,300,70,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html></html>",314,824,339,70,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>g) Dispor de contabilidade actualizada e organizada de acordo com as especificações do Plano Oficial de Contabilidade</html>",15,893,300,50,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html></html>",314,893,339,50,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>- Contabilidade simplificada ou</html>",15,942,300,64,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Declaração de início de actividade retirada do sítio da DGCI.</html>", 314,942,339,25,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Declaração que detém um sistema de contabilidade simplificada, nos termos das normas RICA.</html>", 314,966,339,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>- Contabilidade organizada</html>", 15,1005,300,40,
          BorderFactory.createLineBorder(Color.GRAY),fmeFrame.letra_bold, JLabel.LEFT));
      
      jContentPane.add(newLabel("<html>Declaração de início de actividade retirada do sítio da DGCI</html>",314,1005,339,40,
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
    // Bounds must be set before the label is sized, because the label's size is read back from
    // this panel; a new panel has width 0, so doing it the other way would give a width of -10.
    ret.setBounds(l, t, w, h);
    // The label starts 10px in and fills the rest, so a 339-wide box gives a 329-wide label; only
    // html text wraps within that width.
    label.setBounds(10, 0, ret.getWidth() - 10, ret.getHeight());
    ret.setVisible(true);

    return ret;

  }

  public void print_page()
  {
    // Caption of the current page, used for both the header title and the footer page label.
    String caption = fmeFrame.Paginas.getCaption();

    // A new handler is created on every call and replaces the one that print delegates to.
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth(jContentPane.getWidth());
    // The height scale is 1.1 times the 302px pane height, which gives 332 after the int cast.
    print_handler.scaleToHeight((int) (1.1 * jContentPane.getHeight()));
    print_handler.margem_x = 20;
    print_handler.margem_y = 50;

    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formulário PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer carries the value of the promoter's "nome" field.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

    print_handler.print_page();
  }

  /**
   * Delegates to the handler set up by the latest print_page call, passing the page index through
   * unchanged.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    return print_handler.print(g, pf, pageIndex);
  }

  /**
   * Does nothing, because this page adds no input components to its content pane and so has
   * nothing to reset.
   */
  public void clear_page()
  {
  }

  /**
   * Returns a group titled with the "Doc1" page caption and adds no checks to it.
   */
  public CHValid_Grp validar_pg()
  {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc1"));

    return grp;
  }

  /**
   * Empty panel created once at 15,14 with size 640x23, which lies inside the title label's area
   * at 15,10 with size 640x30.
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
