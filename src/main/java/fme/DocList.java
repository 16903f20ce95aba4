package fme;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * Lista de documentos ou critérios de uma tabela, com uma linha por documento e uma caixa por
 * opção (coluna 2 da tabela, p.ex. "1" ou "S,N,NA"), em colunas de largura colWidth encostadas à
 * direita. Cada linha é um campo CHCampo_Opt do registo dono, com o código da coluna 0. A coluna 3
 * tem uma nota de rodapé.
 */
class DocList
{
	CBRegisto owner;
	CTabela tab;
	int left, width, colWidth;
	Vector<JLabel> textos = new Vector<JLabel>();
	Vector<CHCampo_Opt> campos = new Vector<CHCampo_Opt>();
	int height = 0, n_notas = 0;
	String notas = "";

	DocList(CBRegisto owner, CTabela tab, JPanel panel, int top, int left, int width, int colWidth)
	{
		this.owner = owner;
		this.tab = tab;
		this.left = left;
		this.width = width;
		this.colWidth = colWidth;
		for(int i = 0; i < tab.data_table.size(); i++)
		{
			String[] row = tab.data_table.elementAt(i);
			String texto = row[1];
			if(row.length > 3 && row[3].length() > 0)
			{
				// Notes are numbered in row order, and the same number appears in the row text and
				// in notas.
				texto += " <sup>(" + (++n_notas) + ")</sup>";
				notas += "(" + n_notas + ") " + row[3] + "<br>";
			}
			JLabel l = new JLabel("<html>" + texto + "</html>");
			l.setFont(fmeFrame.letra);
			l.setVerticalAlignment(JLabel.TOP);
			panel.add(l, null);
			textos.add(l);

			// One box per value: "S,N,NA" gives three boxes, "1" a single one.
			String[] values = row[2].split(",");
			CHCampo_Opt c = new CHCampo_Opt(row[0], values, owner);
			// Only several choices are exclusive; a single box toggles on its own.
			ButtonGroup g = values.length > 1 ? new ButtonGroup() : null;
			for(int k = 0; k < values.length; k++)
			{
				JCheckBox b = new JCheckBox();
				b.setHorizontalAlignment(JCheckBox.CENTER);
				panel.add(b, null);
				c.addComponent(b);
				if(g != null) g.add(b);
			}
			// The hidden dummy lets showValue clear the group.
			if(g != null) g.add(c.dummy = new JCheckBox());
			owner.Campos.add(c);
			campos.add(c);
		}
		refresh(top);
	}

	// Dispõe as linhas a partir de top; height fica com a altura das colunas
	void refresh(int top)
	{
		int y = top;
		// Every row is laid out with the first row's value count.
		int n = campos.isEmpty() ? 1 : campos.elementAt(0).values.length;
		// Next columns share a one-pixel border: 3 columns of 60 take 3*59+1 = 178.
		int all = n * (colWidth - 1) + 1;
		int w = width - all - 12;
		for(int i = 0; i < textos.size(); i++)
		{
			JLabel l = textos.elementAt(i);
			View v = (View)l.getClientProperty(BasicHTML.propertyKey);
			// The HTML view is given width w to measure the wrapped height; each row is at least
			// 24 high.
			v.setSize(w, 0);
			int h = Math.max(24, (int)v.getPreferredSpan(View.Y_AXIS) + 8);
			l.setBounds(new Rectangle(left + 6, y + 4, w, h - 4));
			for(int k = 0; k < campos.elementAt(i).comps.size(); k++)
				campos.elementAt(i).comps.elementAt(k).setBounds(left + width - all + k * (colWidth - 1) + (colWidth - 22) / 2, y + (h - 20) / 2, 22, 20);
			y += h;
		}
		height = Math.max(1, y - top);
	}
}
