package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * JComboBox cuja lista pode ser mais larga que a caixa (popupWidth): a lista toma a largura de
 * getSize(), que fora do layout devolve popupWidth.
 */
class SteppedComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;
	int popupWidth = 0;
	private boolean layingOut = false;

	public void doLayout()
	{
		// During layout getSize reports the real width, so the box's own children still fit the
		// box.
		layingOut = true;
		super.doLayout();
		layingOut = false;
	}

	public Dimension getSize()
	{
		Dimension d = super.getSize();
		if(!layingOut && popupWidth > d.width) d.width = popupWidth;
		return d;
	}
}
