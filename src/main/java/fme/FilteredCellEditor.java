/*
 * Supplies a combo-box cell editor whose item list is rebuilt for the specific row each time
 * editing starts, so the choices can depend on that row's other values. The CTabela given at
 * construction names the column. On each edit, the column-name prefix and the table's component
 * name pick one CBData population routine, which receives the editor's combo and the row index.
 * Tables or columns that match no rule keep the combo's existing items.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FilteredCellEditor extends DefaultCellEditor {
	
	/**
	 * Column descriptor whose name prefix selects the population routine; inside
	 * getTableCellEditorComponent the int parameter named column shadows it, hence this.column.
	 */
	CTabela column = null;
	FilteredCellEditor(JComboBox jc, CTabela column) { 
		super(jc);
		this.column = column;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, 
			boolean isSelected, int row, int column) {
		
		// The superclass returns the wrapped combo with value already selected; the casts below
		// assume it is a SteppedComboBox, so this editor must be built with one.
		Component c = super.getTableCellEditorComponent(table, value, 
				isSelected, row, column);

		if (this.column.name.startsWith("Freguesias") && table.getName().equals("localinv_Tabela")) {
			CBData.LocalInvestimentos._filter_populate_freguesias((SteppedComboBox) c, row);
		}
		if (this.column.name.startsWith("SubRegiao") && table.getName().equals("localinv_Tabela")) {
			CBData.LocalInvestimentos._filter_populate_subregiao((SteppedComboBox) c, row);
		}
		if (this.column.name.startsWith("Tipologia") && table.getName().equals("localinv_Tabela")) {
			CBData.LocalInvestimentos._filter_populate_tipologia((SteppedComboBox) c, row);
		}
		if (this.column.name.startsWith("rubricaInvestF1") && table.getName().equals("Caract3T_Tabela")) {
			CBData.Caract3T._filter_populate_Rubrica((SteppedComboBox) c, row);
		}
		
		// The table names compared here are all distinct, so at most one of these calls runs for a
		// given table.
		if (this.column.name.startsWith("locais")) {
			if (table.getName().equals("CaractLocais_Tabela"))
				CBData.Caract_Locais._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("Especies_Tabela"))
				CBData.Caract_Especies._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("Investimentos"))
				CBData.CaractOperacao11._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("Preparacao_Tabela"))
				CBData.Caract_Preparacao._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("Instalacao_Tabela"))
				CBData.Caract_Instalacao._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("InstalacaoAprov_Tabela"))
				CBData.Caract_InstalacaoAprov._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("CaractInvestimento_Tabela"))
				CBData.CaractInvestimento._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("CaractInvestimento2_Tabela"))
				CBData.CaractInvestimento2._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("CaractInvestimento3_Tabela"))
				CBData.CaractInvestimento3._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("Caract3T_Tabela"))
				CBData.Caract3T._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("PremioRendi_Tabela"))
				CBData.PremioRendimento._populate_n_local((SteppedComboBox) c, row);
			if (table.getName().equals("PremioManu_Tabela"))
				CBData.PremioManutencao._populate_n_local((SteppedComboBox) c, row);
		}
		
		return c;
	}
	
}
