package fme;

/**
 * Mensagem de validação: refere um campo pelo nome (tag) ou uma célula de tabela (err). No texto,
 * %o é substituído pela indicação de preenchimento obrigatório e %L pelo número da linha.
 */
class CHValid_Msg
{
	String tag = null;
	char tipo = 'E';		// 'E' erro, 'W' aviso
	String texto;
	TabError err = null;
	XMLDataHandler owner = null;	// registo ou tabela do grupo onde a mensagem foi posta

	CHValid_Msg(String tag, String texto)
	{
		this.tag = tag;
		this.texto = texto;
	}

	CHValid_Msg(String tag, char tipo, String texto)
	{
		this(tag, texto);
		this.tipo = tipo;
	}

	CHValid_Msg(String tag, char tipo, String texto, int row, int col)
	{
		this(tag, tipo, texto);
		err = new TabError(row, col, tag);
	}

	CHValid_Msg(TabError err)
	{
		// The text carries the column title; %L and %o are filled in by toString.
		this(err, "Linha %L: " + fmeFrame.clean(err.tab.cols[err.col].title).trim() + " - %o");
	}

	CHValid_Msg(TabError err, String texto)
	{
		this.err = err;
		this.texto = texto;
		// An error in a table belongs to that table.
		if(err.tab != null) owner = err.tab;
	}

	public String toString()
	{
		String s = texto.replace("%o", "de preenchimento obrigatório");
		// %L is the 1-based line, so err.row 0 shows as 1. Without err, %L stays in the text.
		if(err != null) s = s.replace("%L", Integer.toString(err.row + 1));
		// Warnings get a prefix; errors show the text alone.
		return (tipo == 'W' ? "Aviso: " : "") + s;
	}
}
