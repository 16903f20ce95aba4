package fme;

// Definição de uma coluna de CBTabela
class CHTabColModel
{
	String name, title, col_tip;
	boolean editable, visible;
	CFType vld;
	int t_col = -1;		// índice da coluna no modelo da tabela (-1 quando escondida)

	CHTabColModel(String name, String title, int tipo, boolean editable, boolean visible, CFType vld)
	{
		this.name = name;
		this.title = title;
		this.editable = editable;
		this.visible = visible;
		this.vld = vld;
		// The tooltip text is the title after fmeFrame.clean, with surrounding spaces removed.
		col_tip = fmeFrame.clean(title).trim();
	}

	CHTabColModel(String name, String title, boolean tipo, boolean editable, boolean visible, CFType vld)
	{
		this(name, title, 0, editable, visible, vld);
	}
}
