package fme;

/**
 * Prémio anual por perda de rendimento, por local (página PG12). O total de cada linha é área x
 * valor unitário x número de anos; os totais para 10 e 15 anos do CBData.RegistoPremios contam, em
 * cada linha, no máximo 10 e 15 anos.
 */
class CBTabela_PremioRendimento extends CBTabela {
	@Override
	public String getPagina() {
		return "PG12_Premios";
	}

	Frame_PG12_Premios PAG = null;

	CBTabela_PremioRendimento() {
		tag = "PremioRendimento";
		PAG = (Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios");
		Frame_PG12_Premios.PremioRendimento = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("local", "Nº do<br>Local", 3, true, true, null);
		cols[1] = new CHTabColModel("area", "Área (ha)", 3, true, true, CFLib.VLD_VALOR_0);
		cols[2] = new CHTabColModel("valor_unit", "Valor unitário<br>(€/ha/ano)", 3, true, true, null);
		cols[3] = new CHTabColModel("anos", "Número<br>de anos", 3, true, true, null);
		cols[4] = new CHTabColModel("total", "Total", 3, false, true, null);

		init_dados(12);

		init_handler(PAG.getJTable_Tip_PremioRendi());

		PAG.getJTable_Tip_PremioRendi().tab = this;
		PAG.getJTable_Tip_PremioRendi().setName("PremioRendi_Tabela");
		PAG.getJTable_Tip_PremioRendi().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_premioRendi().getWidth() - 21;

		handler.set_col_comboF(0, 0.15, "C", CTabelas.CaractLocais_Local, 1, 50);
		handler.set_col_text(1, 0.2, "R");
		handler.set_col_comboS(2, 0.2, "R", CTabelas.ValorUni, 1, 80);
		handler.set_col_comboS(3, 0.15, "C", CTabelas.numAnos, 1, 50);
		handler.set_col_text(4, 0.3, "R");
	}

	/** Total da linha (vazio enquanto falta a área, o valor ou os anos) e totais do quadro */
	void calcTotal(int nRow) {
		if (getColValue("area", nRow).equals("") || getColValue("valor_unit", nRow).equals("")
				|| getColValue("anos", nRow).equals(""))
			setColValue("total", nRow, "");
		else
			setColValue("total", nRow, _lib.to_string(_lib.to_double(getColValue("area", nRow))
					* _lib.to_double(getColValue("valor_unit", nRow)) * _lib.to_double(getColValue("anos", nRow))));

		// For example, 2 ha × 150 gives 300 per year. With 20 years the row total is 6000, total10
		// is 3000 and total15 is 4500. With 8 years all three are 2400.
		double total10 = 0, total15 = 0;
		for (int i = 0; i < dados.size(); i++) {
			// Rows without a total (area, value or years missing) count in neither sum.
			if (getColValue("total", i).equals(""))
				continue;
			double anual = _lib.to_double(getColValue("area", i)) * _lib.to_double(getColValue("valor_unit", i));
			total10 += anual * Math.min(_lib.to_double(getColValue("anos", i)), 10);
			total15 += anual * Math.min(_lib.to_double(getColValue("anos", i)), 15);
		}
		// Both totals are "" when no row has a total, not 0.
		CBData.RegistoPremios.getByName("total_rendi10").setStringValue(isColEmpty("total") ? "" : _lib.to_string(total10));
		CBData.RegistoPremios.getByName("total_rendi15").setStringValue(isColEmpty("total") ? "" : _lib.to_string(total15));
	}

	@Override
	void on_update(String colname, int nRow, String v, String x) {
		// "" depois dos botões das linhas
		if (colname.equals("") || colname.equals("area") || colname.equals("valor_unit") || colname.equals("anos")) {
			calcTotal(nRow);
		}
	}

	/** Os totais do quadro ficam vazios com a tabela */
	@Override
	public void clear() {
		super.clear();
		CBData.RegistoPremios.getByName("total_rendi10").clear();
		CBData.RegistoPremios.getByName("total_rendi15").clear();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Prémio anual por perda de rendimento");

		// linha começada: local, área, valor unitário e anos são obrigatórios
		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, "RRRR-");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}

		return err_list;
	}
}
