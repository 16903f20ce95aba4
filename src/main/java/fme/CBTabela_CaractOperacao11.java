/*
 * Backs the investment characterization grid on page "PG11_CaractOperacao". It builds the column
 * model and binds it to the page's table. Cell edits derive codes, amounts and row numbers, and
 * validation checks required fields and the investment period. The constructor sets started, then
 * calls on_update_colunas, which may run again to rebuild the columns for a new IVA setting. The
 * iva and regime flags set there also decide which fields validar requires, and numera numbers
 * this table and three other CBData tables with one shared counter.
 */
package fme;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;

class CBTabela_CaractOperacao11 extends CBTabela {
	@Override
	public String getPagina() {
		return "PG11_CaractOperacao";
	}

	/**
	 * Receives the combo editor returned for column 14 on each column rebuild.
	 */
	JComboBox cboEstabs			= null;

	Frame_PG11_CaractOperacao PAG = null;
	/**
	 * showIVA is copied from the page once, here in the constructor, and drives calcTotal and
	 * calcInvestimentos; iva starts with the same value but on_update_colunas replaces it; regime
	 * is true only when the promotor's regimeIva is "0".
	 */
	boolean showIVA, iva, regime;

	//---------------------------------------------------------------------------------------
	CBTabela_CaractOperacao11()
	{
		tag = "Investimentos";

		cboEstabs = null;

		PAG = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		showIVA=PAG.showIVA;
		iva = PAG.showIVA;
		// Publishes this instance through a static field of the frame class, so the page can reach
		// the table.
		Frame_PG11_CaractOperacao.CaractOperacao11 = this;
		if (PAG != null)
		{
			// started must be true before on_update_colunas runs, because that method returns at
			// once while it is false.
			started = true;
			PAG.getJTable_Tip().tab = this;
			PAG.getJTable_Tip().setName(tag);
			PAG.getJTable_Tip().addKeyListener(new TableKeyListener(this));

			// Builds the columns with the page's IVA flag before init_dados is called.
			on_update_colunas(iva);
			init_dados(14);
		}
	}

