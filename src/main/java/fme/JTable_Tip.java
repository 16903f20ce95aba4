/*
 * Extends JTable with a set header height and font, single-row selection, an optional row of
 * action buttons placed on a caller's panel, header and cell tooltips, per-cell background
 * colours, and a rule that keeps the selection on the cell being edited. The button actions, the
 * enable rules and the header tooltips all read the CBTabela in tab, which is only ever null in
 * this class, so callers must set it before rows are selected or buttons pressed. std_idx links
 * each action constant to its button's position in buttons, and enable_buttons runs again each
 * time the selection settles.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

class JTable_Tip extends JTable {

  static final long serialVersionUID = 0L;
  
  /**
   * Bit i of a mask selects action i, so STANDARD_BUTTONS=31 (11111) creates all five buttons and
   * MINIMAL_BUTTONS=7 (00111) creates DEL, INS and ADD.
   */
  static final int STANDARD_BUTTONS=31;
  static final int MINIMAL_BUTTONS=7;
  static final int NO_BUTTONS=0;
  /**
   * Each action constant indexes BUTTON_IMG, BUTTON_TIP and std_idx, and equals the exponent of
   * its *_BUTTON mask.
   */
  static final int DEL=0;
  static final int DEL_BUTTON=1;
  static final int INS=1;
  static final int INS_BUTTON=2;
  static final int ADD=2;
  static final int ADD_BUTTON=4;
  static final int UP=3;
  static final int UP_BUTTON=8;
  static final int COPY=4;
  static final int COPY_BUTTON=16;
  static final ImageIcon[] BUTTON_IMG = new ImageIcon[] {
    fmeFrame.apagarLinha,fmeFrame.inserirLinha,
    fmeFrame.novaLinha,fmeFrame.subirLinha,fmeFrame.copiarLinha};
  static final String[] BUTTON_TIP = new String[] {
    "Apagar Linha","Inserir Linha","Nova Linha","Trocar Linhas","Copiar Linha"};
    
  /**
   * Integer.MIN_VALUE marks an action with no button; any other entry is that button's index in
   * buttons and its toolbar slot.
   */
  int[] std_idx = new int[]{Integer.MIN_VALUE,Integer.MIN_VALUE,Integer.MIN_VALUE,Integer.MIN_VALUE,Integer.MIN_VALUE};
  Vector buttons = new Vector();

  CBTabela tab = null;

  public JTable_Tip ()
  {
    this(25);
  }

  public JTable_Tip ( int altura )
  {
    this(altura,NO_BUTTONS,null);
  }
   
  public JTable_Tip ( int altura,int std_buttons,final JPanel jp )
  {
    // The header height is altura: 25 from the no-argument constructor, and 60 from the page
    // tables.
    getTableHeader().setPreferredSize(new Dimension(5000,altura));
    getTableHeader().setFont(fmeFrame.letra);
    setFont(fmeFrame.letra);
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    // Without a mask or a panel the table gets no buttons and no selection listener.
    if (std_buttons == NO_BUTTONS || jp == null) return;
    
    int j=0;
    // Example: mask 7 gives DEL j=0, INS j=1, ADD j=2 and leaves UP and COPY at MIN_VALUE, because
    // buttons are numbered only among those created.
    for(int i=0;i<5;i++) if((std_buttons&(int)Math.pow(2,i))!=0)
    {
      buttons.addElement(add_button(j,jp,BUTTON_IMG[i],BUTTON_TIP[i]));
      std_idx[i]=j++;
    }
    
    // handler para disable/enable botões, consoante a linha seleccionada
    
    getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e)
      {
        // Waits until the selection stops adjusting, so the buttons are refreshed once per settled
        // change.
        if (! e.getValueIsAdjusting()) enable_buttons();
      }
    });
    
    enable_buttons();
    
  } // JTable_Tip constructor
  
  public void enable_buttons()
  {
    int sr=this.getSelectedRow();
    // A selected index past the last row counts as no selection.
    if (sr >= this.getRowCount()) sr=-1;
    boolean pd=sr>=1 && !tab.isRowEmpty(sr-1); // a linha anterior à seleccionada não está vazia
    boolean td=sr>=0 && !tab.isRowEmpty(sr); // a linha seleccionada não está vazia

    boolean sd=false; // há pelo menos uma linha não vazia a partir da seleccionada
    boolean nd=false; // há pelo menos uma linha vazia depois dessa linha não vazia
    boolean md=false; // a tabela tem mais de df_nlines linhas
    
    // Example: rows [A, empty, B, empty] with row 1 selected: the scan finds B at j=2 and then
    // empty row 3, so sd and nd are true; td is false and pd is true, so INS, UP and DEL are
    // enabled and COPY is disabled.
    if (sr>=0)
    {
      // md keeps DEL available on a table grown past df_nlines, even when every row from the
      // selection down is empty.
      if (tab.dados.size() > tab.df_nlines) md=true;
      for(int j=sr;j<tab.dados.size();j++)
      {
        if (! tab.isRowEmpty(j))
        { // a partir desta linha há pelo menos uma que não vazia
          for(int k=j+1;k<tab.dados.size();k++)
          if (tab.isRowEmpty(k))
          { // há pelo menos uma vazia deste ponto em diante
            nd=true;
            break; // isto basta
          }
          sd=true;
          break; // isto basta
        }
      }
    }
    
    int i; // button index
    
    // ADD has no rule here, so its button keeps the enabled state it was created with.
    if ((i=std_idx[COPY]) != Integer.MIN_VALUE) ((JButton)buttons.elementAt(i)).setEnabled(sr>=0 && td);
    if ((i=std_idx[UP]) != Integer.MIN_VALUE) ((JButton)buttons.elementAt(i)).setEnabled(sr>=1 && (td || pd));
    if ((i=std_idx[INS]) != Integer.MIN_VALUE) ((JButton)buttons.elementAt(i)).setEnabled(sr>=0 && (sd && nd));
    if ((i=std_idx[DEL]) != Integer.MIN_VALUE) ((JButton)buttons.elementAt(i)).setEnabled(sr>=0 && (sd || md));
  }
  

  // acrescenta um botão à barra de ferramentas
  
  public JButton add_button(int index,JPanel jp,ImageIcon img,String tip)
  {
    JButton b = new JButton(img);
    b.setBorder(fmeFrame.bordo_gravado);
    // Buttons run right to left from x=597 in 40 px steps: index 0 at 597, 1 at 557, down to index
    // 4 at 437, all at y=11 in jp.
    b.setBounds(597-40*index,11,30,22);
    b.setToolTipText(tip);
    jp.add(b,null);
    b.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        int i=0;
        // Finds the action by searching std_idx for the button's position; if no entry matches, i
        // ends at 5 and the switch does nothing.
        int j=buttons.indexOf(e.getSource()); // button index 
        
        while(i<5) if(j==std_idx[i]) break;
        else i++;
        
        switch(i)
        {
          case DEL:
            tab.on_del_row();
            break;
          case INS:
            tab.on_ins_row();
            break;
          case ADD:
            tab.on_add_row();
            break;
          case UP:
            tab.on_up_row();
            break;
          case COPY:
            tab.on_copy_row();
            break;
          default:
        }
      }
    });
    
    return b;
  }

  protected JTableHeader createDefaultTableHeader ( )
  {
    // Maps the mouse x to a view column and then to its model index, and returns col_tip of the
    // first tab.cols entry whose t_col matches; outside any column, or with no match, there is no
    // tooltip.
    return new JTableHeader(columnModel) {

	  private static final long serialVersionUID = 1L;

	  public String getToolTipText ( MouseEvent me )
      {
        int i;
        i = columnModel.getColumnIndexAtX(me.getPoint().x);
        if (i != -1)
        {
          i = columnModel.getColumn(i).getModelIndex();
          for (int j=0; j<tab.cols.length; j++)
             if (tab.cols [j].t_col == i) return tab.cols [j].col_tip;
          return null;
         }
        else
          return null;
      }
    };
  }



  public java.awt.Component prepareRenderer (
       TableCellRenderer renderer, int rowIndex, int vColIndex)
  {
   // A half-transparent grey marks read-only cells; white marks editable cells and the cell being
   // edited.
   Color cinza = new Color(212, 208, 200, 128);
   Color branco = new Color(255,255,255);
   Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);

   if (c instanceof JComponent)
    {
     JComponent jc = (JComponent) c;
     
     try
      {
     	  String s;
        // Cell tooltip shows the cleaned cell text; empty text, or a null cell value, clears the
        // tooltip.
        jc.setToolTipText(((s = fmeFrame.clean(this.getValueAt(rowIndex, vColIndex).toString()).trim()).length() == 0) ? null : s);
      }
     catch(RuntimeException e)
      {
    	  jc.setToolTipText(null);
      }

     // The cell being edited is painted white before any other rule is checked.
     if (rowIndex == this.getEditingRow() && vColIndex == this.getEditingColumn())
      {
    	  jc.setBackground(branco);
      }
     else
     {
      String s; // auto_calc flag
      // The checks run in priority order: an auto-calc row (row_autocalc "--" in a CHTabQuadro
      // model) takes the main frame's background, then a selected cell, then a read-only cell,
      // then white.
      if (this.dataModel instanceof CHTabQuadro && (s=((CHTabQuadro)this.dataModel).row_autocalc[rowIndex]) != null && s.equals("--"))
       {
        jc.setBackground(fmeMain.frame.getBackground());
       }
      else if (this.isCellSelected(rowIndex,vColIndex)) // seleccionada
       {
        jc.setBackground(fmeFrame.rosa_cinza);
       }
      else if (! this.isCellEditable(rowIndex, vColIndex)) // bloqueada p/ edição
       {
        jc.setBackground(cinza);
       }
      else
       {
        jc.setBackground(branco);
       }
     }
     // The foreground is reset to black for every JComponent cell, whatever its background.
     jc.setForeground(Color.BLACK);
    }
    return c;
  }

  // só muda a selecção fora da célula em edição e passa logo a editar a nova célula
  public void changeSelection( int rowIndex, int columnIndex, boolean toggle, boolean extend)
  {
    // While a cell is being edited, a selection aimed at another cell is ignored, so the edit has
    // to end first.
    if (this.isEditing() && (rowIndex!=this.getEditingRow() || columnIndex!=this.getEditingColumn())) return;
    super.changeSelection(rowIndex,columnIndex,toggle,extend);
    // When the current editor is a JScrollPane, the selection moves but editing is not restarted.
    if (this.getEditorComponent() instanceof JScrollPane) return;
    // Starts editing the newly selected cell and, if that succeeds, gives its editor the focus.
    if (this.editCellAt(rowIndex,columnIndex)) this.getEditorComponent().requestFocusInWindow();
    if (this.isCellEditable(rowIndex, columnIndex)) return;
    this.editCellAt(rowIndex,columnIndex);
  }

}
