package fme;

// Célula em falta ou errada numa tabela (linha e índice da coluna em cols)
class TabError
{
	int row, col;
	/**
	 * Each constructor sets only one of tab and tag; the other stays null.
	 */
	CBTabela tab = null;
	String tag = null;

	TabError(int row, int col, CBTabela tab)
	{
		this.row = row;
		this.col = col;
		this.tab = tab;
	}

	TabError(int row, int col, String tag)
	{
		this.row = row;
		this.col = col;
		this.tag = tag;
	}
}
