package fme;

import java.util.HashMap;

// Página definida num ficheiro de configuração
class fmePagina
{
	String tag, caption, classe;
	/**
	 * Configuration parameters, passed to frame.set_params by fmeFrame.montar.
	 */
	HashMap params = new HashMap();
	DefaultFrame frame = null;
}
