package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Verifica o campo quando perde o foco. Um valor recusado fica no componente até ser corrigido;
 * editing é o campo nessa situação, e cancel_editing repõe o valor guardado.
 */
class CHCampo_InputVerifier extends InputVerifier
{
	static CHCampo_InputVerifier editing = null;
	CHCampo campo;

	CHCampo_InputVerifier(CHCampo campo)
	{
		this.campo = campo;
	}

	public boolean verify(JComponent c)
	{
		return campo.isValid(campo.getComponentValue());
	}

	public boolean shouldYieldFocus(JComponent c)
	{
		// Focus leaves when the value is unchanged or on_change accepts it; otherwise this field
		// becomes editing and keeps the focus.
		if(campo.getComponentValue().equals(campo.v) || campo.on_change())
		{
			if(editing == this) editing = null;
			return true;
		}
		editing = this;
		return false;
	}

	void cancel_editing()
	{
		campo.showValue();
		editing = null;
	}
}
