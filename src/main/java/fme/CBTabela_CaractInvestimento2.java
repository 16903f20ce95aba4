/*
 * Holds a fixed twelve-column table of pruning and branch-removal work per local on the
 * PG11_CaractInvestimentos page, built in the constructor on JTable_Tip2. Any edit, row change or
 * XML value passes through on_update, which rebuilds the operations table through
 * CBData.Caract_Preparacao.preenche.
 */
package fme;

/**
 * Podas e desramações por local de investimento; as linhas com local entram
 * na tabela de operações (CBTabela_Preparacao.preenche).
 */
class CBTabela_CaractInvestimento2 extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractInvestimentos";
	}

	Frame_PG11_CaractInvestimentos PAG = null;

	CBTabela_CaractInvestimento2() {
		tag = "CaractInvestimento2";
		PAG = (Frame_PG11_CaractInvestimentos) fmeFrame.Paginas.getPage("PG11_CaractInvestimentos");
		// Set before the page check, so the static link exists even when the constructor returns
		// early without columns.
		Frame_PG11_CaractInvestimentos.CaractInvestimento2 = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[12];
		cols[0] = new CHTabColModel("nrlocal", "Nº de<br>Local", 3, true, true, null);
		cols[1] = new CHTabColModel("poda", "Poda", 3, true, true, null);
		cols[2] = new CHTabColModel("rolagem", "Rolagem", 3, true, true, null);
		cols[3] = new CHTabColModel("arv_podar", "Árvores<br>a podar", 3, true, true, null);
		cols[4] = new CHTabColModel("cap", "CAP", 3, true, true, null);
		cols[5] = new CHTabColModel("desrama", "Desrama", 3, true, true, null);
		cols[6] = new CHTabColModel("arv_desrama", "Árvores<br>a desramar", 3, true, true, null);
		cols[7] = new CHTabColModel("alt_desrama", "Altura de<br>desramação", 3, true, true, null);
		cols[8] = new CHTabColModel("sel_varas", "Selecção<br>de varas", 3, true, true, null);
		cols[9] = new CHTabColModel("varas_retirar", "Varas<br>a retirar", 3, true, true, null);
		cols[10] = new CHTabColModel("idade_varas", "Idade<br>das varas", 3, true, true, null);
		cols[11] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		// init_dados runs before init_handler, so no handler is notified yet; it also fixes 12
		// rows as the minimum that row deletion keeps.
		init_dados(12);

		init_handler(PAG.getJTable_Tip2());

		PAG.getJTable_Tip2().tab = this;
		PAG.getJTable_Tip2().setName("CaractInvestimento2_Tabela");
		PAG.getJTable_Tip2().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane2().getWidth() - 21;

		// Column indices in the set_col_* calls follow cols; column 0 takes its choices from
		// CTabelas.CaractLocais_Local, and each of the others from its own CTabelas list.
		handler.set_col_comboF(0, 0.1, "L", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.12, "L", CTabelas.CaractInvest_Poda, 1, 80);
		handler.set_col_comboS(2, 0.15, "L", CTabelas.CaractInvest_Rolagem, 1, 110);
		handler.set_col_comboS(3, 0.12, "L", CTabelas.CaractInvest_ArvPodar, 1, 80);
		handler.set_col_comboS(4, 0.12, "L", CTabelas.CaractInvest_Cap, 1, 80);
		handler.set_col_comboS(5, 0.12, "L", CTabelas.CaractInvest_Desrama, 1, 80);
		handler.set_col_comboS(6, 0.12, "L", CTabelas.CaractInvest_ArvDesrama, 1, 80);
		handler.set_col_comboS(7, 0.12, "L", CTabelas.CaractInvest_AlturaDesrama, 1, 80);
		handler.set_col_comboS(8, 0.12, "L", CTabelas.CaractInvest_SelVaras, 1, 80);
		handler.set_col_comboS(9, 0.17, "L", CTabelas.CaractInvest_VarasRetirar, 1, 110);
		handler.set_col_comboS(10, 0.12, "L", CTabelas.CaractInvest_IdadeVaras, 1, 80);
		handler.set_col_text(11, 0.15, "C");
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
			err_list = new CHValid_Grp(this, "Podas e Desramações");

		// Local e data obrigatórios nas linhas preenchidas
		for (int i = 0; i < dados.size(); i++) {
			// Twelve characters for twelve columns, with R at 0 and 11; isIncompletAll returns
			// null for rows that count as empty, so blank rows add no message.
			TabError[] e = isIncompletAll(i, "R----------R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
