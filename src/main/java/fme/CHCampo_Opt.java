package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

/**
 * Grupo de caixas de opção: a i-ésima caixa guarda values[i]; sem nenhuma assinalada o valor é "" e
 * mostra-se a caixa escondida dummy. Com menos caixas que valores, as caixas guardam os últimos
 * valores (uma só caixa com {"0", "1"} guarda "1").
 */
class CHCampo_Opt extends CHCampo
{
	String[] values;
	Vector<JToggleButton> comps = new Vector<JToggleButton>();
	JCheckBox dummy = null;

	CHCampo_Opt(String tag, String[] values, CBRegisto reg)
	{
		this.tag = tag;
		this.values = values;
		this.reg = reg;
	}

	void addComponent(JToggleButton b)
	{
		comps.add(b);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				on_change();
			}
		});
	}

	String getComponentValue()
	{
		for(int i = 0; i < comps.size(); i++)
			if(comps.elementAt(i).isSelected()) return valor(i);
		return "";
	}

	void showValue()
	{
		boolean nenhum = true;
		for(int i = 0; i < comps.size(); i++)
			if(valor(i).equals(v)) nenhum = false;
		// In a ButtonGroup a box cannot be unselected directly, so the hidden dummy is selected to
		// clear the group when v matches no box.
		if(nenhum && dummy != null) dummy.setSelected(true);
		for(int i = 0; i < comps.size(); i++)
			comps.elementAt(i).setSelected(valor(i).equals(v));
	}

	// Valor da i-ésima caixa
	String valor(int i)
	{
		// Needs no more boxes than values. With 3 values and 2 boxes, box 0 gets values[1] and box
		// 1 gets values[2].
		return values[values.length - comps.size() + i];
	}

	JComponent getComponent()
	{
		// null until the first box is added.
		return comps.isEmpty() ? null : comps.elementAt(0);
	}
}
