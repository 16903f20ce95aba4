/*
 * Binds a text field to a field value, compared after trimming; the input verifier checks it when
 * focus leaves, and Enter reports a change only when the trimmed text differs from v.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;

class CHCampo_Text extends CHCampo
{
	JTextField tf;

	CHCampo_Text(String tag, JTextField tf, CFType vld, CBRegisto reg)
	{
		this.tag = tag;
		this.tf = tf;
		this.vld = vld;
		this.reg = reg;
		tf.setInputVerifier(new CHCampo_InputVerifier(this));
		tf.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				if(!getComponentValue().equals(v)) on_change();
			}
		});
	}

	CHCampo_Text(String tag, JTextField tf, CFType vld)
	{
		// Same binding with a null registo.
		this(tag, tf, vld, null);
	}

	String getComponentValue()
	{
		return tf.getText().trim();
	}

	void showValue()
	{
		tf.setText(v);
	}

	JComponent getComponent()
	{
		return tf;
	}
}
