package fme;

/**
 * Quadro de linhas fixas: as linhas marcadas "--" em row_autocalc são calculadas e mostram-se
 * com o fundo da janela.
 */
class CHTabQuadro extends CHTabela
{
	private static final long serialVersionUID = 1L;
	String[] row_autocalc = new String[0];

	void start_rows()
	{
		// A new array, with every mark cleared, is made only when the row count changed.
		if(row_autocalc.length != tab.dados.size())
			row_autocalc = new String[tab.dados.size()];
		fireTableDataChanged();
	}
}
