/*
 * Binds a combo box to a lookup table: the box lists designations while v holds the matching code,
 * and lookup converts between the two in both directions.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Combo de uma tabela: mostra as designações (dCol) e guarda os códigos (cCol).
 */
class CHCampo_Combo extends CHCampo
{
	CTabela tab;
	JComboBox cb;
	/**
	 * True while showValue sets the selection, so the action event that setSelectedItem fires is
	 * not taken as a user change.
	 */
	boolean showing = false;

	CHCampo_Combo(String tag, CTabela tab, JComboBox cb, CBRegisto reg)
	{
		this.tag = tag;
		this.tab = tab;
		this.cb = cb;
		this.reg = reg;
		tab._populateComboBox(cb);
		cb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				if(!showing && !getComponentValue().equals(v)) on_change();
			}
		});
	}

	String getComponentValue()
	{
		Object o = cb.getSelectedItem();
		if(o == null || o.toString().length() == 0) return "";
		return tab.lookup(tab.dCol, o.toString(), tab.cCol);
	}

	void showValue()
	{
		showing = true;
		cb.setSelectedItem(v.length() == 0 ? "" : tab.lookup(tab.cCol, v, tab.dCol));
		showing = false;
	}

	JComponent getComponent()
	{
		return cb;
	}
}
