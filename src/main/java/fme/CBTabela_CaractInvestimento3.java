/*
 * Holds a fixed thirteen-column table of treatments per local on the PG11_CaractInvestimentos
 * page, built in the constructor on JTable_Tip3. Any edit, row change or XML value passes through
 * on_update, which rebuilds the operations table through CBData.Caract_Preparacao.preenche.
 */
package fme;

/**
 * Tratamentos por local de investimento; as linhas com local entram
 * na tabela de operações (CBTabela_Preparacao.preenche).
 */
class CBTabela_CaractInvestimento3 extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractInvestimentos";
	}

	Frame_PG11_CaractInvestimentos PAG = null;

	CBTabela_CaractInvestimento3() {
		tag = "CaractInvestimento3";
		PAG = (Frame_PG11_CaractInvestimentos) fmeFrame.Paginas.getPage("PG11_CaractInvestimentos");
		// Set before the page check, so the static link exists even when the constructor returns
		// early without columns.
		Frame_PG11_CaractInvestimentos.CaractInvestimento3 = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[13];
		cols[0] = new CHTabColModel("nrlocal", "Nº de<br>Local", 3, true, true, null);
		cols[1] = new CHTabColModel("trata_fito", "Tratamento<br>fitossanitário", 3, true, true, null);
		cols[2] = new CHTabColModel("instal_elems", "Instalação<br>de elementos", 3, true, true, null);
		cols[3] = new CHTabColModel("area_instal", "Área de<br>instalação", 3, true, true, null);
		cols[4] = new CHTabColModel("instal_culturas", "Instalação<br>de culturas", 3, true, true, null);
		cols[5] = new CHTabColModel("instal_especie", "Instalação<br>de espécies", 3, true, true, null);
		cols[6] = new CHTabColModel("outras", "Outras<br>intervenções", 3, true, true, null);
		cols[7] = new CHTabColModel("tratamento", "Tratamento", 3, true, true, null);
		cols[8] = new CHTabColModel("passagens", "Passagens", 3, true, true, null);
		cols[9] = new CHTabColModel("entrelinhas", "Entrelinhas", 3, true, true, null);
		cols[10] = new CHTabColModel("solo", "Solo", 3, true, true, null);
		cols[11] = new CHTabColModel("diam_colos", "Diâmetro<br>dos colos", 3, true, true, null);
		cols[12] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		// init_dados runs before init_handler, so no handler is notified yet; it also fixes 12
		// rows as the minimum that row deletion keeps.
		init_dados(12);

		init_handler(PAG.getJTable_Tip3());

		PAG.getJTable_Tip3().tab = this;
		PAG.getJTable_Tip3().setName("CaractInvestimento3_Tabela");
		PAG.getJTable_Tip3().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane3().getWidth() - 21;

		// Column indices in the set_col_* calls follow cols; column 0 takes its choices from
		// CTabelas.CaractLocais_Local, and each of the others from its own CTabelas list.
		handler.set_col_comboF(0, 0.1, "L", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.15, "L", CTabelas.CaractInvest_TrataFito, 1, 80);
		handler.set_col_comboS(2, 0.13, "L", CTabelas.CaractInvest_InstalElems, 1, 80);
		handler.set_col_comboS(3, 0.12, "L", CTabelas.CaractInvest_AreaInstal, 1, 80);
		handler.set_col_comboS(4, 0.13, "L", CTabelas.CaractInvest_InstalCulturas, 1, 80);
		handler.set_col_comboS(5, 0.13, "L", CTabelas.CaractInvest_InstalEspecie, 1, 80);
		handler.set_col_comboS(6, 0.13, "L", CTabelas.CaractInvest_Outras, 1, 80);
		handler.set_col_comboS(7, 0.2, "L", CTabelas.Tratamento, 1, 220);
		handler.set_col_comboS(8, 0.12, "L", CTabelas.Passagens, 1, 90);
		handler.set_col_comboS(9, 0.17, "L", CTabelas.Entrelinhas, 1, 150);
		handler.set_col_comboS(10, 0.17, "L", CTabelas.Solo, 1, 150);
		handler.set_col_comboS(11, 0.12, "L", CTabelas.DiamColos, 1, 80);
		handler.set_col_text(12, 0.15, "C");
	}

	/** Actualiza a tabela de operações */
	@Override
	void on_update(String colname, int nRow, String v, String x) {
		// Also called with an empty column name after a row is added, deleted, inserted, moved or
		// copied, and once for each value read from XML, so the operations table is rebuilt each
		// time.
		CBData.Caract_Preparacao.preenche();
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Tratamentos");

		// Local e data obrigatórios nas linhas preenchidas
		for (int i = 0; i < dados.size(); i++) {
			// Thirteen characters for thirteen columns, with R at 0 and 12; each missing required
			// cell adds one CHValid_Msg built from its TabError.
			TabError[] e = isIncompletAll(i, "R-----------R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
