/*
 * Backs the terrain-preparation table on page PG10_CaractLocais2, where each row gives a local
 * number, the preparation works done there and a year-month date. The constructor binds the table
 * to that page's JTable with a two-row grouped header and combo editors. Every accepted edit goes
 * through on_update, which checks the date against the investment period and then calls preenche.
 * preenche rebuilds the whole operations table (CBData.CaractOperacao11) from this table and five
 * other characterization tables, matched by local number. validar and validar2 report incomplete
 * rows, a badly formatted percentage and repeated local/date pairs.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_Preparacao extends CBTabela {
	@Override
	public String getPagina() {
		return "PG10_CaractLocais2";
	}

	Frame_PG10_CaractLocais2 PAG = null;

	CBTabela_Preparacao() {
		tag = "Caract_Preparacao";
		PAG = (Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2");
		// The page's static reference is set before the null check, so it points at this instance
		// even when the page is missing and the table stays unstarted.
		Frame_PG10_CaractLocais2.Preparacao = this;
		if (PAG == null) {
			return;
		}
		started = true;
		// Ten column keys, in model order. Only column 9 carries a validator, which accepts a
		// year-month value.
		cols = new CHTabColModel[10];
		cols[0] = new CHTabColModel("local", "Nº de Local", 3, true, true, null);
		cols[1] = new CHTabColModel("mato1", "Limpeza de Mato", 3, true, true,null);
		cols[2] = new CHTabColModel("mato2", "Limpeza de Mato (%)", 3, true, true,null);
		cols[3] = new CHTabColModel("ripagem", "Ripagem", 3, true, true,null);
		cols[4] = new CHTabColModel("subsol", "Subsolagem", 3, true, true,null);
		cols[5] = new CHTabColModel("vala", "Vala e Cômoro", 3, true, true,null);
		cols[6] = new CHTabColModel("lavoura", "Lavoura", 3, true, true,null);
		cols[7] = new CHTabColModel("marcacao", "Marcação e<br> piquetagem", 3, true, true,null);
		cols[8] = new CHTabColModel("desctruicao", "Destruição<br>cepos eucaliptos", 3, true, true,null);
		cols[9] = new CHTabColModel("data", "Data de realização (ano-mês)", 3, true, true,CFLib.VLD_ANO_MES);

		///////////////////////////////////////////////
		// Inicialização do Cabeçalho
		///////////////////////////////////////////////
		ui = new GroupableTableHeaderUI();
		// Two header levels. Each of the ten header cells spans both levels, so the header shows a
		// single title per column.
		ui.setH(2, PAG.getJTable_Preparacao());
		ui.add_col(0, 0, 1, 2, "Local");
		ui.add_col(1, 0, 1, 2, "Limpeza de<br>Mato");
		ui.add_col(2, 0, 1, 2, "% Mecânica<br>x<br>% Mista");
		ui.add_col(3, 0, 1, 2, "Ripagem");
		ui.add_col(4, 0, 1, 2, "Subsolagem");
		ui.add_col(5, 0, 1, 2, "Vala e Cômoro");
		ui.add_col(6, 0, 1, 2, "Lavoura");
		ui.add_col(7, 0, 1, 2, "Marcação e<br> piquetagem");
		ui.add_col(8, 0, 1, 2, "Destruição<br>cepos eucaliptos");
		ui.add_col(9, 0, 1, 2, "Data de<br>realização<br>(ano-mês)");
		PAG.getJTable_Preparacao().getTableHeader().setUI(ui);
		////////////////// FIM///////////////////////////////////////

		init_dados(12);
		
		init_handler(PAG.getJTable_Preparacao());
		
		PAG.getJTable_Preparacao().tab = this;
		PAG.getJTable_Preparacao().setName("Preparacao_Tabela");
		PAG.getJTable_Preparacao().addKeyListener(new TableKeyListener(this));
		
		// The scroll pane is 21 pixels wider than the space the column fractions below are shared
		// out over.
		handler.width = 	PAG.getJScrollPane_Preparacao().getWidth()-21;
		
		// Column 0 is the only one with a filtered combo, fed from CaractLocais_Local. Column 2 is
		// plain text holding the mechanical/mixed split. Column 9 gets no editor call here.
		handler.set_col_comboF(0, 0.1, "L", CTabelas.CaractLocais_Local, 200, 50);
		
		handler.set_col_comboS(1, 0.19, "L",CTabelas.CaractLocais_LimpezaMato1, 1, 150);
		handler.set_col_text(2, 0.15, "L");
		handler.set_col_comboS(3, 0.15, "L",CTabelas.CaractLocais_Ripagem, 1, 120);
		handler.set_col_comboS(4, 0.12, "L",CTabelas.CaractLocais_Subsolagem, 1, 80);
		handler.set_col_comboS(5, 0.22, "L",CTabelas.CaractLocais_ValaComoro, 1, 120);
		handler.set_col_comboS(6, 0.12, "L",CTabelas.CaractLocais_Lavoura, 1, 80);
		handler.set_col_comboS(7, 0.12, "L",CTabelas.CaractLocais_Marcacao, 1, 70);
		handler.set_col_comboS(8, 0.22, "L",CTabelas.CaractLocais_Destruicao, 1, 140);
	}

	/**
	 * preenche a combo box que permite a selecção de um local em funcão de um
	 * nº de um local de investimento indicado
	 *
	 * @param cboFiltered
	 * @param row
	 */
	void _populate_n_local(SteppedComboBox cboFiltered, int row) {
		// The row's current local is read first and handed to _populateComboBox together with the
		// filtered list.
		String n_local = getColValue("local", row); // Campo da tabela
													
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<>();

		// Both column selectors of the scratch table point at column 0 of the rows copied into it.
		N_local.dCol = 0;
		N_local.cCol = 0;

		// Keeps only the first investment row for each distinct, non-empty nrlocal. With rows "1",
		// "1", "", "2", the list holds the first "1" row and the "2" row. Duplicates are detected
		// with a case-sensitive contains, while empty values are skipped with equalsIgnoreCase.
		if (!CBData.LocalInvestimentos.dados.isEmpty()) {
			for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
				if (!CBData.LocalInvestimentos.getColValue("nrlocal", i).equalsIgnoreCase("")) {
					if ((!locs.contains(CBData.LocalInvestimentos.getColValue("nrlocal", i)))) {
						N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
						locs.add(CBData.LocalInvestimentos.getColValue("nrlocal", i));
					}
				}
			}
		} else
			N_local.data_table = new Vector<String[]>();

		N_local._populateComboBox(cboFiltered, n_local);

	}

	/**
	 * Procura na aba da folha de investimentos o seu tipo de investimento em
	 * funcão do seu número de local.
	 *
	 * @param indice
	 * @param accao
	 * @param temp
	 */
	public void ProcuraAccao(int indice, String accao, CBTabela temp) {
		// Copies tipo_invest_d from the first investment row whose nrlocal equals accao (ignoring
		// case) into the tipologia column of row indice of temp. When nothing matches, temp is
		// left unchanged.
		if (!CBData.LocalInvestimentos.isEmpty()) {
			for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
				if (CBData.LocalInvestimentos.getColValue("nrlocal", i).equalsIgnoreCase(accao)) {
					temp.setColValue("tipologia", indice, CBData.LocalInvestimentos.getColValue("tipo_invest_d", i));
					break;
				}
			}
		} else
			return;
	}

	/**
	 * Preenche se automaticamente caso exista dados na aba investimentos por
	 * início de quadro de financiamento.
	 */
	public void preenche() {
		int idx = 0;
		// The temporary table is filled, renumbered and then its dados replace those of
		// CBData.CaractOperacao11. The live table's rows are therefore entirely rebuilt on each
		// call.
		CBTabela_CaractOperacao11 temp = new CBTabela_CaractOperacao11();
		// A tabela temporária ligou-se à JTable da página 12: esta volta à tabela das operações,
		// com as colunas do seu IVA e sem a tecla de colar da temporária.
		JTable_Tip tip = CBData.CaractOperacao11.PAG.getJTable_Tip();
		// Removes only the last key listener on the JTable. This relies on the temporary table's
		// listener being the most recently added one.
		tip.removeKeyListener(tip.getKeyListeners()[tip.getKeyListeners().length - 1]);
		tip.tab = Frame_PG11_CaractOperacao.CaractOperacao11 = CBData.CaractOperacao11;
		CBData.CaractOperacao11.on_update_colunas(CBData.CaractOperacao11.iva);

		if (!CBData.LocalInvestimentos.isEmpty()) {

			temp.init_dados(12);

			// Local numbers are walked from 1 to the highest nrlocal. A number with no rows in any
			// source table simply contributes nothing. If the maximum is 0, no rows are copied,
			// but the old rows are still replaced by the empty temp table.
			int indicemax = (int) CBData.LocalInvestimentos.getMax("nrlocal");

			// pode haver algum número de local em falta se não tivermos TODOS
			// os
			// locais numerados
			if (indicemax != 0) {
				// Output order is by local number first, then by source table in the fixed order
				// below. For example, local 1's preparation and installation rows come before any
				// row of local 2.
				for (int i = 1; i <= indicemax; i++) {
					// Caractización da Preparação do terreno
					if (!CBData.Caract_Preparacao.isEmpty()) {
						for (int j = 0; j < CBData.Caract_Preparacao.dados.size(); j++) {
							if (CBData.Caract_Preparacao.getColValue("local", j).equalsIgnoreCase("")) {
								continue;
							} else if (CBData.Caract_Preparacao.getColValue("local", j).equalsIgnoreCase(_lib.to_string(i))) {
								// Each match writes one row at idx: the local, the source page's
								// subtitle as rubrica, the date and the investment type from
								// ProcuraAccao. Only the installation and replantation sources
								// also copy especie.
								temp.setColValue("n_local", idx, CBData.Caract_Preparacao.getColValue("local", j));
								temp.setColValue("rubrica", idx, CBData.Caract_Preparacao.PAG.jLabel_SubTitle21.getText());
								temp.setColValue("data", idx, CBData.Caract_Preparacao.getColValue("data", j));
								ProcuraAccao(idx, _lib.to_string(i), temp);
								idx++;

								// Keeps one spare row at the end of temp. If temp has 12 rows, the
								// eleventh copied row brings idx to 11, which equals size − 1, so
								// a thirteenth row is added.
								if (temp.dados.size() - 1 == idx) {
									temp.add_row();
								}
							}
						}

					}

					// Caractización da Instalação
					if (!CBData.Caract_Instalacao.isEmpty()) {
						for (int j = 0; j < CBData.Caract_Instalacao.dados.size(); j++) {
							if (CBData.Caract_Instalacao.getColValue("local", j).equalsIgnoreCase("")) {
								continue;
							} else if (CBData.Caract_Instalacao.getColValue("local", j).equalsIgnoreCase(_lib.to_string(i))) {
								temp.setColValue("n_local", idx, CBData.Caract_Instalacao.getColValue("local", j));
								temp.setColValue("rubrica", idx, CBData.Caract_Instalacao.PAG.jLabel_SubTitle211.getText());
								temp.setColValue("especie", idx, CBData.Caract_Instalacao.getColValue("especie", j));
								temp.setColValue("data", idx, CBData.Caract_Instalacao.getColValue("data", j));
								ProcuraAccao(idx, _lib.to_string(i), temp);
								idx++;

								if (temp.dados.size() - 1 == idx) {
									temp.add_row();
								}
							}
						}
					}

					// Caractização da Replantação
					if (!CBData.Caract_InstalacaoAprov.isEmpty()) {
						for (int j = 0; j < CBData.Caract_InstalacaoAprov.dados.size(); j++) {
							if (CBData.Caract_InstalacaoAprov.getColValue("local", j).equalsIgnoreCase("")) {
								continue;
							} else if (CBData.Caract_InstalacaoAprov.getColValue("local", j)
									.equalsIgnoreCase(_lib.to_string(i))) {
								temp.setColValue("n_local", idx, CBData.Caract_InstalacaoAprov.getColValue("local", j));
								temp.setColValue("rubrica", idx, CBData.Caract_InstalacaoAprov.PAG.jLabel_SubTitle2111.getText());
								temp.setColValue("especie", idx, CBData.Caract_InstalacaoAprov.getColValue("especie", j));
								temp.setColValue("data", idx, CBData.Caract_InstalacaoAprov.getColValue("data", j));
								ProcuraAccao(idx, _lib.to_string(i), temp);
								idx++;

								if (temp.dados.size() - 1 == idx) {
									temp.add_row();
								}
							}
						}
					}

					// Caractização da Beneficiação
					if (!CBData.CaractInvestimento.isEmpty()) {
						for (int j = 0; j < CBData.CaractInvestimento.dados.size(); j++) {
							if (CBData.CaractInvestimento.getColValue("nrlocal", j).equalsIgnoreCase("")) {
								continue;
							} else if (CBData.CaractInvestimento.getColValue("nrlocal", j).equalsIgnoreCase(_lib.to_string(i))) {
								temp.setColValue("n_local", idx, CBData.CaractInvestimento.getColValue("nrlocal", j));
								temp.setColValue("rubrica", idx, CBData.CaractInvestimento.PAG.jLabel_Hist.getText());
								temp.setColValue("data", idx, CBData.CaractInvestimento.getColValue("data", j));
								ProcuraAccao(idx, _lib.to_string(i), temp);
								idx++;

								if (temp.dados.size() - 1 == idx) {
									temp.add_row();
								}
							}
						}						
					}

					// Caractización da Manunteção
					if (!CBData.CaractInvestimento2.isEmpty()) {
						for (int j = 0; j < CBData.CaractInvestimento2.dados.size(); j++) {
							if (CBData.CaractInvestimento2.getColValue("nrlocal", j).equalsIgnoreCase("")) {
								continue;
							} else if (CBData.CaractInvestimento2.getColValue("nrlocal", j).equalsIgnoreCase(_lib.to_string(i))) {
								temp.setColValue("n_local", idx, CBData.CaractInvestimento2.getColValue("nrlocal", j));
								temp.setColValue("rubrica", idx, CBData.CaractInvestimento2.PAG.jLabel_Hist2.getText());
								temp.setColValue("data", idx, CBData.CaractInvestimento2.getColValue("data", j));
								ProcuraAccao(idx, _lib.to_string(i), temp);
								idx++;

								if (temp.dados.size() - 1 == idx) {
									temp.add_row();
								}
							}
						}
					}

					// Caractização dos Trabalhos Prévios
					if (!CBData.CaractInvestimento3.isEmpty()) {						
						for (int j = 0; j < CBData.CaractInvestimento3.dados.size(); j++) {
							if (CBData.CaractInvestimento3.getColValue("nrlocal", j).equalsIgnoreCase("")) {
								continue;
							} else if (CBData.CaractInvestimento3.getColValue("nrlocal", j).equalsIgnoreCase(_lib.to_string(i))) {
								temp.setColValue("n_local", idx, CBData.CaractInvestimento3.getColValue("nrlocal", j));
								temp.setColValue("rubrica", idx, CBData.CaractInvestimento3.PAG.jLabel_Hist3.getText());
								temp.setColValue("data", idx, CBData.CaractInvestimento3.getColValue("data", j));
								
								ProcuraAccao(idx, _lib.to_string(i), temp);
								idx++;

								if (temp.dados.size() - 1 == idx) {
									temp.add_row();
								}
							}
						}						
					}
				}
			}

			temp.numera();

			// When the operations table already holds data, verificaValores runs against the new
			// rows before they replace the old ones.
			if (!CBData.CaractOperacao11.isBlank()) {
				CBData.CaractOperacao11.verificaValores(temp);
			}

			CBData.CaractOperacao11.dados = temp.dados;
			// on_update on t_siva is invoked with an empty value on row 0 so the operations table
			// runs its update handling on the new rows.
			CBData.CaractOperacao11.on_update("t_siva", 0, "", "");

			CBData.CaractOperacao11.handler.j.revalidate();
			CBData.CaractOperacao11.handler.j.repaint();
		}
	}

	/** Verifica se a data introduzida está dentro do período de investimento e atualiza as operações */
	@Override
	void on_update(String colname, int nRow, String v, String x) {
		
		// Dates are compared as year and month numbers. For a period from 2020-03 to 2022-06,
		// 2019-11 fails the year test, 2020-01 fails because its month is before March of the
		// start year, and 2021-12 passes. A rejected value triggers an error dialog and is
		// cleared. The check is skipped when either bound is empty.
		if (colname.equalsIgnoreCase("data") && !v.equalsIgnoreCase("")) {
			if (!CBData.RegistoLocalizacao.getByName("investIni").isEmpty() && !CBData.RegistoLocalizacao.getByName("investFim").isEmpty()) {
				String[] dataInvest1 = CBData.RegistoLocalizacao.getByName("investIni").v.split("-");
				double anoInit = _lib.to_double(dataInvest1[0]);
				double mesInit = _lib.to_double(dataInvest1[1]);

				String[] dataInvest2 = CBData.RegistoLocalizacao.getByName("investFim").v.split("-");
				double anoFim = _lib.to_double(dataInvest2[0]);
				double mesFim = _lib.to_double(dataInvest2[1]);

				String[] data = v.split("-");
				double anoCurr = _lib.to_double(data[0]);
				double mesCurr = _lib.to_double(data[1]);

				if (anoInit > anoCurr || anoCurr > anoFim) {
					// Esta data não é válida
					JOptionPane.showMessageDialog(null, "Data inválida.", "Erro", JOptionPane.ERROR_MESSAGE);
					setColValue("data", nRow, "");
				} else if ((anoInit <= anoCurr) && (anoCurr <= anoFim)) {
					if ((anoInit == anoCurr) && (mesInit > mesCurr) || ((anoCurr == anoFim) && (mesFim < mesCurr))) {
						// Esta data não é válida
						JOptionPane.showMessageDialog(null, "Data inválida.", "Erro", JOptionPane.ERROR_MESSAGE);
						setColValue("data", nRow, "");
					}
				}
			}
		}

		// Runs after the date check, so a cleared date is what reaches the operations table.
		if (!isEmpty()){
			preenche();
		}
			
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar(CHValid_Grp err_list) {

		// Stops any open cell edit so the value being typed is included in the checks.
		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização dos Locais");
		
		CHValid_Grp err_list_aux  = err_list;
			
		for (int i = 0; i < dados.size(); i++) {
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list_aux.add_msg(new CHValid_Msg(e[ii]));

		}
		
		 // A non-empty row whose mato1 is "Mecânica X Mista" needs mato2 written as two digits, a
		 // percent sign, " x ", and two more digits. "10% x 90%" passes; "5% x 95%" fails because
		 // of the single digit.
		 for(int k = 0; k != dados.size(); k++)
		 {
			 
			 if( !isRowEmpty(k))
				 if (getColValue("mato1", k).equals("Mecânica X Mista"))
					 if (!getColValue("mato2", k).matches("\\d{2}% x \\d{2}%"))
						 err_list_aux.add_msg(new CHValid_Msg("mato2",'E',"Linha " + (k+1) + ": % Mecânica x % Mista - Formato incorrecto (formato correcto - 10% x 90%)",k,getColIndex("mato2")));
		 }
			
		return err_list_aux;
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar2(CHValid_Grp err_list) {

		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização dos Locais");
			
		// Compares each row that has both local and date with every later row. Each later row that
		// repeats the same local and date, ignoring case, gets its own error at column 0. Three
		// identical rows therefore give three messages.
		for (int i = 0; i < dados.size(); i++) {		
			if ((!getColValue("local", i).equalsIgnoreCase("")) && (!getColValue("data", i).equalsIgnoreCase(""))) {
				String tempLocal = getColValue("local", i);
				for (int j = i + 1; j < dados.size(); j++) {
					if ((!getColValue("local", j).equalsIgnoreCase("")) && (getColValue("local", j).equalsIgnoreCase(tempLocal) && (!getColValue("data", j).equalsIgnoreCase("")) && (getColValue("data", j).equalsIgnoreCase(getColValue("data", i))))) {
						err_list.add_msg(new CHValid_Msg(new TabError(j, 0, "local"),"Na linha %L a acção encontra-se repetida para aquele local"));
					}
				}
			}
		}
			
		return err_list;
	}

	/** Definição da forma como é detectado o preenchimento parcial das linhas */
	private String getMask(int nRow) {
		// One mask character per column, ten in all. R marks a required column: here the local
		// (first) and the date (last).
		StringBuffer mask = new StringBuffer("R-");

		if (!getColValue("mato1", nRow).equalsIgnoreCase("")) {
			mask.append("-");
		} else {
			mask.append("-");
		}

		mask.append("------R");
		return mask.toString();
	}
}
