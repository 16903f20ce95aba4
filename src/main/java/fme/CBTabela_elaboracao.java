/*
 * Backs the table of project elaboration and follow-up costs on page PG11_CaractOperacao. The
 * constructor only binds the page; columns, editors and the starting row are built by updateUI,
 * which must run before the other methods. updateUI reads the page's IVA flag, and that flag
 * decides whether the rate and with-IVA columns are shown, how calcTotal derives the with-IVA cost
 * and which columns the completeness mask requires. Edits to costs, rates or dates recompute the
 * totals and the investment figures.
 */
package fme;

import java.awt.Rectangle;
import java.util.Date;

class CBTabela_elaboracao extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractOperacao";
	}

	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	CBTabela_elaboracao() {
		tag = "elab";
		PAG = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		if (PAG == null)
			return;
		started = true;
	}

	void updateUI() {
		showIVA = PAG.showIVA;
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("dossier_d", "<html>N.º no Dossier</html>", 3, false, true, null);
		cols[1] = new CHTabColModel("accao_d", "<html>Acção</html>", 3, false, true, null);
		cols[2] = new CHTabColModel("s_iva", "<html>Custo s/ IVA</html>", 3, true, true, CFLib.VLD_VALOR_0);
		cols[3] = new CHTabColModel("t_iva", "<html>Taxa IVA</html>", 3, true, false, CFLib.VLD_VALOR_0);
		cols[4] = new CHTabColModel("t_iva_d", "<html>Taxa IVA</html>", 3, true, showIVA, CFLib.VLD_VALOR_0);
		cols[5] = new CHTabColModel("c_iva", "<html>Custo c/ IVA</html>", 3, false, showIVA, CFLib.VLD_VALOR_0);
		cols[6] = new CHTabColModel("data_rel", "<html>Data de<br> Realização<br>(Ano-Mes)</html>", 3, true, true, CFLib.VLD_ANO_MES);

		int count = 0;
		init_dados(count);
		// count is 0 here, so the scroll pane height is 78.
		PAG.getJScrollPane_elab().setBounds(new Rectangle(14, 36, 529, 78 + (23 - count) * count));
		PAG.getJTable_elab().addKeyListener(new TableKeyListener(this));
		init_handler(new CHTabQuadro(), PAG.getJTable_elab());
		handler.width = PAG.getJScrollPane_elab().getWidth();
		force_xml = true;

		handler.set_col_text(0, 0.2, "C");
		handler.set_col_text(1, 0.15, "C");
		handler.set_col_text(2, 0.258, "C");
		if (showIVA) {
			handler.set_col_comboS(4, 0.1, null, CTabelas.Iva, 1, 80);
			handler.set_col_text(5, 0.258, "C");
		}
		handler.set_col_text(6, 0.12, "C");

		count = 0;
		// When a2322 is filled in the location record, row 0 is preset with action 232.2 before
		// the rows are started.
		if (!CBData.RegistoLocalizacao.getByName("a2322").isEmpty()) {
			setColValue("accao_d", count, "232.2");
			count++;
		}

		((CHTabQuadro) handler).start_rows();
		keyCol = 0;
	}

	public void calcTotal() {
		if (this.isEmpty())
			return;

		for (int i = 0; i < dados.size(); i++) {
			if (!isRowEmpty(i)) {
				String val = getColValue("s_iva", i); // get value
				// Without IVA, or with an empty cost, the cost is copied unchanged. Otherwise the
				// cost is cost × (1 + rate × (1 − pro rata)), and the pro rata applies only under
				// regimeIva "2". For example, 1000 at 23% gives 1230, or 1138 with a 40% pro rata.
				if (val.equals(""))
					setColValue("c_iva", i, val);
				else if (!showIVA)
					setColValue("c_iva", i, val);
				else {
					double rata = 0;
					double perc = (getColValue("t_iva_d", i).equals("")) ? 0 : _lib.to_double(getColValue("t_iva_d", i)) / 100;
					if (CBData.Promotor.getByName("regimeIva").v.equals("2"))
						rata = CBData.Promotor.getByName("pro_rata").valueAsDouble() / 100;
					perc = _lib.to_double(val) * (1 + perc * (1 - rata));
					setColValue("c_iva", i, String.valueOf(perc)); // set
																	// value
				}
			}
		}

	}

	@Override
	void on_update(String colname, int nRow, String v, String x) {
		if (colname.equalsIgnoreCase("accao_d")) {
			CBData.CaractOperacao11.numera();
		}
		if (colname.equals("t_iva_d") || colname.equals("s_iva")) {
			calcTotal();
		}
		// Any change to date, cost or rate recalculates the investment totals with the same IVA
		// setting the columns were built with.
		if (colname.equals("data_rel") || colname.equals("s_iva") || colname.equals("c_iva") || colname.equals("t_iva_d")) {
			CBData.calcInvestimentos(showIVA);
		}
		this.handler.j.repaint();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Elaboração e acompanhamento do projecto");
		if (isEmpty())
			return err_list;

		for (int i = 0; i < dados.size(); i++) {
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));

			// The period bounds are reparsed for every row. A year-month value such as 2021-05 is
			// compared as 2021-05-01, and breaches are added as warnings.
			Date di = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("investIni").v);
			Date df = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("investFim").v);
			Date d = null;

			if (!getColValue("data_rel", i).equals("")) {
				String[] s = getColValue("data_rel", i).split("-");
				d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-01");
			}

			if (di != null && d != null && d.before(di))
				err_list.add_msg(new CHValid_Msg("data1", 'W', "Linha " + (i + 1) + ": Data de realização anterior à de inicio do investimento"));
			if (df != null && d != null && df.before(d))
				err_list.add_msg(new CHValid_Msg("data2", 'W', "Linha " + (i + 1) + ": Data de realização posterior à de conclusão do investimento"));
		}
		return err_list;
	}

	private String getMask(int nRow) {
		// Seven characters, one per column. The base cost and the date are always required; with
		// IVA shown, the rate column t_iva_d is also required.
		StringBuffer mask = new StringBuffer("--R");
		if (showIVA)
			mask.append("-R-R");
		else
			mask.append("---R");
		return mask.toString();
	}

}
