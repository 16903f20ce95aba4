/*
 * Registers the interventions page: three options info1 to info3 and a descricao text area, with
 * the page given a reference back to this registo. Field updates trigger nothing, and validation
 * requires only descricao.
 */
package fme;

class CBRegisto_Intervencoes extends CBRegisto {
	@Override
	public String getPagina() {
		return pag;
	}
	
	Frame_PG7_Intervencoes PAG = null;
	String pag = null;
	
	CBRegisto_Intervencoes() {
		pag = "PG7_Intervencoes";
		tag="Info";

		PAG = (Frame_PG7_Intervencoes) fmeFrame.Paginas.getPage(pag);
		if (PAG == null)
			return;
		PAG.Intervencoes = this;
		started = true;


		// Each info option takes "0" or "1", and validar checks none of them.
		String opt2[] = { "0","1"};

		CHCampo_Opt info1;
		info1 = new CHCampo_Opt("info1",opt2, this);
		info1.addComponent(PAG.getCheckInfo1());
		Campos.add(info1);
		
		CHCampo_Opt info2;
		info2 = new CHCampo_Opt("info2",opt2, this);
		info2.addComponent(PAG.getCheckInfo2());
		Campos.add(info2);
		
		CHCampo_Opt info3;
		info3 = new CHCampo_Opt("info3",opt2, this);
		info3.addComponent(PAG.getCheckInfo3());
		Campos.add(info3);
		
		Campos.add(new CHCampo_TextArea("descricao", PAG.getJTextArea(), this));
	}
	
	
	/**
	 * Does nothing for any tag.
	 */
	@Override
	void on_update(String tag) {
	}
	
	@Override
	CHValid_Grp validar() {
		CHValid_Grp err_list = new CHValid_Grp(this,
				"Intervenções a Implementar");
		extract();


		if (getByName("descricao").isEmpty())
			err_list.add_msg(new CHValid_Msg("descricao",
					"Descrição e objectos - %o"));

		return err_list;
	}
}