	//----------------------------------------------------------
	void on_update_colunas(boolean iva)
	{
		if (!started) return;

		this.iva = iva;

		// Only regime "0" makes "inv_eleg" visible and required. Any other regime blanks it on
		// every row first, so values left over from a previous regime cannot stay hidden in the
		// data.
		regime = CBData.Promotor.getByName("regimeIva").v.equalsIgnoreCase("0");
		if (regime == false)
		{
			for (int i = 0; i < dados.size(); i++)
				setColValue("inv_eleg", i, "");
		}

		// Nineteen models are filled in order, so the handler indices below are positions in this
		// array: 3 is rubrica_d, 5 tipo_d, 11 taxa_iva, 12 montante and 14 n_local. ordCol 0 makes
		// numerar write row numbers into the dossier column.
		cols = new CHTabColModel[19];
		ordCol = 0;

		int ki = 0;
		cols[ki++] = new CHTabColModel("dossier", "Dossier", true, false, true, null);
		cols[ki++] = new CHTabColModel("designacao", "Designa\u00e7\u00e3o", 3, true, true, null);
		cols[ki++] = new CHTabColModel("rubrica", "Rubrica", 3, true, false, null);
		cols[ki++] = new CHTabColModel("rubrica_d", "Rubrica de<br>Investimento", 3, true, true, null);
		cols[ki++] = new CHTabColModel("tipo", "Tipo de<br>Investimento", 3, true, false, null);
		cols[ki++] = new CHTabColModel("tipo_d", "Tipo de<br>Investimento", 3, true, true, null);
		// The header follows iva: "sem IVA" when IVA is shown, "Total" otherwise. validar's
		// message for this column uses the same choice.
		cols[ki++] = new CHTabColModel("investimento", (iva? "Investimento<br>sem IVA": "Investimento<br>Total"), 3, true, true, CFLib.VLD_VALOR);
		cols[ki++] = new CHTabColModel("unidade", "Unidade", 3, true, true, null);
		cols[ki++] = new CHTabColModel("quantidade", "Quantidade", 3, true, true, CFLib.VLD_INT);
		cols[ki++] = new CHTabColModel("cobertura", "<html>Cobertura<br>de seguro</html>", 3, true, true, null);
		cols[ki++] = new CHTabColModel("inv_eleg", "Investimento<br>Eleg\u00edvel", true, true, regime, CFLib.VLD_VALOR_0);
		cols[ki++] = new CHTabColModel("taxa_iva", "Taxa<br>IVA", 2, true, iva, null);
		cols[ki++] = new CHTabColModel("montante", "Investimento<br>com IVA eleg\u00edvel", 2, false, iva, CFLib.VLD_VALOR_0);
		cols[ki++] = new CHTabColModel("elegivel", "Investimento<br>Proposto", true, false, false, CFLib.VLD_VALOR_0);
		cols[ki++] = new CHTabColModel("n_local", "N\u00ba do Local", 3, true, true, null);
		cols[ki++] = new CHTabColModel("n_poligono", "N\u00ba de<br>pol\u00edgono", 3, true, false, null);
		cols[ki++] = new CHTabColModel("data", "<html>Data de<br>Realiza\u00e7\u00e3o<br>(aaaa-mm-dd)<html>", 3, true, true, CFLib.VLD_DATA);
		cols[ki++] = new CHTabColModel("especie", "Esp\u00e9cie", 3, true, false, null);
		cols[ki++] = new CHTabColModel("tipologia", "Tipologia", 3, true, false, null);

		init_handler(PAG.getJTable_Tip());
		// The usable width is the scroll pane width less 21, so an 821-pixel pane gives 800.
		handler.width = (PAG.getJScrollPaneInv().getWidth() - 21);
		handler.set_col_text(0,   0.075, "C");
		handler.set_col_text(1,   0.3,  "L");
		handler.set_col_comboS(3, 0.3, "L", CTabelas.RubricaInv, 1, 600);
		handler.set_col_comboS(5, 0.3, "L", CTabelas.TipoRegisto, 1, 450);
		handler.set_col_text(6,   0.15, "R");
		handler.set_col_comboS(7, 0.12, "L", CTabelas.Caract3T_UnidadeFisica, 1, 150);
		handler.set_col_text(8,   0.12, "R");
		handler.set_col_check(9,   0.15);
		handler.set_col_text(10,  0.15, "R");
		// taxa_iva (an Iva combo) and montante get editors only when IVA is shown.
		if (iva)
			handler.set_col_comboS(11, 0.075, "C", CTabelas.Iva, 1, 0);
		if (iva)
			handler.set_col_text(12,  0.15, "R");
		handler.set_col_text(13,  0.15, "R");
		cboEstabs = handler.set_col_comboD(14, 0.12, "C", CTabelas.EstabAgr, 0, 230);
		handler.set_col_text(15,  0.17, "R");
		handler.set_col_text(16,  0.15, "C");

		// Rows are refreshed only once CBData.CaractOperacao11 is set; until then the loop is
		// skipped.
		if (CBData.CaractOperacao11 == null) return;
		for (int i = 0; i < dados.size(); i++)
			refresh_row(i);
	}

	//----------------------------------------------------------
	void _populate_n_local(SteppedComboBox cboFiltered, int row)
	{
		// Fills cboFiltered with one entry for each distinct non-empty n_local in
		// CBData.CaractOperacao11, keeping the first row seen for each value, and preselects this
		// row's current n_local. Values are compared exactly, so rows with n_local "1", "", "1",
		// "2" give entries from rows 0 and 3 only.
		String n_local = getColValue("n_local", row);
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;
		if (!CBData.CaractOperacao11.dados.isEmpty())
		{
			for (int i = 0; i < CBData.CaractOperacao11.dados.size(); i++)
			{
				if (!CBData.CaractOperacao11.getColValue("n_local", i).equalsIgnoreCase("") &&
						(!locs.contains(CBData.CaractOperacao11.getColValue("n_local", i))))
				{
					N_local.data_table.add(CBData.CaractOperacao11.dados.elementAt(i));
					locs.add(CBData.CaractOperacao11.getColValue("n_local", i));
				}
			}
		}
		else
			N_local.data_table = new Vector<String[]>();
		// An empty source table gives a fresh empty list, so the combo only gets the current value
		// to select.
		N_local._populateComboBox(cboFiltered, n_local);
	}

