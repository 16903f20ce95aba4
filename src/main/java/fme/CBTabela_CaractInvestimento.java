/*
 * Holds a fixed seven-column table of burnt-material removal and density-reduction work per local
 * on the PG11_CaractInvestimentos page. Every call to on_update rebuilds the operations table
 * through CBData.Caract_Preparacao.preenche, whatever the column.
 */
package fme;

/**
 * Remoção de material ardido / redução de densidades por local de investimento; as linhas com
 * local entram na tabela de operações (CBTabela_Preparacao.preenche).
 */
class CBTabela_CaractInvestimento extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractInvestimentos";
	}

	Frame_PG11_CaractInvestimentos PAG = null;

	CBTabela_CaractInvestimento() {
		tag = "CaractInvestimento";
		PAG = (Frame_PG11_CaractInvestimentos) fmeFrame.Paginas.getPage("PG11_CaractInvestimentos");
		// Set before the page check, so the static link exists even when the constructor returns
		// early without columns.
		Frame_PG11_CaractInvestimentos.CaractInvestimento = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("nrlocal", "Nº de<br>Local", 3, true, true, null);
		cols[1] = new CHTabColModel("remocao_material", "Remoção de<br>material ardido", 3, true, true, null);
		cols[2] = new CHTabColModel("adensamento", "Adensamento", 3, true, true, null);
		cols[3] = new CHTabColModel("perc_area", "% da área<br>intervencionada", 3, true, true, null);
		cols[4] = new CHTabColModel("plantas_retirar", "Plantas<br>a retirar", 3, true, true, null);
		cols[5] = new CHTabColModel("altura_plantas", "Altura das<br>plantas", 3, true, true, null);
		cols[6] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		// init_dados runs before init_handler, so no handler is notified yet; it also fixes 12
		// rows as the minimum that row deletion keeps.
		init_dados(12);

		init_handler(PAG.getJTable_Tip());

		PAG.getJTable_Tip().tab = this;
		PAG.getJTable_Tip().setName("CaractInvestimento_Tabela");
		PAG.getJTable_Tip().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane().getWidth() - 21;

		// Indices passed to set_col_* are positions in cols; the local column takes its choices
		// from CTabelas.CaractLocais_Local.
		handler.set_col_comboF(0, 0.1, "L", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.17, "L", CTabelas.CaractInvest_RemocaoMaterial, 1, 80);
		handler.set_col_comboS(2, 0.14, "L", CTabelas.CaractInvest_Adensamento, 1, 80);
		handler.set_col_comboS(3, 0.17, "L", CTabelas.CaractInvest_PercArea, 1, 80);
		handler.set_col_comboS(4, 0.14, "L", CTabelas.RetiraPlantas, 1, 80);
		handler.set_col_comboS(5, 0.14, "L", CTabelas.AlturaPlantas, 1, 80);
		handler.set_col_text(6, 0.14, "C");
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
			err_list = new CHValid_Grp(this, "Remoção de material ardido/ Redução de densidades");

		// Local e data obrigatórios nas linhas preenchidas
		for (int i = 0; i < dados.size(); i++) {
			// One mask character per column; if a column is added without lengthening the mask,
			// that column is never checked.
			TabError[] e = isIncompletAll(i, "R-----R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
