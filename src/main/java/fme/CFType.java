package fme;

/**
 * Tipo de validação de um campo ou coluna: o valor escrito tem de ter o formato fmt.
 */
class CFType
{
	String fmt, msg;

	CFType(String fmt, String msg)
	{
		this.fmt = fmt;
		this.msg = msg;
	}

	boolean valida(String s)
	{
		// String.matches must match the whole string, so fmt needs no ^ or $ anchors.
		return s.matches(fmt);
	}
}
