/*
 * Builds a fixed-size Swing form page with a page header, an intervention heading and three
 * bordered frames stacked top to bottom. Each frame holds a scroll pane around a JTable_Tip. The
 * constructor's initialize call reaches getJContentPane, which creates every panel once; each
 * panel getter creates its scroll pane, and each scroll pane getter creates its table. Clearing
 * and validation act on the three shared CBData tables. Printing is two steps: print_page builds
 * and configures a CHPrint handler in print_handler, and print then hands each page request to
 * that handler, so print_page must run first.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_PG11_CaractInvestimentos extends DefaultFrame implements Pagina_Base {
    private static final long serialVersionUID = 1;
    private JPanel jContentPane = null;
    public static final int box_left = 14;
    public static final int box_width = 610;
    public static final int one_width = 43;
    public static final int all_width = 127;
    public String ambito = null;
    /**
     * Must match the 1334 literals in initialize and getJContentPane; a change to the page height
     * has to touch all three.
     */
    private int my_height = 1334;
    private int my_width = 670;
    private JPanel jPanel_Header = null;
    private JLabel jLabel_title = null;
    private JTable_Tip jTable = null;
    private JTable_Tip jTable2 = null;
    private JPanel jPanel = null;
    public JLabel jLabel_Hist = null;
    private JScrollPane jScrollPane = null;
    public static CBTabela_CaractInvestimento CaractInvestimento = null;
    public static CBTabela_CaractInvestimento2 CaractInvestimento2 = null;
    public static CBTabela_CaractInvestimento3 CaractInvestimento3 = null;
    private JPanel jPanel2 = null;
    public JLabel jLabel_Hist2 = null;
    private JScrollPane jScrollPane2 = null;
    private JPanel jPanel3 = null;
    public JLabel jLabel_Hist3 = null;
    private JScrollPane jScrollPane3 = null;
    private JTable_Tip jTable3;
    private JPanel jPanel_Header1 = null;
    private JLabel jLabel_title1 = null;

    public Frame_PG11_CaractInvestimentos() {
        super();
        this.initialize();
    }

    @Override
    public void set_params(HashMap cfg) {
        super.set_params(cfg);
        // A missing "ambito" key becomes an empty string, so ambito is non-null after this call; a
        // non-String value fails the cast with ClassCastException.
        this.ambito = cfg.get("ambito") == null ? "" : (String)cfg.get("ambito");
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(this.my_width, this.my_height);
    }

    private void initialize() {
        // Same 670 x 1334 as my_width and my_height; the content pane below is 655 wide, 15
        // narrower than the page.
        this.setSize(670, 1334);
        this.setContentPane(this.getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    private JPanel getJContentPane() {
        // The null check makes each later call return the same pane without rebuilding its
        // children.
        if (this.jContentPane == null) {
            this.jContentPane = new JPanel();
            this.jContentPane.setLayout(null);
            this.jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            this.jContentPane.setSize(new Dimension(655, 1334));
            this.jContentPane.add(this.getJPanel_Header(), null);
            this.jContentPane.add(this.getJPanel(), null);
            this.jContentPane.add(this.getJPanel2(), null);
            this.jContentPane.add(this.getJPanel3(), null);
            // The frames do not overlap: the header ends at y=41 (16+25), the second heading spans
            // 61 to 93, and the frames span 104 to 511, 535 to 916 and 937 to 1320, all inside the
            // 1334 height.
            this.jContentPane.add(this.getJPanel_Header1(), null);
        }
        return this.jContentPane;
    }

    public void print_page() {
        String page_name = fmeFrame.Paginas.getCaption();
        this.print_handler = new CHPrint(this);
        this.print_handler.start();
        // dx_expand is how much wider the first table is than its visible viewport. For example, a
        // 900 wide table in the 609 wide scroll pane gives 291, so width = 640+291−50 = 881 and
        // the page is scaled to (int)(1.05*881) = 925.
        this.print_handler.dx_expand = this.jTable.getWidth() - this.jScrollPane.getWidth();
        int width = this.jPanel.getWidth() + this.print_handler.dx_expand - 50;
        this.print_handler.scaleToWidth((int)(1.05 * width));
        // Only the vertical margin is set here, so margem_x keeps whatever value CHPrint gives it.
        this.print_handler.margem_y = 50;
        this.print_handler.header = _lib.get_titulo(page_name);
        this.print_handler.footer_medida = "Formul\u00e1rio PRODER";
        this.print_handler.footer_pag = _lib.get_pagina(page_name);
        // Reads the promoter's "nome" field from CBData, so the footer shows the current promoter
        // name at print time.
        this.print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        this.print_handler.print_page();
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        // Uses the handler that print_page created; calling this first uses whatever handler the
        // field already held.
        return this.print_handler.print(g, pf, pageIndex);
    }

    public void clear_page() {
        // Clears the CBData tables, not the static CaractInvestimento fields declared in this
        // class.
        CBData.CaractInvestimento.clear();
        CBData.CaractInvestimento2.clear();
        CBData.CaractInvestimento3.clear();
    }

    public CHValid_Grp validar_pg() {
        CHValid_Grp grp_valid_pg = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG11_CaractInvestimentos"));
        // Each table's validar(null) result is added as a subgroup, in the same top-to-bottom
        // order as the frames, under the page's caption.
        grp_valid_pg.add_grp(CBData.CaractInvestimento.validar(null));
        grp_valid_pg.add_grp(CBData.CaractInvestimento2.validar(null));
        grp_valid_pg.add_grp(CBData.CaractInvestimento3.validar(null));
        return grp_valid_pg;
    }

    private JPanel getJPanel_Header() {
        if (this.jPanel_Header == null) {
            this.jLabel_title = new JLabel();
            this.jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
            this.jLabel_title.setText("CARACTERIZA\u00c7\u00c3O DA OPERA\u00c7\u00c3O");
            this.jPanel_Header = new JPanel();
            this.jPanel_Header.setLayout(null);
            this.jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
            this.jPanel_Header.setSize(new Dimension(640, 25));
            this.jPanel_Header.setLocation(new Point(15, 16));
            this.jPanel_Header.add(this.jLabel_title, null);
        }
        return this.jPanel_Header;
    }

    public JTable_Tip getJTable_Tip() {
        if (this.jTable == null) {
            // Passes jPanel as it stands. getJPanel assigns that field before it calls
            // getJScrollPane, so on the construction path the table receives the frame; calling
            // this getter before getJPanel would pass null.
            this.jTable = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, this.jPanel);
            // Row height 18 here, while the other two tables use 20.
            this.jTable.setRowHeight(18);
            this.jTable.setFont(fmeFrame.letra);
        }
        return this.jTable;
    }

    private JPanel getJPanel() {
        if (this.jPanel == null) {
            this.jLabel_Hist = new JLabel();
            this.jLabel_Hist.setText("Remo\u00e7\u00e3o de material ardido/ Redu\u00e7\u00e3o de densidades");
            this.jLabel_Hist.setSize(new Dimension(523, 16));
            this.jLabel_Hist.setLocation(new Point(15, 29));
            this.jLabel_Hist.setFont(fmeFrame.letra_titulo);
            this.jPanel = new JPanel();
            this.jPanel.setLayout(null);
            this.jPanel.setBorder(fmeFrame.bordo_gravado);
            this.jPanel.setSize(new Dimension(640, 407));
            this.jPanel.setName("Remocao_Quadro");
            // Frame 640 x 407 at (13,104); its scroll pane sits at (15,45) and is 347 tall, ending
            // at 392 inside the frame.
            this.jPanel.setLocation(new Point(13, 104));
            this.jPanel.add(this.jLabel_Hist, null);
            this.jPanel.add(this.getJScrollPane());
        }
        return this.jPanel;
    }

    public JScrollPane getJScrollPane() {
        if (this.jScrollPane == null) {
            this.jScrollPane = new JScrollPane();
            // Autoscroll and both scroll bars are always on, so the viewport keeps its 609 width
            // and height whether the table fits or not.
            this.jScrollPane.setAutoscrolls(true);
            this.jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            this.jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            this.jScrollPane.setSize(new Dimension(609, 347));
            this.jScrollPane.setName("Remocao_ScrollPane");
            this.jScrollPane.setLocation(new Point(15, 45));
            this.jScrollPane.setViewportView(this.getJTable_Tip());
        }
        return this.jScrollPane;
    }

    private JPanel getJPanel2() {
        if (this.jPanel2 == null) {
            this.jLabel_Hist2 = new JLabel();
            this.jLabel_Hist2.setLocation(new Point(15, 29));
            this.jLabel_Hist2.setFont(fmeFrame.letra_titulo);
            this.jLabel_Hist2.setText("Podas e Desrama\u00e7\u00f5es");
            this.jLabel_Hist2.setSize(new Dimension(523, 16));
            this.jPanel2 = new JPanel();
            this.jPanel2.setLayout(null);
            // Starts at y=535, 24 below the first frame's bottom edge at 511.
            this.jPanel2.setBounds(new Rectangle(13, 535, 638, 381));
            this.jPanel2.setBorder(fmeFrame.bordo_gravado);
            this.jPanel2.setName("Podas_Quadro");
            this.jPanel2.add(this.jLabel_Hist2, null);
            this.jPanel2.add(this.getJScrollPane2());
        }
        return this.jPanel2;
    }

    public JScrollPane getJScrollPane2() {
        if (this.jScrollPane2 == null) {
            this.jScrollPane2 = new JScrollPane();
            this.jScrollPane2.setLocation(new Point(15, 45));
            this.jScrollPane2.setAutoscrolls(true);
            this.jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            this.jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            this.jScrollPane2.setName("Podas_ScrollPane");
            this.jScrollPane2.setViewportView(this.getJTable_Tip2());
            // 325 tall from y=45, so it ends at 370 inside this 381-tall frame.
            this.jScrollPane2.setSize(new Dimension(609, 325));
        }
        return this.jScrollPane2;
    }

    public JTable_Tip getJTable_Tip2() {
        if (this.jTable2 == null) {
            // jPanel2 is assigned before getJScrollPane2 is called, so the table receives the
            // frame when built through getJPanel2.
            this.jTable2 = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, this.jPanel2);
            this.jTable2.setRowHeight(20);
            this.jTable2.setFont(fmeFrame.letra);
        }
        return this.jTable2;
    }

    private JPanel getJPanel3() {
        if (this.jPanel3 == null) {
            this.jLabel_Hist3 = new JLabel();
            this.jLabel_Hist3.setLocation(new Point(15, 29));
            this.jLabel_Hist3.setFont(fmeFrame.letra_titulo);
            this.jLabel_Hist3.setText("Tratamentos");
            this.jLabel_Hist3.setSize(new Dimension(523, 16));
            this.jPanel3 = new JPanel();
            this.jPanel3.setLayout(null);
            // Ends at y=1320 (937+383), leaving 14 of the 1334 page height below it.
            this.jPanel3.setBounds(new Rectangle(13, 937, 639, 383));
            this.jPanel3.setName("Tratamentos_Quadro");
            this.jPanel3.setBorder(fmeFrame.bordo_gravado);
            this.jPanel3.add(this.jLabel_Hist3, null);
            this.jPanel3.add(this.getJScrollPane3());
        }
        return this.jPanel3;
    }

    public JScrollPane getJScrollPane3() {
        if (this.jScrollPane3 == null) {
            this.jScrollPane3 = new JScrollPane();
            this.jScrollPane3.setLocation(new Point(15, 45));
            this.jScrollPane3.setAutoscrolls(true);
            this.jScrollPane3.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            this.jScrollPane3.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            this.jScrollPane3.setName("Tratamentos_ScrollPane");
            this.jScrollPane3.setViewportView(this.getJTable_Tip3());
            this.jScrollPane3.setSize(new Dimension(609, 325));
        }
        return this.jScrollPane3;
    }

    public JTable_Tip getJTable_Tip3() {
        if (this.jTable3 == null) {
            // As with the other tables, jPanel3 must already be assigned; getJPanel3 does this
            // before it calls getJScrollPane3.
            this.jTable3 = new JTable_Tip(60, JTable_Tip.STANDARD_BUTTONS, this.jPanel3);
            this.jTable3.setRowHeight(20);
            this.jTable3.setFont(fmeFrame.letra);
        }
        return this.jTable3;
    }

    private JPanel getJPanel_Header1() {
        if (this.jPanel_Header1 == null) {
            this.jLabel_title1 = new JLabel();
            // The label is 575 wide inside a 600-wide panel, room for the long intervention title
            // on one line.
            this.jLabel_title1.setBounds(new Rectangle(6, 5, 575, 15));
            this.jLabel_title1.setText("CARACTERIZA\u00c7\u00c3O DAS INTERVEN\u00c7\u00d5ES : REABILITA\u00c7\u00c3O DE POVOAMENTOS E HABITATS FLORESTAIS");
            this.jPanel_Header1 = new JPanel();
            this.jPanel_Header1.setLayout(null);
            // Placed between the page header, which ends at y=41, and the first frame, which
            // starts at y=104.
            this.jPanel_Header1.setBounds(new Rectangle(15, 61, 600, 32));
            this.jPanel_Header1.setBorder(BorderFactory.createEtchedBorder());
            this.jPanel_Header1.add(this.jLabel_title1, null);
        }
        return this.jPanel_Header1;
    }
}
