package fme;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Conjunto de dados em tabela: linhas de String com uma coluna por cols[i], mostradas num
 * JTable_Tip através do handler.
 */
abstract class CBTabela extends XMLDataHandler
{
	boolean started = false;
	CHTabColModel[] cols = null;
	Vector<String[]> dados = new Vector<String[]>();
	CHTabela handler = null;
	GroupableTableHeaderUI ui = null;
	int ordCol = -1;		// coluna numerada automaticamente
	int keyCol = -1;
	int df_nlines = 0;		// número de linhas por omissão
	boolean force_xml = false;	// grava a tabela mesmo vazia

	int getColIndex(String col)
	{
		for(int i = 0; cols != null && i < cols.length; i++)
			if(cols[i].name.equals(col)) return i;
		return -1;
	}

	String getColValue(String col, int row)
	{
		int i = getColIndex(col);
		// An unknown column, a row out of range or a null cell all read as "".
		if(i < 0 || row < 0 || row >= dados.size()) return "";
		String s = dados.elementAt(row)[i];
		return s == null ? "" : s;
	}

	void setColValue(String col, int row, String v)
	{
		int i = getColIndex(col);
		if(i < 0 || row < 0 || row >= dados.size()) return;
		dados.elementAt(row)[i] = v;
		CBData.setDirty();
	}

	// Linha sem valores, sem contar a coluna numerada e as colunas escondidas ou calculadas
	boolean isRowEmpty(int row)
	{
		String[] r = dados.elementAt(row);
		for(int i = 0; i < r.length; i++)
			if(i != ordCol && cols[i].visible && cols[i].editable && r[i] != null && r[i].length() > 0) return false;
		return true;
	}

	boolean isEmpty()
	{
		for(int i = 0; i < dados.size(); i++)
			if(!isRowEmpty(i)) return false;
		return true;
	}

	// Sem nenhum valor, em nenhuma coluna
	boolean isBlank()
	{
		for(int i = 0; i < dados.size(); i++)
			if(!isRowBlank(i)) return false;
		return true;
	}

	boolean isRowBlank(int row)
	{
		String[] r = dados.elementAt(row);
		for(int i = 0; i < r.length; i++)
			if(r[i] != null && r[i].length() > 0) return false;
		return true;
	}

	boolean isColEmpty(String col)
	{
		for(int i = 0; i < dados.size(); i++)
			if(getColValue(col, i).length() > 0) return false;
		return true;
	}

	double getMax(String col)
	{
		// Starts at 0, so an empty table or an all-negative column gives 0.
		double max = 0;
		for(int i = 0; i < dados.size(); i++)
			max = Math.max(max, _lib.to_double(getColValue(col, i)));
		return max;
	}

	double getSum(String col)
	{
		double sum = 0;
		for(int i = 0; i < dados.size(); i++)
			sum += _lib.to_double(getColValue(col, i));
		return sum;
	}

	String[] nova_linha()
	{
		String[] r = new String[cols == null ? 0 : cols.length];
		for(int i = 0; i < r.length; i++) r[i] = "";
		return r;
	}

	void init_dados(int n)
	{
		df_nlines = n;
		dados.removeAllElements();
		for(int i = 0; i < n; i++) dados.add(nova_linha());
		if(handler != null) handler.fireTableDataChanged();
	}

	void init_handler(JTable_Tip j)
	{
		init_handler(new CHTabela(), j);
	}

	void init_handler(CHTabela h, JTable_Tip j)
	{
		handler = h;
		h.tab = this;
		h.j = j;
		int n = 0;
		// Example: visible flags true, false, true give t_col 0, -1, 1 and vis = {0, 2}.
		for(int i = 0; i < cols.length; i++)
			cols[i].t_col = cols[i].visible ? n++ : -1;
		h.vis = new int[n];
		for(int i = 0; i < cols.length; i++)
			if(cols[i].visible) h.vis[cols[i].t_col] = i;
		j.setModel(h);
	}

