package fme;

import java.util.Vector;

/**
 * Estrutura de financiamento (página PG13): quadro de linhas fixas com os investimentos por ano,
 * calculados em CBData.calcInvestimentos. Nada é editável.
 */
class CBTabela_EstruturaFinanc extends CBTabela {
	@Override
	public String getPagina() {
		return "PG13_EstruturaFinanc";
	}

	Frame_PG13_EstruturaFinanc PAG = null;

	// Anos do quadro: do início do período de investimento (2012) até CBData.MAX_ANO_INV
	static final int ANO_INICIAL = 2012;
	static final String[] linhas = { "233.1", "233.2", "Infra-estruturas", "Total" };
	/**
	 * TOTAL is the index of "Total" in linhas. Rows 0 to TOTAL-1 are summed into it, so it must
	 * stay the last row.
	 */
	static final int TOTAL = 3;

	CBTabela_EstruturaFinanc() {
		tag = "EstruturaFinanc";
		PAG = (Frame_PG13_EstruturaFinanc) fmeFrame.Paginas.getPage("PG13_EstruturaFinanc");
		Frame_PG13_EstruturaFinanc.EstruturaFinanc = this;
		if (PAG == null)
			return;
		started = true;

		// For example, with MAX_ANO_INV 2015 this gives n_anos = 4 and 6 columns: rubrica, ano2012
		// to ano2015, and total.
		int n_anos = CBData.MAX_ANO_INV - ANO_INICIAL + 1;
		cols = new CHTabColModel[n_anos + 2];
		cols[0] = new CHTabColModel("rubrica", "Investimento", 3, false, true, null);
		for (int i = 0; i < n_anos; i++)
			cols[i + 1] = new CHTabColModel("ano" + (ANO_INICIAL + i), "" + (ANO_INICIAL + i), 3, false, true, null);
		cols[n_anos + 1] = new CHTabColModel("total", "Total", 3, false, true, null);

		init_dados(linhas.length);

		init_handler(new CHTabQuadro(), PAG.getJTable_Tip_Estrutura());

		PAG.getJTable_Tip_Estrutura().tab = this;
		PAG.getJTable_Tip_Estrutura().setName("EstruturaFinanc_Tabela");

		handler.width = PAG.getJScrollPane_Estrutura().getWidth() - 4;
		handler.set_col_text(0, 0.28, "L");
		for (int i = 1; i < cols.length; i++)
			handler.set_col_text(i, 0.72 / (n_anos + 1), "R");

		poe_linhas();
		PAG.setComponentSize(linhas.length, 0);
	}

	/** Designações das linhas; a linha do total é mostrada como calculada */
	private void poe_linhas() {
		for (int i = 0; i < linhas.length; i++)
			setColValue("rubrica", i, linhas[i]);
		((CHTabQuadro) handler).start_rows();
		((CHTabQuadro) handler).row_autocalc[TOTAL] = "--";
	}

	@Override
	public void clear() {
		super.clear();
		poe_linhas();
		PAG.getJTextField_totalInvestimento().setText("");
	}

	void clear233Vals() {
		// This empties all three data rows, Infra-estruturas included, and their Total column.
		// Recomputing then leaves the Total row empty too.
		for (int i = 0; i < TOTAL; i++)
			for (int k = 1; k < cols.length; k++)
				setColValue(cols[k].name, i, "");
		soma_total();
	}

	void set2331Vals(Vector<DateInv> vals) {
		soma(0, vals);
	}

	void set2332Vals(Vector<DateInv> vals) {
		soma(1, vals);
	}

	void setInfraVals(Vector<DateInv> vals) {
		soma(2, vals);
	}

	/**
	 * Junta os valores à linha, no ano de cada um; um ano fora do quadro só conta na coluna Total.
	 */
	private void soma(int nRow, Vector<DateInv> vals) {
		for (int i = 0; i < vals.size(); i++) {
			DateInv d = vals.elementAt(i);
			String col = "ano" + d.ano;
			// Values are added to what the cells already hold, so setting the same row twice
			// without clear233Vals counts them twice.
			if (getColIndex(col) >= 0)
				setColValue(col, nRow, _lib.to_string(_lib.to_double(getColValue(col, nRow)) + d.val));
			setColValue("total", nRow, _lib.to_string(_lib.to_double(getColValue("total", nRow)) + d.val));
		}
		soma_total();
	}

	/** Linha Total: soma das outras linhas, coluna a coluna (vazia quando não há valores) */
	private void soma_total() {
		for (int k = 1; k < cols.length; k++) {
			boolean vazio = true;
			double soma = 0;
			for (int i = 0; i < TOTAL; i++) {
				// A column counts as filled if any row has text, even "0". Then the Total row
				// shows a sum; otherwise it shows "".
				if (!getColValue(cols[k].name, i).equals(""))
					vazio = false;
				soma += _lib.to_double(getColValue(cols[k].name, i));
			}
			setColValue(cols[k].name, TOTAL, vazio ? "" : _lib.to_string(soma));
		}
		// The page field mirrors the Total column of the Total row, so it is empty when nothing
		// was summed.
		PAG.getJTextField_totalInvestimento().setText(getColValue("total", TOTAL));
		handler.j.repaint();
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		// This table is calculated only, so there are no checks; the group is returned unchanged,
		// or new and empty.
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Estrutura de Financiamento");
		return err_list;
	}
}
