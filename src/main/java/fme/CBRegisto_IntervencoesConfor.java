/*
 * Registers the investment-conformity page with a single descricao text area. It reacts to no
 * field updates and reports a message when that text is empty.
 */
package fme;

class CBRegisto_IntervencoesConfor extends CBRegisto {
	@Override
	public String getPagina() {
		return pag;
	}
	
	Frame_PG8_IntervencoesConfor PAG = null;
	String pag = null;
	
	CBRegisto_IntervencoesConfor() {
		pag = "PG8_IntervencoesConfor";
		tag="PG8_IntervencoesConfor";

		PAG = (Frame_PG8_IntervencoesConfor) fmeFrame.Paginas.getPage(pag);
		if (PAG == null)
			return;
		// Stored in a static field of the frame class, so it refers to the most recently
		// constructed registo whose page was found.
		Frame_PG8_IntervencoesConfor.InvestConfor = this;
		started = true;

		Campos.add(new CHCampo_TextArea("descricao", PAG.getJTextArea(), this));
	}
	
	
	@Override
	void on_update(String tag) {
	}
	
	@Override
	CHValid_Grp validar() {
		CHValid_Grp err_list = new CHValid_Grp(this,
				"Conformidade dos Investimentos");
		extract();


		if (getByName("descricao").isEmpty())
			err_list.add_msg(new CHValid_Msg("descricao",
					"Conformidade dos Investimentos - %o"));

		return err_list;
	}
}
