package fme;

/**
 * Critérios de elegibilidade da operação (página PG4), com as respostas Sim / Não / N/A.
 */
class CBRegisto_CaractOpera extends CBRegisto {
	@Override
	public String getPagina() {
		return "PG4_ElegOperacao";
	}

	DocList mostra = null;
	Frame_PG4_ElegOperacao PAG = null;

	CBRegisto_CaractOpera() {
		tag = "CaractOpera";
		PAG = (Frame_PG4_ElegOperacao) fmeFrame.Paginas.getPage("PG4_ElegOperacao");
		// Without the page the record stays unstarted and xmlPrint writes nothing for it.
		if (PAG == null)
			return;
		started = true;

		mostra = new DocList(this, CTabelas.CaracterizaOperacao, PAG.getjPanel_Promotor(), PAG.get_promotor_top(),
				Frame_PG4_ElegOperacao.box_left, Frame_PG4_ElegOperacao.box_width,
				Frame_PG4_ElegOperacao.one_width);

		// O set_params da PG4 actualiza o ElegOperacao e não este registo: a página é
		// dimensionada aqui
		refresh();
	}

	void refresh() {
		// Must run first, as the notes and height read below come from this refresh.
		mostra.refresh(PAG.get_promotor_top());
		PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
		PAG.set_promotor_size(mostra.height, mostra.n_notas);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Critérios de Elegibilidade da Operação");
		extract();

		// Field i of mostra pairs with row i of its table; column 1 of that row labels the
		// message.
		for (int i = 0; i < mostra.campos.size(); i++)
			if (mostra.campos.elementAt(i).isEmpty())
				err_list.add_msg(new CHValid_Msg(mostra.campos.elementAt(i).tag,
						mostra.tab.data_table.elementAt(i)[1] + " - %o"));

		return err_list;
	}
}
