package fme;

/**
 * Critérios de elegibilidade do beneficiário (página PG3), com as respostas Sim / Não / N/A.
 */
class CBRegisto_ElegProm extends CBRegisto {
	@Override
	public String getPagina() {
		return "PG3_CaracterizacaoPromotor";
	}

	DocList mostra = null;
	Frame_PG3_CaracterizacaoPromotor PAG = null;

	CBRegisto_ElegProm() {
		tag = "ElegProm";
		PAG = (Frame_PG3_CaracterizacaoPromotor) fmeFrame.Paginas.getPage("PG3_CaracterizacaoPromotor");
		// Without the page the record stays unstarted, mostra stays null and xmlPrint writes
		// nothing.
		if (PAG == null)
			return;
		started = true;

		// As colunas das respostas são as da página: uma caixa por coluna de one_width
		mostra = new DocList(this, CTabelas.ElegProm, PAG.getjPanel_Promotor(), PAG.get_promotor_top(),
				Frame_PG3_CaracterizacaoPromotor.box_left, Frame_PG3_CaracterizacaoPromotor.box_width,
				Frame_PG3_CaracterizacaoPromotor.one_width);

		refresh();
	}

	/**
	 * Também é chamado pelo set_params da página PG4, por isso só redimensiona a PG3.
	 */
	void refresh() {
		// The notes and height read below come from this refresh, so it must run first.
		mostra.refresh(PAG.get_promotor_top());
		PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
		PAG.set_promotor_size(mostra.height, mostra.n_notas);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Critérios de elegibilidade do beneficiário");
		extract();

		// Each empty answer adds one message; field i lines up with row i of the table, whose
		// column 1 is the label.
		for (int i = 0; i < mostra.campos.size(); i++)
			if (mostra.campos.elementAt(i).isEmpty())
				err_list.add_msg(new CHValid_Msg(mostra.campos.elementAt(i).tag,
						mostra.tab.data_table.elementAt(i)[1] + " - %o"));

		return err_list;
	}
}