	//----------------------------------------------------------
	void refresh_row(int nRow)
	{}

	//----------------------------------------------------------
	static void calc_dados_proj_agr()
	{
		double total = 0;
		if (CBData.CaractOperacao11.started) total += CBData.CaractOperacao11.getSum("montante");
		double eleg = 0;
		if (CBData.CaractOperacao11.started) eleg += CBData.CaractOperacao11.getSum("elegivel");
	}

	//----------------------------------------------------------
	@Override
	public void clear()
	{
		super.clear();
	}

	//----------------------------------------------------------
	@Override
	boolean on_del_row()
	{
		if (!super.on_del_row()) return false;

		return true;
	}

	//----------------------------------------------------------
	@Override
	boolean on_ins_row()
	{
		if (!super.on_ins_row()) return false;
		return true;
	}

	//----------------------------------------------------------
	@Override
	boolean on_up_row()
	{
		if (!super.on_up_row()) return false;
		return true;
	}

	//----------------------------------------------------------
	@Override
	boolean on_copy_row()
	{
		int n = handler.j.getSelectedRow();
		if (!super.on_copy_row()) return false;
		n++;
		return true;
	}

	//		  ---------------------------------------------------------------------------------------
	// ESTA FUNCAO IRA VERIFICAR PARA CADA LINHA SE A TABELA COM OS DADOS DE TODAS AS EPOCAS TEM OS SEUS CAMPOS RESPEITANTES
	// AO NR_LOCAL E RUBRICA E SE ESTES ESTÃO PRESENTES NA TABELA, IRA INSERIR OS SEUS CONTEUDOS NA TABELA CaractInvestimentos
	public void verificaValores(CBTabela tab)
	{
		// Copies investimento, taxa_iva, montante, n_poligono and designacao from this table into tab
		// for each row pair that matches on n_local, rubrica and dossier. Matching ignores case.
		String nrdossier = "";

		// Esta condicao serve para quando a tabela CaractInvestimentos tiver menos linhas que a CaractInvestimentosToda
		if (tab.dados.size() <= dados.size())
		{
			// In this branch i runs over this table and j over tab, and the dossier to match comes
			// from this table's row i.
			for (int i=0; i < dados.size(); i++)
			{
				nrdossier = getColValue("dossier", i);
				for (int j=0; j < tab.dados.size(); j++)
				{
					// When a row of tab matches several rows of this table, each match overwrites
					// the previous one. The tab row keeps the values of the last match in this
					// table's row order, in both branches.
					if (getColValue("n_local", i).equalsIgnoreCase(tab.getColValue("n_local", j)) &&
							getColValue("rubrica", i).equalsIgnoreCase(tab.getColValue("rubrica", j)) && (tab.getColValue("dossier", j).equalsIgnoreCase(nrdossier)))
					{
						tab.setColValue("investimento", j, getColValue("investimento", i));
						tab.setColValue("taxa_iva", j, getColValue("taxa_iva", i));
						tab.setColValue("montante", j, getColValue("montante", i));
						tab.setColValue("n_poligono", j, getColValue("n_poligono", i));
						tab.setColValue("designacao", j, getColValue("designacao", i));
					}
				}
			}
		}
		else
		{
			// Here i runs over tab and j over this table, whose row j gives the dossier to match.
			for (int i=0; i < tab.dados.size(); i++)
			{
				for (int j=0; j < dados.size(); j++)
				{
					nrdossier = getColValue("dossier", j);
					if (getColValue("n_local", j).equalsIgnoreCase(tab.getColValue("n_local", i)) &&
							getColValue("rubrica", j).equalsIgnoreCase(tab.getColValue("rubrica", i)) && (tab.getColValue("dossier", i).equalsIgnoreCase(nrdossier)))
					{
						tab.setColValue("investimento", i, getColValue("investimento", j));
						tab.setColValue("taxa_iva", i, getColValue("taxa_iva", j));
						tab.setColValue("montante", i, getColValue("montante", j));
						tab.setColValue("n_poligono", i, getColValue("n_poligono", j));
						tab.setColValue("designacao", i, getColValue("designacao", j));
					}
				}
			}
		}
	}

