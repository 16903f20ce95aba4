package fme;

/**
 * Capa do formulário: não tem campos a preencher. Liga a página ao registo e monta a configuração
 * adicional quando a página da localização o pede.
 */
class CBRegisto_Params extends CBRegisto {
	@Override
	public String getPagina() {
		return pag;
	}

	Frame_A0_Params PAG = null;
	String pag = "A0_Params";

	CBRegisto_Params() {
		tag = "Params";
		PAG = (Frame_A0_Params) fmeFrame.Paginas.getPage(pag);
		if (PAG == null)
			return;
		PAG.CBData_Params = this;
		started = true;
	}

	/** Junta as páginas do ficheiro de configuração indicado em cfg_param, se houver. */
	void mount_config() {
		// With no cfg_param nothing is added.
		if (CBData.cfg_param != null)
			fmeMain.configure(CBData.cfg_param);
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		// No checks here: the group comes back without messages, and is created only when err_list
		// is null.
		if (err_list == null)
			err_list = new CHValid_Grp(this, err_text);
		return err_list;
	}
}
