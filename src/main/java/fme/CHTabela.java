/*
 * Table model of a CBTabela's JTable_Tip that shows only the visible columns, reading and writing
 * rows of tab.dados through vis, and configures each column's renderer and editor. User edits go
 * through setValueAt, which trims, validates and stores the value, then calls on_update. The
 * set_col_* methods take the JTable column at t_col and size it from width, so j and width must be
 * set before they run; a hidden column is skipped.
 */
package fme;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Modelo do JTable_Tip de uma CBTabela: mostra as colunas visíveis, lendo e escrevendo tab.dados.
 */
class CHTabela extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	JTable_Tip j = null;
	CBTabela tab = null;
	int width = 0;
	/**
	 * vis[c] is the tab.cols index of model column c; its length is the column count, so every
	 * cell and header lookup here goes through it.
	 */
	int[] vis = new int[0];		// coluna do modelo -> índice em tab.cols

	public int getRowCount()
	{
		return tab.dados.size();
	}

	public int getColumnCount()
	{
		return vis.length;
	}

	public String getColumnName(int c)
	{
		String t = tab.cols[vis[c]].title;
		// Titles are wrapped in centred HTML unless they are already HTML.
		return t.startsWith("<html>") ? t : "<html><center>" + t + "</center></html>";
	}

	public Object getValueAt(int r, int c)
	{
		String s = tab.dados.elementAt(r)[vis[c]];
		// A null cell reads as "", which setValueAt relies on when it compares old and new values.
		return s == null ? "" : s;
	}

	public boolean isCellEditable(int r, int c)
	{
		return tab.cols[vis[c]].editable;
	}

	// Valor escrito pelo utilizador: é validado, guardado e passado ao on_update da tabela
	public void setValueAt(Object o, int r, int c)
	{
		CHTabColModel cm = tab.cols[vis[c]];
		String v = o == null ? "" : o.toString().trim();
		String x = (String)getValueAt(r, c);
		// A value that is unchanged after trimming is neither validated nor stored; for example,
		// typing " 12 " over "12" does nothing.
		if(v.equals(x)) return;
		// An empty value is never validated, so clearing a cell is always accepted.
		if(cm.vld != null && v.length() > 0 && !cm.vld.valida(v))
		{
			JOptionPane.showMessageDialog(null, cm.vld.msg, "Erro", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The value is stored before on_update runs, and on_update receives both the new and the
		// old value.
		tab.setColValue(cm.name, r, v);
		tab.on_update(cm.name, r, v, x);
		j.repaint();
		if(j.tab != null) j.enable_buttons();
	}

	// Coluna do JTable da coluna col de tab.cols, com a largura w (fracção de width); null quando escondida
	TableColumn coluna(int col, double w)
	{
		if(tab.cols[col].t_col < 0) return null;
		TableColumn tc = j.getColumnModel().getColumn(tab.cols[col].t_col);
		// For example, w = 0.25 and width = 600 give a preferred width of 150.
		tc.setPreferredWidth((int)(w * width));
		return tc;
	}

	static int alinhamento(String align)
	{
		if("C".equals(align)) return JLabel.CENTER;
		if("R".equals(align)) return JLabel.RIGHT;
		return JLabel.LEFT;
	}

	void set_col_text(int col, double w, String align)
	{
		TableColumn tc = coluna(col, w);
		if(tc == null) return;
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment(alinhamento(align));
		tc.setCellRenderer(r);
		JTextField tf = new JTextField();
		tf.setHorizontalAlignment(alinhamento(align));
		tf.setFont(fmeFrame.letra);
		tc.setCellEditor(new DefaultCellEditor(tf));
	}

	// Caixa de opção: "1" assinalada, "" não
	void set_col_check(int col, double w)
	{
		TableColumn tc = coluna(col, w);
		if(tc == null) return;
		final JCheckBox cr = new JCheckBox();
		cr.setHorizontalAlignment(JLabel.CENTER);
		tc.setCellRenderer(new TableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean foc, int r, int c)
			{
				// Only "1" shows as checked; any other value, including "", shows as empty.
				cr.setSelected("1".equals(value));
				return cr;
			}
		});
		final JCheckBox ce = new JCheckBox();
		ce.setHorizontalAlignment(JLabel.CENTER);
		tc.setCellEditor(new DefaultCellEditor(ce) {
			private static final long serialVersionUID = 1L;

			public Component getTableCellEditorComponent(JTable t, Object value, boolean sel, int r, int c)
			{
				ce.setSelected("1".equals(value));
				return ce;
			}

			public Object getCellEditorValue()
			{
				// Unchecking stores "", not "0".
				return ce.isSelected() ? "1" : "";
			}
		});
	}

	SteppedComboBox combo(TableColumn tc, String align, int popupW)
	{
		SteppedComboBox cb = new SteppedComboBox();
		cb.popupWidth = popupW;
		cb.setFont(fmeFrame.letra);
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment(alinhamento(align));
		tc.setCellRenderer(r);
		return cb;
	}

	// Combo fixa com a coluna dCol de t; a célula guarda o texto escolhido
	void set_col_comboS(int col, double w, String align, CTabela t, int dCol, int popupW)
	{
		TableColumn tc = coluna(col, w);
		if(tc == null) return;
		SteppedComboBox cb = combo(tc, align, popupW);
		// A leading empty item lets the cell be cleared; the rows of t are read only once here, so
		// later changes to t do not reach this combo.
		cb.addItem("");
		Vector<String[]> rows = t.rows();
		for(int i = 0; i < rows.size(); i++)
			cb.addItem(rows.elementAt(i)[dCol]);
		tc.setCellEditor(new DefaultCellEditor(cb));
	}

	// Combo filtrada por linha (FilteredCellEditor)
	void set_col_comboF(int col, double w, String align, CTabela t, int dCol, int popupW)
	{
		TableColumn tc = coluna(col, w);
		if(tc == null) return;
		tc.setCellEditor(new FilteredCellEditor(combo(tc, align, popupW), t));
	}

	// Combo recarregada da tabela t sempre que se edita (t muda)
	JComboBox set_col_comboD(int col, double w, String align, final CTabela t, int dCol, int popupW)
	{
		TableColumn tc = coluna(col, w);
		if(tc == null) return null;
		final SteppedComboBox cb = combo(tc, align, popupW);
		tc.setCellEditor(new DefaultCellEditor(cb) {
			private static final long serialVersionUID = 1L;

			public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int r, int c)
			{
				// Refilled from t each time editing starts, so any filter set on t since the last
				// edit applies, and the cell's current value is selected.
				t._populateComboBox(cb, value == null ? "" : value.toString());
				return cb;
			}
		});
		return cb;
	}

	// Termina a edição de uma célula, guardando o valor
	void stop_editing()
	{
		// Commits a cell that is still being edited, so its value goes through setValueAt.
		if(j != null && j.isEditing()) j.getCellEditor().stopCellEditing();
	}
}