	/**
	 * Células obrigatórias ('R' na posição da coluna em mask) em falta numa linha não vazia; null
	 * quando não falta nenhuma.
	 */
	TabError[] isIncompletAll(int row, String mask)
	{
		if(isRowEmpty(row)) return null;
		Vector<TabError> v = new Vector<TabError>();
		// A mask shorter than cols leaves the remaining columns optional.
		for(int i = 0; i < mask.length() && i < cols.length; i++)
			if(mask.charAt(i) == 'R' && getColValue(cols[i].name, row).length() == 0)
				v.add(new TabError(row, i, this));
		return v.isEmpty() ? null : v.toArray(new TabError[v.size()]);
	}

	// Numera a coluna ordCol nas linhas não vazias
	void numerar()
	{
		if(ordCol < 0) return;
		int n = 0;
		for(int i = 0; i < dados.size(); i++)
			dados.elementAt(i)[ordCol] = isRowEmpty(i) ? "" : Integer.toString(++n);
		if(handler != null) handler.j.repaint();
	}

	// Depois de mudar as linhas: numera, recalcula como depois de uma célula (on_update sem coluna),
	// actualiza a tabela e selecciona a linha sel
	void changed(int sel)
	{
		CBData.setDirty();
		// Numbering comes before on_update so recalculations see the new numbers; the empty column
		// name marks a whole-row change.
		numerar();
		on_update("", sel, "", "");
		handler.fireTableDataChanged();
		if(sel >= 0 && sel < dados.size()) handler.j.getSelectionModel().setSelectionInterval(sel, sel);
		handler.j.enable_buttons();
	}

	void add_row()
	{
		dados.add(nova_linha());
	}

	boolean on_add_row()
	{
		stop_editing();
		add_row();
		changed(dados.size() - 1);
		return true;
	}

	boolean on_del_row()
	{
		stop_editing();
		int sr = handler.j.getSelectedRow();
		if(sr < 0 || sr >= dados.size()) return false;
		dados.removeElementAt(sr);
		while(dados.size() < df_nlines) add_row();
		// Selects the row now in the deleted one's place, or the new last row.
		changed(Math.min(sr, dados.size() - 1));
		return true;
	}

	// Insere uma linha vazia na selecção, empurrando as seguintes até à primeira linha vazia
	boolean on_ins_row()
	{
		stop_editing();
		int sr = handler.j.getSelectedRow();
		if(sr < 0 || sr >= dados.size()) return false;
		int e = sr + 1;
		while(e < dados.size() && !isRowEmpty(e)) e++;
		// Fails when no empty row follows the selection, so the row count never changes. Example:
		// sr = 1, rows 2 and 3 filled, row 4 empty: row 4 goes, a blank row enters at 1 and rows 1
		// to 3 move down one.
		if(e >= dados.size()) return false;
		dados.removeElementAt(e);
		dados.insertElementAt(nova_linha(), sr);
		changed(sr);
		return true;
	}

	// Troca a linha seleccionada com a anterior
	boolean on_up_row()
	{
		stop_editing();
		int sr = handler.j.getSelectedRow();
		if(sr < 1 || sr >= dados.size()) return false;
		dados.insertElementAt(dados.remove(sr), sr - 1);
		changed(sr - 1);
		return true;
	}

	// Copia a linha seleccionada para a linha seguinte
	boolean on_copy_row()
	{
		stop_editing();
		int sr = handler.j.getSelectedRow();
		if(sr < 0 || sr >= dados.size() || isRowEmpty(sr)) return false;
		// The copy is a separate array, so later edits to one row leave the other alone.
		dados.insertElementAt(dados.elementAt(sr).clone(), sr + 1);
		// When the table ends in a blank row, it is dropped so the copy keeps the row count;
		// otherwise the table grows by one.
		if(dados.size() > df_nlines && isRowBlank(dados.size() - 1)) dados.removeElementAt(dados.size() - 1);
		changed(sr + 1);
		return true;
	}

	public void clear()
	{
		stop_editing();
		init_dados(df_nlines);
		if(handler != null) handler.j.repaint();
	}

	void stop_editing()
	{
		if(handler != null) handler.stop_editing();
	}

	void after_open()
	{
		while(dados.size() < df_nlines) add_row();
		if(handler == null) return;
		numerar();
		handler.fireTableDataChanged();
	}

