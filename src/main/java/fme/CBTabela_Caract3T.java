/*
 * Keeps a ten-column table of other investments for the operations page, built by updateUI on the
 * page's JTable_Tip3T. Edits reach on_update, which fills the hidden rubrica from the chosen
 * description, asks CBData.CaractOperacao11 to renumber when the local changes, and recomputes the
 * cost with IVA through the shared calcTotal in CBTabela_CaractIntervencoes. The showIVA field,
 * copied from the page by updateUI, drives the column titles, the totals and the required-cell
 * mask, so all three follow the last updateUI call.
 */
package fme;

/**
 * Outros investimentos por local da página de operações; a coluna dossier recebe a numeração
 * comum de CBTabela_CaractOperacao11.numera.
 */
class CBTabela_Caract3T extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractOperacao";
	}

	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	CBTabela_Caract3T() {
		tag = "Caract3T";
		PAG = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		// The static link is set even when the page is missing; in that case the constructor
		// returns before cols and handler are built, and started stays false.
		Frame_PG11_CaractOperacao.Caract3T = this;
		if (PAG == null)
			return;
		started = true;
		PAG.getJTable_Tip3T().tab = this;
		PAG.getJTable_Tip3T().setName("Caract3T_Tabela");
		PAG.getJTable_Tip3T().addKeyListener(new TableKeyListener(this));

		updateUI();
		// Must follow updateUI: init_dados sizes rows from cols.length and notifies the handler,
		// and it fixes 12 as the minimum row count that row deletion keeps.
		init_dados(12);
	}

	/**
	 * As colunas do IVA dependem de showIVA; volta a correr quando a página muda essa opção.
	 */
	void updateUI() {
		showIVA = PAG.showIVA;
		// Both IVA modes keep the same ten columns, so rows already in dados stay aligned with the
		// rebuilt model.
		cols = new CHTabColModel[10];
		cols[0] = new CHTabColModel("dossier", "N.º no<br>Dossier", 3, false, true, null);
		cols[1] = new CHTabColModel("nrlocal", "Nº de<br>Local", 3, true, true, null);
		cols[2] = new CHTabColModel("rubrica", "Rubrica", 3, true, false, null);
		cols[3] = new CHTabColModel("rubrica_d", "Rubrica de<br>Investimento", 3, true, true, null);
		cols[4] = new CHTabColModel("unidade", "Unidade", 3, true, true, null);
		cols[5] = new CHTabColModel("quantidade", "Quantidade", 3, true, true, CFLib.VLD_VALOR);
		cols[6] = new CHTabColModel("t_siva", (showIVA ? "Custo<br>s/ IVA" : "Custo<br>Total"), 3, true, true, CFLib.VLD_VALOR);
		cols[7] = new CHTabColModel("iva", "Taxa<br>IVA", 3, true, showIVA, null);
		cols[8] = new CHTabColModel("t_civa", "Custo<br>c/ IVA", 3, false, showIVA, CFLib.VLD_VALOR_0);
		cols[9] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		init_handler(PAG.getJTable_Tip3T());
		handler.width = PAG.getJScrollPane_3T().getWidth() - 21;

		handler.set_col_text(0, 0.1, "C");
		handler.set_col_comboF(1, 0.1, "L", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboF(3, 0.35, "L", CTabelas.RubricaInvestF1, 1, 350);
		handler.set_col_comboS(4, 0.1, "L", CTabelas.Caract3T_UnidadeFisica, 1, 60);
		handler.set_col_text(5, 0.12, "R");
		handler.set_col_text(6, 0.15, "R");
		handler.set_col_comboS(7, 0.08, "C", CTabelas.Iva, 1, 0);
		handler.set_col_text(8, 0.15, "R");
		handler.set_col_text(9, 0.15, "C");
	}

	/** preenche a combo box das rubricas de investimento */
	void _filter_populate_Rubrica(SteppedComboBox cboFiltered, int row) {
		CTabelas.RubricaInvestF1._populateComboBox(cboFiltered, getColValue("rubrica_d", row));
	}

	@Override
	void on_update(String colname, int nRow, String v, String x) {
		// Also runs for each value read from XML and, with an empty column name, after row
		// changes; in that case only the repaint applies.
		if (colname.equals("rubrica_d"))
			setColValue("rubrica", nRow, CTabelas.RubricaInv.lookup(1, v, 0));
		if (colname.equals("nrlocal"))
			CBData.CaractOperacao11.numera();
		if (colname.equals("t_siva") || colname.equals("iva"))
			CBTabela_CaractIntervencoes.calcTotal(this, showIVA);
		handler.j.repaint();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização de outros investimentos");

		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, getMask(i));
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}

	/** Local, rubrica, unidade, quantidade, custo e data obrigatórios; com IVA também a taxa */
	private String getMask(int nRow) {
		// Ten characters, one per column: index 7 (iva) is required only with showIVA, and index 8
		// (t_civa) is never required.
		StringBuffer mask = new StringBuffer("-R-RRRR");
		if (showIVA)
			mask.append("R-R");
		else
			mask.append("--R");
		return mask.toString();
	}
}
