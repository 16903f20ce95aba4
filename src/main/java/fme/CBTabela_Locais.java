/*
 * Builds the twelve-column table that describes each location on the PG9_CaractLocais page, with a
 * combo box in every column and a two-row grouped header, and checks its rows. The constructor
 * defines the columns, then the header groups, then the JTable link and the column widths, in that
 * order. validar appends one message for each missing required cell to the error group.
 */
package fme;

/**
 * Tabela da caracterização dos locais de investimento (solo, declive e vegetação), gravada com a
 * tag "Caract_Locais".
 */
class CBTabela_Locais extends CBTabela {
	@Override
	public String getPagina() {
		return "PG9_CaractLocais";
	}

	Frame_PG9_CaractLocais PAG = null;

	CBTabela_Locais() {
		tag = "Caract_Locais";
		PAG = (Frame_PG9_CaractLocais) fmeFrame.Paginas.getPage("PG9_CaractLocais");
		// Filled before the null check, so the frame keeps this table even without a page. In that
		// case the constructor stops here and started is not set.
		Frame_PG9_CaractLocais.Locais = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[12];
		cols[0] = new CHTabColModel("local", "Local", 3, true, true, null);
		cols[1] = new CHTabColModel("exposicao", "Exposição dominante", 3, true, true, null);
		cols[2] = new CHTabColModel("profundidade", "Profundidade do solo", 3, true, true, null);
		cols[3] = new CHTabColModel("afloramentos", "Afloramentos rochosos", 3, true, true, null);
		cols[4] = new CHTabColModel("textura", "Textura do solo", 3, true, true, null);
		cols[5] = new CHTabColModel("subst_roc", "Substrato rochoso", 3, true, true, null);
		cols[6] = new CHTabColModel("elem_grossos", "Elementos grosseiros", 3, true, true, null);
		cols[7] = new CHTabColModel("declive", "Classe de declive", 3, true, true, null);
		cols[8] = new CHTabColModel("tipo_vege", "Tipo de vegetação", 3, true, true, null);
		cols[9] = new CHTabColModel("abund_vege", "Abundância da vegetação", 3, true, true, null);
		cols[10] = new CHTabColModel("altura_vege", "Altura da vegetação", 3, true, true, null);
		cols[11] = new CHTabColModel("ocup_agri", "Ocupação agrícola", 3, true, true, null);

		///////////////////////////////////////////////
		// Inicialização do Cabeçalho
		///////////////////////////////////////////////
		// As colunas são estreitas para caberem sem barra horizontal; o solo e a vegetação são
		// agrupados e os títulos completos ficam nas dicas e nas mensagens
		ui = new GroupableTableHeaderUI();
		// The 2 matches the two header rows, 0 and 1, that the add_col calls below use.
		ui.setH(2, PAG.getJTable_Locais());
		ui.add_col(0, 0, 1, 2, "Local");
		ui.add_col(1, 0, 1, 2, "Expo-<br>sição");
		// Solo sits at column 2, row 0, and passes 5, covering the five soil columns 2 to 6 whose
		// own captions follow on row 1. Ungrouped columns such as Local pass 2 where the grouped
		// captions pass 1, so they cover both rows.
		ui.add_col(2, 0, 5, 1, "Solo");
		ui.add_col(2, 1, 1, 1, "Profun-<br>didade");
		ui.add_col(3, 1, 1, 1, "Aflora-<br>mentos");
		ui.add_col(4, 1, 1, 1, "Textura");
		ui.add_col(5, 1, 1, 1, "Subs-<br>trato");
		ui.add_col(6, 1, 1, 1, "Elem.<br>grossos");
		ui.add_col(7, 0, 1, 2, "Declive");
		// Vegetação likewise covers columns 8 to 10 by passing 3.
		ui.add_col(8, 0, 3, 1, "Vegetação");
		ui.add_col(8, 1, 1, 1, "Tipo");
		ui.add_col(9, 1, 1, 1, "Abun-<br>dância");
		ui.add_col(10, 1, 1, 1, "Altura");
		ui.add_col(11, 0, 1, 2, "Ocupa-<br>ção<br>agrícola");
		PAG.getJTable_Locais().getTableHeader().setUI(ui);
		////////////////// FIM///////////////////////////////////////

		init_dados(12);

		init_handler(PAG.getJTable_Locais());

		PAG.getJTable_Locais().tab = this;
		PAG.getJTable_Locais().setName("CaractLocais_Tabela");
		PAG.getJTable_Locais().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Locais().getWidth() - 21;

		// The fractions add up to 0.06 + 11 × 0.085 = 0.995.
		handler.set_col_comboF(0, 0.06, "C", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.085, "L", CTabelas.CaractLocais_ExposicaoDomin, 1, 90);
		handler.set_col_comboS(2, 0.085, "L", CTabelas.CaractLocais_Profundidade, 1, 220);
		handler.set_col_comboS(3, 0.085, "L", CTabelas.CaractLocais_Afloramentos, 1, 180);
		handler.set_col_comboS(4, 0.085, "L", CTabelas.CaractLocais_Textura, 1, 120);
		handler.set_col_comboS(5, 0.085, "L", CTabelas.CaractLocais_SubstratoRoc, 1, 160);
		handler.set_col_comboS(6, 0.085, "L", CTabelas.CaractLocais_ElementosGross, 1, 160);
		handler.set_col_comboS(7, 0.085, "L", CTabelas.CaractLocais_ClasseRec, 1, 90);
		handler.set_col_comboS(8, 0.085, "L", CTabelas.CaractLocais_TipoVegetacao, 1, 180);
		handler.set_col_comboS(9, 0.085, "L", CTabelas.CaractLocais_AbundaciaVege, 1, 180);
		handler.set_col_comboS(10, 0.085, "L", CTabelas.AlturaVege, 1, 90);
		handler.set_col_comboS(11, 0.085, "L", CTabelas.CaractLocaais_OcupacaoAgri, 1, 200);
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.stop_editing();
		// An existing group is reused, so this table's messages join the caller's list.
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização dos Locais");

		// Local, exposição, profundidade, textura e declive são obrigatórios numa linha preenchida
		for (int i = 0; i < dados.size(); i++) {
			// The mask has twelve characters, one per column in cols order, with R at positions 0,
			// 1, 2, 4 and 7. Keep its length in step with cols when a column is added or removed.
			TabError[] e = isIncompletAll(i, "RRR-R--R----");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
