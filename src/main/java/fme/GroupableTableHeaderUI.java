/*
 * Paints a header made only of the cells registered through add_col, each placed at a column and
 * row and spanning some columns and rows. setH must be called before painting, since each row's
 * height is the header height divided by linhas and the cells render against that table.
 */
package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Cabeçalho de tabela com várias linhas, cujas células podem ocupar várias colunas e linhas.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	int linhas = 1;
	JTable table = null;
	Vector<Object[]> celulas = new Vector<Object[]>();	// {col, row, colSpan, rowSpan, texto}

	void setH(int linhas, JTable table)
	{
		this.linhas = linhas;
		this.table = table;
	}

	void add_col(int col, int row, int colSpan, int rowSpan, String label)
	{
		celulas.add(new Object[] {col, row, colSpan, rowSpan, label});
	}

	public void paint(Graphics g, JComponent c)
	{
		TableColumnModel cm = header.getColumnModel();
		int h = header.getHeight() / linhas;
		for(int i = 0; i < celulas.size(); i++)
		{
			Object[] cel = celulas.elementAt(i);
			int col = (Integer)cel[0];
			// A cell whose span reaches past the last column in the model is skipped, so no
			// missing column is asked for.
			if(col + (Integer)cel[2] > cm.getColumnCount()) continue;
			int x = 0, w = 0;
			// x sums the widths of the columns before the cell and w those it spans; e.g. widths
			// 50, 80, 60 and a cell at col 1 spanning 2 give x=50, w=140.
			for(int k = 0; k < col; k++) x += cm.getColumn(k).getWidth();
			for(int k = col; k < col + (Integer)cel[2]; k++) w += cm.getColumn(k).getWidth();
			Rectangle r = new Rectangle(x, (Integer)cel[1] * h, w, (Integer)cel[3] * h);
			Component comp = header.getDefaultRenderer().getTableCellRendererComponent(table,
					"<html><center>" + cel[4] + "</center></html>", false, false, -1, col);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
		rendererPane.removeAll();
	}
}