	//---------------------------------------------------------------------------------------
	public void calcTotal()
	{
		// Rows that isRowEmpty reports empty are skipped and their montante is left unchanged.
		if (isEmpty()) return;

		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i))
			{
				String val = getColValue("investimento", i);
				// A blank investimento blanks montante too, so no old amount stays behind.
				if (val.equals(""))
					setColValue("montante", i, val);
				else
				{
					// Without IVA display, montante is a plain copy of investimento.
					if (!showIVA)
						setColValue("montante", i, val);
					else
					{
						double perc = 0;
						double rata = 0;
						if (!getColValue("taxa_iva", i).equals("")) perc = _lib.to_double(getColValue("taxa_iva", i)) / 100.0;
						// Pro rata applies only under regime "2"; under any other regime rata
						// stays 0 and the full rate counts.
						if (CBData.Promotor.getByName("regimeIva").v.equals("2")) rata = CBData.Promotor.getByName("pro_rata").valueAsDouble() / 100.0;
						// Example: investimento 1000 and taxa 23 under regime "2" with pro_rata 40
						// give 1000 * (1 + 0.23 * 0.6) = 1138. The same row under another regime
						// gives 1230. String.valueOf stores the full double text, such as
						// "1138.0".
						perc = _lib.to_double(val) * (1 + (perc * (1 - rata)));
						setColValue("montante", i, String.valueOf(perc));
					}
				}
			}
	}

	//--------------------------------------------------------------------------------------------
	 // ESTA FUNCAO SERVE PARA NUMERAR CORRETAMENTE TODAS AS LINHAS QUE ACHO QUE NAO NECESSITAM DE NUMERACAO POR SEPARADO
	public void numera()
	{
		// One counter runs through four tables in turn: this table (rows with n_local),
		// CaractIntervencoes (investimento), Caract3T (nrlocal), then elab (accao_d). Column 0 of
		// each numbered row gets the next value, so 2 local rows here and 1 intervention give 1,
		// 2, 3.
		int n = 1;
		for (int i = 0; i < dados.size(); i++)
			if (!getColValue("n_local", i).equalsIgnoreCase(""))
				dados.elementAt(i)[0] = Integer.toString(n++);
		// In the other tables, a row with an empty key but a filled dossier column has column 0
		// cleared. A row with both empty keeps whatever column 0 held.
		for (int i = 0; i < CBData.CaractIntervencoes.dados.size(); i++)
			if (!CBData.CaractIntervencoes.getColValue("investimento", i).equalsIgnoreCase(""))
				CBData.CaractIntervencoes.dados.elementAt(i)[0] = Integer.toString(n++);
			else if (CBData.CaractIntervencoes.getColValue("investimento", i).equalsIgnoreCase("")  && !CBData.CaractIntervencoes.getColValue("n_dossier", i).equalsIgnoreCase(""))
				CBData.CaractIntervencoes.dados.elementAt(i)[0] = "";
		for (int i = 0; i < CBData.Caract3T.dados.size(); i++)
			if (!CBData.Caract3T.getColValue("nrlocal", i).equalsIgnoreCase(""))
				CBData.Caract3T.dados.elementAt(i)[0] = Integer.toString(n++);
			else if (CBData.Caract3T.getColValue("nrlocal", i).equalsIgnoreCase("")  && !CBData.Caract3T.getColValue("dossier", i).equalsIgnoreCase(""))
				CBData.Caract3T.dados.elementAt(i)[0] = "";
		for (int i = 0; i < CBData.elab.dados.size(); i++)
			if (!CBData.elab.getColValue("accao_d", i).equalsIgnoreCase(""))
				CBData.elab.dados.elementAt(i)[0] = Integer.toString(n++);
			else if (CBData.elab.getColValue("accao_d", i).equalsIgnoreCase("")  && !CBData.elab.getColValue("dossier_d", i).equalsIgnoreCase(""))
				CBData.elab.dados.elementAt(i)[0] = "";
	}

	//----------------------------------------------------------
	@Override
	void numerar()
	{
		// Empty rows get "" and do not use up a number, so filled, empty, filled gives "1", "",
		// "2".
		String[] velho = new String[dados.size()];
		String[] novo = new String[dados.size()];
		int n = 0;
		for (int i = 0; i < dados.size(); i++)
		{
			velho[i] = dados.elementAt(i)[ordCol];
			novo[i] = isRowEmpty(i) ? "" : Integer.toString(++n);
			dados.elementAt(i)[ordCol] = novo[i];
		}
		// Repaints so the rewritten numbers show without another edit.
		handler.j.repaint();
	}

	//----------------------------------------------------------
	@Override
	void on_update(String colname, int nRow, String v, String x)
	{
		// Keeps the hidden code column in step with the displayed choice: the new rubrica_d value
		// is looked up in RubricaInv and stored in rubrica, and tipo_d likewise fills tipo.
		if (colname.equalsIgnoreCase("rubrica_d"))
			setColValue("rubrica", nRow, CTabelas.RubricaInv.lookup(1, v, 0));

		if (colname.equalsIgnoreCase("tipo_d"))
		{
			setColValue("tipo", nRow, CTabelas.TipoRegisto.lookup(1, v, 0));
		}

		if (colname.equals("investimento") || colname.equals("taxa_iva"))
		{
			// Here montante is investimento plus the full rate, with no pro rata: 1000 at 23 gives
			// 1230. calcTotal applies pro rata under regime "2".
			double inv_civa = _lib.to_double(getColValue("investimento", nRow)) * (1 + (_lib.to_double(getColValue("taxa_iva", nRow)) / 100.0));
			setColValue("montante", nRow, _lib.to_string(inv_civa));
		}
		// Edits to a column named "iva", and any edit while CBData.isCleaning is set, skip the
		// global investment recalculation. Renumbering and elegivel below still run.
		if (colname.equals("iva")) {}
		else if (!CBData.isCleaning)
		{
			CBData.calcInvestimentos(showIVA);
		}
		// Renumbering after every edit lets a row that becomes filled or empty move the sequence
		// at once.
		numerar();
		String total = null;
		// elegivel copies investimento when IVA is shown, otherwise montante. With IVA on, 1000 at
		// 23 gives elegivel 1000, not 1230.
		if(iva)
			total = getColValue("investimento", nRow);
		else
			total = getColValue("montante", nRow);

		setColValue("elegivel", nRow, total);
	}

	//----------------------------------------------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.stop_editing();

		// A group is created when none is passed, so callers can either start fresh or collect
		// messages into a shared list.
		if (err_list == null) err_list = new CHValid_Grp(this, "Caracteriza\u00e7\u00e3o de Investimentos");
		if (!isEmpty())
		{
			Calendar cal = Calendar.getInstance();
			int c = getColIndex("data");
			// The period bounds come from RegistoLocalizacao. A bound that parses to null disables
			// its check below.
			Date data_inicio = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("investIni").v);
			Date data_fim = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("investFim").v);
			for (int i = 0; i < dados.size(); i++)
			{
				String[] row = dados.elementAt(i);
				getMask(i);
				// Required-field checks apply only to rows with a dossier value. The date-range
				// check further down runs for any row that has a 10-character date.
				if (!getColValue("dossier", i).isEmpty())
				{
					if (getColValue("designacao", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("designacao"), this), "Linha %L: Designa\u00e7\u00e3o - %o"));
					if (getColValue("rubrica_d", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("rubrica_d"), this), "Linha %L: Rubrica de Investimento - %o"));
					if (!getColValue("rubrica_d", i).isEmpty())
					{
						// The chosen description is looked up again in RubricaInv and must come
						// back unchanged. Any other result is reported against the dossier column
						// rather than rubrica_d.
						String rubinv = CTabelas.RubricaInv.lookup(1, getColValue("rubrica_d", i), 1);
						if (!rubinv.equals(getColValue("rubrica_d", i)))
							err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("dossier"), this), "Linha %L: Rubrica de Investimento - Rubrica de Investimento n\u00e3o corresponde a esta Medida"));
					}
					if (getColValue("tipo_d", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("tipo_d"), this), "Linha %L: Tipo de Investimento - %o"));
					if (!getColValue("tipo_d", i).isEmpty())
					{
						// Same round-trip check as for rubrica_d, here against TipoRegisto.
						String rubinv = CTabelas.TipoRegisto.lookup(1, getColValue("tipo_d", i), 1);
						if (!rubinv.equals(getColValue("tipo_d", i)))
							err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("dossier"), this), "Linha %L: Tipo de Investimento - Tipo de Investimento n\u00e3o corresponde a esta Medida"));
					}
					if (getColValue("investimento", i).isEmpty())
					{
						if (iva)
							err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("investimento"), this), "Linha %L: Investimento sem Iva - %o"));
						else
							err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("investimento"), this), "Linha %L: Investimento Total - %o"));
					}
					if (getColValue("unidade", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("unidade"), this), "Linha %L: Unidade - %o"));
					if (getColValue("quantidade", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("quantidade"), this), "Linha %L: Quantidade - %o"));
					// Investimento Elegivel is required only under regime "0" and Taxa de IVA only
					// when IVA is shown, matching the visible flags set in on_update_colunas.
					if (getColValue("inv_eleg", i).isEmpty() && regime)
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("inv_eleg"), this), "Linha %L: Investimento Eleg\u00edvel - %o"));
					if (getColValue("taxa_iva", i).isEmpty() && iva)
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("taxa_iva"), this), "Linha %L: Taxa de Iva - %o"));
					if (getColValue("n_local", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, getColIndex("n_local"), this), "Linha %L: N\u00ba de Local - %o"));
					if (getColValue("data", i).isEmpty())
						err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Data de Realiza\u00e7\u00e3o - %o"));
				}

				// Only 10-character values, the aaaa-mm-dd form named in the header, are
				// range-checked.
				if (!getColValue("data", i).isEmpty() && row[c].length() == 10)
				{
					Date dt_qi = CFType_Data.parse_date(row[c]);

					// ultimo dia do mes da data de realizacao
					cal.setTime(dt_qi);
					// From the first of the month, adding one month and taking away one day gives
					// the month's last day. That date is compared with the start, and the
					// realization date itself with the end.
					cal.set(Calendar.DAY_OF_MONTH, 1);
					cal.add(Calendar.MONTH, 1);
					cal.add(Calendar.DAY_OF_MONTH, -1);

					// The start check uses the last day of the realization month, so a date on the
					// 10th passes a start date on the 20th of the same month. The end check uses
					// the date itself, so there the day counts.
					Date dt_qf = cal.getTime();
					if (data_inicio != null && dt_qf.before(data_inicio))
						err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Ano-m\u00eas de Realiza\u00e7\u00e3o anterior \u00e0 Data de In\u00edcio do Investimento"));
					if (data_fim != null && dt_qi.after(data_fim))
						err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Ano-m\u00eas de Realiza\u00e7\u00e3o posterior \u00e0 Data de Fim do Investimento"));
				}
			}
			// The group is returned even when it holds no messages; callers decide from its
			// contents.
			return err_list;
		}
		// An empty table yields a single "Lista vazia" message with no cell position.
		err_list.add_msg(new CHValid_Msg("", "Lista vazia"));
		return err_list;
	}

	//----------------------------------------------------------
	private String getMask(int nRow)
	{
		// The mask has one character per column (17); IVA changes only the last seven.
		StringBuffer mask = new StringBuffer("RRRRRRRRRR");
		// Without IVA, positions 10, 11 and 14 of the mask become "-", and the other positions
		// stay "R".
		if (iva)
			mask.append("RRRRRRR");
			else
				mask.append("--RR-RR");

						return mask.toString();
	}
}
