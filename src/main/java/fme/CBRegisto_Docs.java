/*
 * Generic documents registo built from a page name, tag and table. It hands itself to its
 * Frame_Docs page and builds a DocList only when a table is given. It then sizes the page and adds
 * the enviar and manter checkboxes only when the page asks for them. validar checks only those
 * checkboxes.
 */
package fme;

class CBRegisto_Docs extends CBRegisto {
	@Override
	public String getPagina() {
		return pag;
	}
	
	Frame_Docs PAG = null;
	DocList lista = null;
	String pag = null;
	
	CBRegisto_Docs(String pag, String tag, CTabela tab) {
		this.pag = pag;
		this.tag = tag;
		PAG = (Frame_Docs) fmeFrame.Paginas.getPage(pag);
		if (PAG == null)
			return;
		// Back-reference so the page can reach this registo.
		PAG.CBData_Docs = this;
		started = true;

		// A null table leaves lista null, and refresh then clears the notes and uses a size of 1
		// with no notes.
		if (tab != null)
			lista = new DocList(this, tab, PAG.getJPanel_Docs(),
					PAG.jLabel_ColunaFrame.getY(), Frame_Docs.box_left, Frame_Docs.box_width, Frame_Docs.col_width);

		refresh();
		String chk[] = { "1" };

		if (PAG.enviar) {
			CHCampo_Opt enviar = new CHCampo_Opt("enviar", chk, this);
			enviar.addComponent(PAG.getJCheckBox_Enviar());
			enviar.dummy = PAG.jCheckBox_Enviar_Clear;
			Campos.add(enviar);
		}

		if (PAG.manter) {
			CHCampo_Opt manter = new CHCampo_Opt("manter", chk, this);
			manter.addComponent(PAG.getJCheckBox_Manter());
			manter.dummy = PAG.jCheckBox_Manter_Clear;
			Campos.add(manter);
		}
	}
	
	void refresh() {
		if (lista == null) {
			PAG.jLabel_Notas.setText("");
			PAG.setComponentSize(1, 0);
			return;
		}
		lista.refresh(PAG.jLabel_ColunaFrame.getY());
		PAG.jLabel_Notas.setText("<html>" + lista.notas + "</html>");
		PAG.setComponentSize(lista.height, lista.n_notas);
	}
	
	
	/**
	 * The "enviar" check runs only if the page sets enviar, as the constructor adds that field only
	 * then.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		// A null group is created with the caller's err_text as its title, while a passed group is
		// extended, so several pages can share one.
		if (err_list == null)
			err_list = new CHValid_Grp(this, err_text);
		if (PAG.enviar && getByName("enviar").isEmpty())
			err_list.add_msg(new CHValid_Msg("enviar",
					"Compromisso de apresentação dos documentos - %o"));

		if (PAG.manter && getByName("manter").isEmpty())
			err_list.add_msg(new CHValid_Msg("manter",
					"Compromisso de organização do dossier - %o"));

		return err_list;
	}
}
