package fme;

import javax.swing.JToggleButton;

// Botão de anexar um documento: premido quando o documento fica anexado
class DocButton extends JToggleButton
{
	private static final long serialVersionUID = 1L;

	DocButton(String texto)
	{
		super(texto);
	}
}
