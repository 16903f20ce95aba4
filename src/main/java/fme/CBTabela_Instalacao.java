package fme;

import javax.swing.JOptionPane;

/**
 * Tabela da instalação por plantação ou sementeira em cada local, gravada com a tag
 * "Caract_Instalacao"; a edição reconstrói a tabela das operações (CBData.CaractOperacao11).
 */
class CBTabela_Instalacao extends CBTabela {
	@Override
	public String getPagina() {
		return "PG10_CaractLocais2";
	}

	Frame_PG10_CaractLocais2 PAG = null;

	CBTabela_Instalacao() {
		tag = "Caract_Instalacao";
		PAG = (Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2");
		Frame_PG10_CaractLocais2.Instalacao = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[9];
		cols[0] = new CHTabColModel("local", "Local", 3, true, true, null);
		cols[1] = new CHTabColModel("prep_terreno", "Preparação<br>do terreno", 3, true, true, null);
		cols[2] = new CHTabColModel("especie", "Espécie", 3, true, true, null);
		cols[3] = new CHTabColModel("plant_sement", "Plantação /<br>Sementeira", 3, true, true, null);
		cols[4] = new CHTabColModel("vol_contentor", "Volume do<br>contentor", 3, true, true, null);
		cols[5] = new CHTabColModel("protectores", "Protectores", 3, true, true, null);
		cols[6] = new CHTabColModel("adubacao", "Adubação", 3, true, true, null);
		cols[7] = new CHTabColModel("aplic_adubo", "Aplicação<br>do adubo", 3, true, true, null);
		cols[8] = new CHTabColModel("data", "Data de<br>realização<br>(ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);

		init_dados(12);

		init_handler(PAG.getJTable_Instalacao());

		PAG.getJTable_Instalacao().tab = this;
		PAG.getJTable_Instalacao().setName("Instalacao_Tabela");
		PAG.getJTable_Instalacao().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Instalacao().getWidth() - 21;

		handler.set_col_comboF(0, 0.08, "C", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.2, "L", CTabelas.CaractLocais_PrepTerreno, 1, 180);
		handler.set_col_comboS(2, 0.25, "L", CTabelas.CaractLocais_EspecieInstall, 1, 250);
		handler.set_col_comboS(3, 0.15, "L", CTabelas.CaractLocais_PlantaSementeira, 1, 150);
		handler.set_col_comboS(4, 0.18, "L", CTabelas.CaractLocais_VolumeContentor, 1, 180);
		handler.set_col_comboS(5, 0.12, "C", CTabelas.CaractLocais_Protectores, 1, 60);
		handler.set_col_comboS(6, 0.2, "L", CTabelas.CaractLocais_Adubacao, 1, 220);
		handler.set_col_comboS(7, 0.15, "L", CTabelas.CaractLocais_AplicaLoc, 1, 150);
		handler.set_col_text(8, 0.12, "C");
	}

	/** Verifica se a data introduzida está dentro do período de investimento e atualiza as operações */
	@Override
	void on_update(String colname, int nRow, String v, String x) {
		verifica_data(this, colname, nRow, v);
	}

	/** Também para a tabela do aproveitamento da regeneração natural */
	static void verifica_data(CBTabela t, String colname, int nRow, String v) {

		// As datas ano-mês comparam-se como texto com o ano-mês do início e do fim do investimento
		if (colname.equalsIgnoreCase("data") && !v.equalsIgnoreCase("")) {
			// Only the first 7 characters of each bound (yyyy-mm) are used. Zero-padded yyyy-mm
			// text sorts like the dates, e.g. "2013-04" < "2013-10". If either bound is shorter
			// than 7 characters, no check is made.
			String ini = CBData.RegistoLocalizacao.getByName("investIni").v;
			String fim = CBData.RegistoLocalizacao.getByName("investFim").v;
			if (ini.length() >= 7 && fim.length() >= 7
					&& (v.compareTo(ini.substring(0, 7)) < 0 || v.compareTo(fim.substring(0, 7)) > 0)) {
				// Esta data não é válida
				JOptionPane.showMessageDialog(null, "Data inválida.", "Erro", JOptionPane.ERROR_MESSAGE);
				// An out-of-range date is emptied after the message; the rest of the row is kept.
				t.setColValue("data", nRow, "");
			}
		}

		// This runs after an edit to any column, not only the date, but only while the table holds
		// data.
		if (!t.isEmpty()) {
			CBData.Caract_Preparacao.preenche();
		}
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Instalação - Plantação / Sementeira");

		// Local, preparação do terreno, espécie, plantação/sementeira e data são obrigatórios
		for (int i = 0; i < dados.size(); i++) {
			// The mask has one letter per column (9), in order. Volume, protectores, adubação and
			// aplicação (4-7) are optional.
			TabError[] e = isIncompletAll(i, "RRRR----R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
