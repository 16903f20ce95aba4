package fme;

/**
 * Tabela da instalação por aproveitamento da regeneração natural em cada local, gravada com a tag
 * "Caract_InstalacaoAprov"; a edição reconstrói a tabela das operações (CBData.CaractOperacao11).
 */
class CBTabela_InstalacaoAprov extends CBTabela {
	@Override
	public String getPagina() {
		return "PG10_CaractLocais2";
	}

	Frame_PG10_CaractLocais2 PAG = null;

	CBTabela_InstalacaoAprov() {
		tag = "Caract_InstalacaoAprov";
		PAG = (Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2");
		// As in the other tables, the page gets the reference even when the page is missing.
		Frame_PG10_CaractLocais2.InstalacaoAprov = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[8];
		cols[0] = new CHTabColModel("local", "Local", 3, true, true, null);
		cols[1] = new CHTabColModel("especie", "Espécie", 3, true, true, null);
		cols[2] = new CHTabColModel("limpeza_matos", "Limpeza<br>de matos", 3, true, true, null);
		cols[3] = new CHTabColModel("controlo_vege", "Controlo da<br>vegetação", 3, true, true, null);
		cols[4] = new CHTabColModel("sinalizacao", "Sinalização", 3, true, true, null);
		cols[5] = new CHTabColModel("rolagem", "Rolagem", 3, true, true, null);
		cols[6] = new CHTabColModel("perc_interv", "% de<br>intervenção", 3, true, true, null);
		cols[7] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		init_dados(12);

		init_handler(PAG.getJTable_InstalacaoAprov());

		PAG.getJTable_InstalacaoAprov().tab = this;
		PAG.getJTable_InstalacaoAprov().setName("InstalacaoAprov_Tabela");
		PAG.getJTable_InstalacaoAprov().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_InstalacaoAprov().getWidth() - 21;

		handler.set_col_comboF(0, 0.08, "C", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.25, "L", CTabelas.CaractLocais_Especie, 1, 250);
		handler.set_col_comboS(2, 0.18, "L", CTabelas.CaractLocais_LimpezaMato2, 1, 180);
		handler.set_col_comboS(3, 0.15, "L", CTabelas.CaractLocais_ControloVegetacao, 1, 130);
		handler.set_col_comboS(4, 0.18, "L", CTabelas.CaractLocais_Sinalizacao, 1, 150);
		handler.set_col_comboS(5, 0.15, "L", CTabelas.CaractLocais_Rolagem, 1, 120);
		handler.set_col_comboS(6, 0.12, "C", CTabelas.CaractLocais_PercIntervencao, 1, 90);
		handler.set_col_text(7, 0.12, "C");
	}

	/** Verifica se a data introduzida está dentro do período de investimento e atualiza as operações */
	@Override
	void on_update(String colname, int nRow, String v, String x) {
		// This shares the date rule with the planting table, so the date column here must also be
		// named "data".
		CBTabela_Instalacao.verifica_data(this, colname, nRow, v);
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Instalação - Aproveitamento regeneração natural");

		// Local, espécie, controlo da vegetação e data são obrigatórios numa linha preenchida
		for (int i = 0; i < dados.size(); i++) {
			// Limpeza de matos, sinalização, rolagem and % de intervenção (columns 2, 4, 5, 6) are
			// optional.
			TabError[] e = isIncompletAll(i, "RR-R---R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
