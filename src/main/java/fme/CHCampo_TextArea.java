/*
 * Binds a text area to a trimmed field value, checked by the input verifier when focus leaves.
 */
package fme;

import javax.swing.JComponent;
import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo
{
	JTextArea ta;

	CHCampo_TextArea(String tag, JTextArea ta, CBRegisto reg)
	{
		this.tag = tag;
		this.ta = ta;
		this.reg = reg;
		ta.setInputVerifier(new CHCampo_InputVerifier(this));
	}

	String getComponentValue()
	{
		return ta.getText().trim();
	}

	void showValue()
	{
		ta.setText(v);
		// Shows long text from its start.
		ta.setCaretPosition(0);
	}

	JComponent getComponent()
	{
		return ta;
	}
}
