/*
 * Registers the Doc1 page: a visto checkbox field and a DocList of the CTabelas.Doc1 documents
 * drawn in the page's document panel. refresh re-lays that list and sizes the page from it, and
 * validar requires the checkbox.
 */
package fme;

class CBRegisto_Doc1 extends CBRegisto {
	@Override
	public String getPagina() {
		return "Doc1";
	}
	
	DocList mostra = null;
	Frame_Doc1 PAG = null;
	
	CBRegisto_Doc1() {
		tag = "Doc1";

		PAG = (Frame_Doc1) fmeFrame.Paginas.getPage("Doc1");
		// Without the page, the registo stays not started and mostra stays null, so refresh must
		// not be called.
		if (PAG == null)
			return;
		started = true;

		String chk[] = { "1" };
		CHCampo_Opt visto = new CHCampo_Opt("visto", chk, this);
		visto.addComponent(PAG.getJCheckBox_Visto());
		visto.dummy = PAG.jCheckBox_VistoClear;
		Campos.add(visto);
		
		mostra = new DocList(this, CTabelas.Doc1, PAG.getjPanel_Docs(),
				PAG.jLabel_ColunaFrame.getY(), Frame_Doc1.box_left, Frame_Doc1.box_width, Frame_Doc1.col_width);
		
		// a lista é dimensionada usando o y da label da coluna da frame
		refresh();
	}
	
	void refresh() {
		// The list is refreshed first because the notes, height and note count read next come from
		// it.
		mostra.refresh(PAG.jLabel_ColunaFrame.getY());
		PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
		PAG.setComponentSize(mostra.height, mostra.n_notas);
	}
	
	@Override
	CHValid_Grp validar() {
		CHValid_Grp err_list = new CHValid_Grp(this,
				"Elementos a remeter à Entidade Gestora");
		extract();

		if (getByName("visto").isEmpty())
			err_list.add_msg(new CHValid_Msg("visto",
					"Promotor compromete-se a... - %o"));

		return err_list;
	}
}
