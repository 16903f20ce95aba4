package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Teclado da tabela: Ctrl+V cola o conteúdo do clipboard na tabela
class TableKeyListener extends KeyAdapter
{
	CBTabela tab;

	TableKeyListener(CBTabela tab)
	{
		this.tab = tab;
	}

	public void keyPressed(KeyEvent e)
	{
		if(e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V)
		{
			tab.paste_clipboard();
			// Consumed so the table's own key bindings do not handle the same Ctrl+V.
			e.consume();
		}
	}
}
