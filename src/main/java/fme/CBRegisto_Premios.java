package fme;

/**
 * Período de atribuição dos prémios e totais dos quadros de prémios (página PG12). Os totais são
 * calculados pelas tabelas CBData.PremioManutencao e CBData.PremioRendimento.
 */
class CBRegisto_Premios extends CBRegisto {
	@Override
	public String getPagina() {
		return "PG12_Premios";
	}

	Frame_PG12_Premios PAG = null;

	CBRegisto_Premios() {
		tag = "RegistoPremios";
		PAG = (Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios");
		if (PAG == null)
			return;
		// Registered only when the page exists, unlike the table classes, which register before
		// the check.
		Frame_PG12_Premios.Registos = this;
		started = true;

		Campos.add(new CHCampo_Text("ano_inicial", PAG.getJTextField_AnoInicial(), CFLib.VLD_INT, this));
		Campos.add(new CHCampo_Text("ano_final", PAG.getJTextField_anoFinal(), CFLib.VLD_INT, this));
		// campos só de leitura, preenchidos pelas tabelas
		Campos.add(new CHCampo_Text("total_manu", PAG.getJTextField_TotalManu(), null, this));
		Campos.add(new CHCampo_Text("total_rendi10", PAG.getJTextField_TotalRendi(), null, this));
		Campos.add(new CHCampo_Text("total_rendi15", PAG.getJTextField_TotalRendi2(), null, this));
	}

	/** O período só é pedido quando algum dos quadros de prémios está preenchido. */
	@Override
	CHValid_Grp validar() {
		CHValid_Grp err_list = new CHValid_Grp(this, "Período de atribuição dos prémios");
		// Values must be copied from the components first, or isEmpty would not see what was
		// typed.
		extract();

		// With both prize tables empty the period is not required, even if it is partly filled.
		if (CBData.PremioManutencao.isEmpty() && CBData.PremioRendimento.isEmpty())
			return err_list;

		if (getByName("ano_inicial").isEmpty())
			err_list.add_msg(new CHValid_Msg("ano_inicial",
					"Período de atribuição (ano inicial) - %o"));

		if (getByName("ano_final").isEmpty())
			err_list.add_msg(new CHValid_Msg("ano_final",
					"Período de atribuição (ano final) - %o"));

		return err_list;
	}
}
