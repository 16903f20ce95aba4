/*
 * Keeps a ten-column table of associated infrastructure interventions on the operations page, with
 * columns rebuilt by updateUI according to the page's showIVA. Each edit passes through on_update:
 * a change of investimento renumbers through CBData.CaractOperacao11, cost or rate changes
 * recompute t_civa with the static calcTotal, and date, cost or rate changes then call
 * CBData.calcInvestimentos. calcTotal is shared with CBTabela_Caract3T, which relies on both
 * tables naming the t_siva, iva and t_civa columns alike.
 */
package fme;

/**
 * Intervenções associadas (infraestruturas) da página de operações; a coluna n_dossier recebe a
 * numeração comum de CBTabela_CaractOperacao11.numera e os custos entram em
 * CBData.calcInvestimentos.
 */
class CBTabela_CaractIntervencoes extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractOperacao";
	}

	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	CBTabela_CaractIntervencoes() {
		tag = "CaractIntervencoes";
		PAG = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		Frame_PG11_CaractOperacao.CaractIntervencoes = this;
		if (PAG == null)
			return;
		started = true;
		PAG.getJScrollPane_Investimento().setViewportView(PAG.getJTable_TipInvestimento());
		PAG.getJTable_TipInvestimento().tab = this;
		PAG.getJTable_TipInvestimento().setName("CaractIntervencoes_Tabela");
		PAG.getJTable_TipInvestimento().addKeyListener(new TableKeyListener(this));

		updateUI();
		// Runs after updateUI, so nova_linha has cols to size the rows and a handler exists to be
		// notified.
		init_dados(12);
	}

	/**
	 * As colunas do IVA dependem de showIVA; volta a correr quando a página muda essa opção.
	 */
	void updateUI() {
		showIVA = PAG.showIVA;
		cols = new CHTabColModel[10];
		cols[0] = new CHTabColModel("n_dossier", "N.º no<br>Dossier", 3, false, true, null);
		cols[1] = new CHTabColModel("investimento", "Investimento", 3, true, true, null);
		cols[2] = new CHTabColModel("declive", "Declive", 3, true, true, null);
		cols[3] = new CHTabColModel("estado_caminho", "Estado do<br>caminho", 3, true, true, null);
		cols[4] = new CHTabColModel("alarg_caminho", "Alargamento<br>do caminho", 3, true, true, null);
		cols[5] = new CHTabColModel("propria", "Propriedade<br>própria", 3, true, true, null);
		cols[6] = new CHTabColModel("t_siva", (showIVA ? "Custo<br>s/ IVA" : "Custo<br>Total"), 3, true, true, CFLib.VLD_VALOR);
		cols[7] = new CHTabColModel("iva", "Taxa<br>IVA", 3, true, showIVA, null);
		cols[8] = new CHTabColModel("t_civa", "Custo<br>c/ IVA", 3, false, showIVA, CFLib.VLD_VALOR_0);
		cols[9] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		init_handler(PAG.getJTable_TipInvestimento());
		handler.width = PAG.getJScrollPane_Investimento().getWidth() - 21;

		handler.set_col_text(0, 0.1, "C");
		handler.set_col_comboS(1, 0.3, "L", CTabelas.CaractInterv_Investimento, 1, 250);
		handler.set_col_comboS(2, 0.12, "L", CTabelas.CaractInterv_Declive, 1, 80);
		handler.set_col_comboS(3, 0.15, "L", CTabelas.CaractInterv_EstadoCaminho, 1, 100);
		handler.set_col_comboS(4, 0.15, "L", CTabelas.CaractInterv_AlargCaminho, 1, 50);
		handler.set_col_comboS(5, 0.15, "L", CTabelas.CaractInterv_Propria, 1, 50);
		handler.set_col_text(6, 0.15, "R");
		handler.set_col_comboS(7, 0.08, "C", CTabelas.Iva, 1, 0);
		handler.set_col_text(8, 0.15, "R");
		handler.set_col_text(9, 0.15, "C");
	}

	/** Custo com IVA das linhas de t, como em CBTabela_CaractOperacao11.calcTotal (também para a tabela 3T) */
	static void calcTotal(CBTabela t, boolean showIVA) {
		// An all-empty table leaves t_civa untouched, and empty rows are skipped below as well.
		if (t.isEmpty())
			return;

		for (int i = 0; i < t.dados.size(); i++)
			if (!t.isRowEmpty(i)) {
				String val = t.getColValue("t_siva", i);
				// Without IVA, or when no cost has been entered yet, the cost with IVA simply
				// copies the cost, which may be empty.
				if (val.equals("") || !showIVA)
					t.setColValue("t_civa", i, val);
				else {
					double perc = 0;
					double rata = 0;
					if (!t.getColValue("iva", i).equals(""))
						perc = _lib.to_double(t.getColValue("iva", i)) / 100.0;
					// Only regimeIva "2" applies the pro-rata, which lowers the effective rate.
					// Example: cost 1000, rate 23 and pro_rata 40 give 1000 × (1 + 0.23 × 0.6) =
					// 1138.0; under any other regime the same row gives 1230.0.
					if (CBData.Promotor.getByName("regimeIva").v.equals("2"))
						rata = CBData.Promotor.getByName("pro_rata").valueAsDouble() / 100.0;
					perc = _lib.to_double(val) * (1 + (perc * (1 - rata)));
					// The result is written with String.valueOf, and each setColValue marks the
					// data dirty.
					t.setColValue("t_civa", i, String.valueOf(perc));
				}
			}
	}

	@Override
	void on_update(String colname, int nRow, String v, String x) {
		if (colname.equals("investimento"))
			CBData.CaractOperacao11.numera();
		if (colname.equals("t_siva") || colname.equals("iva"))
			calcTotal(this, showIVA);
		// For t_siva or iva both recalculations run, with calcTotal first.
		if (colname.equals("data") || colname.equals("t_siva") || colname.equals("iva"))
			CBData.calcInvestimentos(showIVA);
		handler.j.repaint();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização das Intervenções Associadas - Infraestruturas");

		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, getMask(i));
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}

	/** Investimento, custo e data obrigatórios; com IVA também a taxa */
	private String getMask(int nRow) {
		// Required positions are 1 (investimento), 6 (t_siva) and 9 (data), plus 7 (iva) only with
		// showIVA; columns 2 to 5 are never required.
		StringBuffer mask = new StringBuffer("-R----R");
		if (showIVA)
			mask.append("R-R");
		else
			mask.append("--R");
		return mask.toString();
	}
}