	/**
	 * Depois de renumerar os locais (velho[k] passou a novo[k]), actualiza a coluna col da tabela
	 * tab e recarrega a combo cb com a tabela lk.
	 */
	void update_key(CBTabela tab, JComboBox cb, CTabela lk, int lkCol, String col, Object x, String[] velho, String[] novo)
	{
		for(int i = 0; tab != null && i < tab.dados.size(); i++)
		{
			String v = tab.getColValue(col, i);
			// Only the first match is applied per cell, so with 1→2 and 2→3 a 1 becomes 2, not 3.
			for(int k = 0; v.length() > 0 && k < velho.length; k++)
				if(v.equals(velho[k]))
				{
					tab.setColValue(col, i, novo[k]);
					break;
				}
		}
		if(cb != null) lk._populateComboBox(cb, "");
	}

	// Cola o texto do clipboard (células separadas por tabs, linhas por mudança de linha) a partir da célula seleccionada
	void paste_clipboard()
	{
		try
		{
			stop_editing();
			String s = (String)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			int r = Math.max(0, handler.j.getSelectedRow());
			int c0 = Math.max(0, handler.j.getSelectedColumn());
			// Split without a limit drops trailing empty lines; the -1 limit below keeps empty
			// cells so they still take a column.
			String[] linhas = s.split("\r?\n");
			for(int i = 0; i < linhas.length; i++, r++)
			{
				if(r >= dados.size())
				{
					add_row();
					handler.fireTableDataChanged();
				}
				String[] cel = linhas[i].split("\t", -1);
				int c = c0;
				for(int k = 0; k < cel.length; k++, c++)
				{
					while(c < handler.getColumnCount() && !handler.isCellEditable(r, c)) c++;
					if(c >= handler.getColumnCount()) break;
					// o editor prepara-se como ao escrever na célula: as combos filtradas filtram-se pela linha
					handler.j.getCellEditor(r, c).getTableCellEditorComponent(handler.j, cel[k].trim(), true, r, c);
					handler.setValueAt(cel[k].trim(), r, c);
				}
			}
			handler.j.repaint();
		}
		catch(Exception e)
		{
			// Failures, including a clipboard with no text, are only printed; rows already pasted
			// stay.
			e.printStackTrace();
		}
	}

	// Combo de uma coluna de local: os números dos locais de investimento, com o desta linha seleccionado
	void _populate_n_local(SteppedComboBox cboFiltered, int row)
	{
		CTabelas.EstabAgr.refresh();
		CTabelas.EstabAgr._populateComboBox(cboFiltered, getColValue(getColIndex("local") >= 0 ? "local" : "nrlocal", row));
	}

	// Chamado depois de o utilizador mudar a célula (colname, row) de x para v
	void on_update(String colname, int row, String v, String x)
	{
	}

	public String xmlPrint()
	{
		if(!started || cols == null || (isBlank() && !force_xml)) return "";
		int n = dados.size();
		while(n > 0 && isRowBlank(n - 1)) n--;
		String xml = "\n<" + tag + ">\n";
		for(int i = 0; i < n; i++)
		{
			xml += "<reg>";
			for(int k = 0; k < cols.length; k++)
				if(getColValue(cols[k].name, i).length() > 0)
					xml += "<" + cols[k].name + ">" + xml_esc(getColValue(cols[k].name, i)) + "</" + cols[k].name + ">";
			xml += "</reg>\n";
		}
		return xml + "</" + tag + ">\n";
	}

	// A linha é a posição do elemento reg no caminho
	public void xmlValue(String path, String tag, String v)
	{
		int p = path.lastIndexOf("/reg[");
		if(p < 0 || cols == null) return;
		// reg[3] maps to row 2, as XPath positions start at 1.
		int n = Integer.parseInt(path.substring(p + 5, path.indexOf(']', p))) - 1;
		while(n >= dados.size()) add_row();
		if(getColIndex(tag) < 0) return;
		setColValue(tag, n, v);
		// Called with an empty previous value, so the usual recalculations also run on load.
		on_update(tag, n, v, "");
	}
}
