/*
 * Builds the four-column species table of the PG9_CaractLocais page, with a combo box in every
 * column, and checks its rows. The constructor links the table to the page's JTable and sizes the
 * columns, and validar adds one message for each missing required cell.
 */
package fme;

/**
 * Tabela das espécies a instalar em cada local de investimento, gravada com a tag
 * "Caract_Especies".
 */
class CBTabela_Especies extends CBTabela {
	@Override
	public String getPagina() {
		return "PG9_CaractLocais";
	}

	Frame_PG9_CaractLocais PAG = null;

	CBTabela_Especies() {
		tag = "Caract_Especies";
		PAG = (Frame_PG9_CaractLocais) fmeFrame.Paginas.getPage("PG9_CaractLocais");
		// Set before the null check, so the frame's static reference is filled even when the page
		// does not exist.
		Frame_PG9_CaractLocais.Especies = this;
		if (PAG == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("local", "Local", 3, true, true, null);
		cols[1] = new CHTabColModel("especie_pri", "Espécie principal", 3, true, true, null);
		cols[2] = new CHTabColModel("especie", "Espécie", 3, true, true, null);
		cols[3] = new CHTabColModel("objectivo_prod", "Objectivo de produção", 3, true, true, null);

		init_dados(12);

		init_handler(PAG.getJTable_Especies());

		PAG.getJTable_Especies().tab = this;
		PAG.getJTable_Especies().setName("Especies_Tabela");
		PAG.getJTable_Especies().addKeyListener(new TableKeyListener(this));

		// The column fractions below add up to 0.1 + 0.33 + 0.33 + 0.24 = 1.0.
		handler.width = PAG.getJScrollPane_Especies().getWidth() - 21;

		handler.set_col_comboF(0, 0.1, "C", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.33, "L", CTabelas.CaractLocais_EspeciePri, 1, 250);
		handler.set_col_comboS(2, 0.33, "L", CTabelas.CaractLocais_Especie, 1, 250);
		handler.set_col_comboS(3, 0.24, "L", CTabelas.CaractLocais_ObjectivoProd, 1, 250);
	}

	/** Validação do preenchimento da tabela */
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.stop_editing();
		// A group passed in is reused, so several tables can add their messages to one list.
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Espécies a Instalar");

		// Local, espécie principal e objectivo de produção são obrigatórios numa linha preenchida
		for (int i = 0; i < dados.size(); i++) {
			// The mask has one character per column, in cols order, and its length of 4 matches
			// cols.
			TabError[] e = isIncompletAll(i, "RR-R");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
