package fme;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Campo de um registo: guarda o valor v e mostra-o no seu componente. Uma alteração no componente
 * guarda o valor, valida-o e avisa o registo (on_update).
 */
abstract class CHCampo
{
	String tag;
	String v = "";
	CFType vld = null;
	CBRegisto reg = null;

	// Valor mostrado no componente
	abstract String getComponentValue();

	// Mostra v no componente
	abstract void showValue();

	abstract JComponent getComponent();

	boolean isEmpty()
	{
		return v.length() == 0;
	}

	void clear()
	{
		v = "";
		showValue();
	}

	void setStringValue(String s)
	{
		// null is stored as "", so v is never null.
		v = s == null ? "" : s;
		showValue();
	}

	String getStringValue()
	{
		return v;
	}

	double valueAsDouble()
	{
		return _lib.to_double(v);
	}

	boolean isValid(String s)
	{
		// An empty value always passes; only non-empty text is checked against vld.
		return vld == null || s.length() == 0 || vld.valida(s);
	}

	// Copia o valor do componente, se for válido
	void extract()
	{
		String s = getComponentValue();
		// An invalid value is dropped silently and the old v is kept, with no message, unlike
		// vldOnline.
		if(isValid(s)) v = s;
	}

	// Validação "online": guarda o valor do componente e avisa o registo; um valor inválido é recusado
	void vldOnline()
	{
		String s = getComponentValue();
		if(!isValid(s))
			throw new IllegalArgumentException(vld.msg);
		// The data is marked dirty only on a real change, but the registo is told on every call.
		if(!s.equals(v)) CBData.setDirty();
		v = s;
		if(reg != null) reg.on_update(tag);
	}

	// Alteração feita pelo utilizador no componente
	boolean on_change()
	{
		try
		{
			vldOnline();
			return true;
		}
		catch(IllegalArgumentException e)
		{
			JOptionPane.showMessageDialog(null, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
}
