/*
 * Registers the investment location and calendar page: start and end date text fields, NUTS and
 * prof text fields, fourteen single-value options and three yes/no option pairs. Dates are checked
 * twice. on_update rejects a bad entry at once with an error dialog and clears it, while validar
 * re-checks the stored values and returns messages. Both use the same fixed lower and upper
 * bounds, and both refuse an end before the start.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

class CBRegisto_Localizacao extends CBRegisto {
	@Override
	public String getPagina() {
		return "PG5_Localizacao";
	}

	Frame_PG5_Localizacao PAG = null;
	/**
	 * Pattern yyyy-MM-dd, the same one on_update uses to read the date fields; dti and dtf are the
	 * lower and upper bounds.
	 */
	private DateFormat data_in = new SimpleDateFormat("yyyy-MM-dd");
	private Date dti;
	private Date dtf; 

	CBRegisto_Localizacao() {
		
		// The bounds are parsed before the page lookup, so they are set even when the page is
		// missing and the constructor returns early.
		try {
			dti=data_in.parse("2012-07-18");
			dtf=data_in.parse("2014-12-31");
		} catch (ParseException e) {
			e.printStackTrace();
		}
			
		tag = "Calendario";
		PAG = (Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
		if (PAG == null)
			return;
		started = true;

		String option2[] = { "1", "0" };
		
		Campos.add(new CHCampo_Text("investIni", PAG.getJTextField_DataInicioInvestimento(),
				CFLib.VLD_DATA, this));
		Campos.add(new CHCampo_Text("investFim", PAG.getJTextField_DataFimInvestimento(),
				CFLib.VLD_DATA, this));
		Campos.add(new CHCampo_Text("nuts2", PAG.getJTextField_NutsIID(), null));
		Campos.add(new CHCampo_Text("nuts3", PAG.getJTextField_NutsIIID(), null));
		Campos.add(new CHCampo_Text("prof", PAG.getJTextField_Prof(), null));

		String chk[] = { "1" };
		// nomes and caixas are parallel, so entry i names the field bound to component i and both
		// arrays must keep the same order. The loop runs over nomes.length, so a shorter caixas
		// throws ArrayIndexOutOfBoundsException.
		String[] nomes = { "subaccao_op2", "subaccao_op3", "subaccao_op4", "florAgro", "florAban", "florFlor", "agroFlor",
				"a2321", "a2322", "reflor_pgf_afn", "pgf_afn", "pgf_afnAban", "pgf_afnFlor", "botaoAnexo" };
		javax.swing.JToggleButton[] caixas = { PAG.getJCheckBox_ReabilitaPovoa(), PAG.getJCheckBox_ReabilitaHabitat(),
				PAG.getJCheckBox_Refloresta(), PAG.getJCheckBox_FlorestacaoAgricola(), PAG.getJCheckBox_FlorestacaoAbandonadas(),
				PAG.getJCheckBox_FlorestacaoFlorestais(), PAG.getJCheckBox_FlorestacaoAgroFlorestais(), PAG.getJCheckBox_SubAccao2321(),
				PAG.getJCheckBox_SubAccao2322(), PAG.getJCheckBox_ReflorlorestaPGF_AFN(), PAG.getJCheckBox_FlorestaPGF_AFN(),
				PAG.getJCheckBox_FlorestaPGF_AFNAbandonadas(), PAG.getJCheckBox_FlorestaPGF_AFNFlorestais(), PAG.getJButtonZIF() };
		for (int i = 0; i < nomes.length; i++) {
			CHCampo_Opt c = new CHCampo_Opt(nomes[i], chk, this);
			c.addComponent(caixas[i]);
			Campos.add(c);
		}

		// Each yes/no pair adds its components in the order of option2, the Sim box before the Nao
		// box, with a separate clear box as dummy.
		CHCampo_Opt zif = new CHCampo_Opt("zif_pgf", option2, this);
		zif.addComponent(PAG.getJCheckBox_ZIFSim());
		zif.addComponent(PAG.getJCheckBox_ZIFNao());
		zif.dummy = PAG.jCheckBox_ZIFClear;
		Campos.add(zif);
		CHCampo_Opt singular = new CHCampo_Opt("p_singular", option2, this);
		singular.addComponent(PAG.getJCheckBox_PessoaSingularSim());
		singular.addComponent(PAG.getJCheckBox_PessoaSingularNao());
		singular.dummy = PAG.jCheckBox_PessoaSingularClear;
		Campos.add(singular);
		CHCampo_Opt colectiva = new CHCampo_Opt("p_colectiva", option2, this);
		colectiva.addComponent(PAG.getJCheckBox_PessoaSingularSim2());
		colectiva.addComponent(PAG.getJCheckBox_PessoaSingularNao2());
		colectiva.dummy = PAG.jCheckBox_PessoaSingularClear2;
		Campos.add(colectiva);
	}

	

	@Override
	void on_update(String tag) {

		// Only a non-empty start value is checked, and each bound test clears the field after its
		// dialog.
		if (tag.equals("investIni") && !getByName("investIni").isEmpty()) {
			DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
			Date dt = new Date();
			try {
				dt = data.parse(getByName("investIni").v);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (dt.before(dti)){
				JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a 2012-07-18", "Erro", JOptionPane.ERROR_MESSAGE);
				getByName("investIni").clear();
				
			}if (dt.after(dtf)){
				JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
				getByName("investIni").clear();
			}
		}
		// dtv holds the start date only when investIni is filled, and the ordering test has the
		// same guard, so an empty start skips it. The three tests are separate ifs, so one entry
		// can show more than one dialog, as an end before both the lower bound and a later start
		// does.
		if (tag.equals("investFim") && !getByName("investFim").isEmpty()) {
			DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
			Date dt = new Date();
			Date dtv = new Date();
			try {
				dt = data.parse(getByName("investFim").v);
				if (!getByName("investIni").isEmpty())
				dtv=data.parse(getByName("investIni").v);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (dt.before(dti)){
				JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a 2012-07-18", "Erro", JOptionPane.ERROR_MESSAGE);
				getByName("investFim").clear();
				
			}if (dt.after(dtf)){
				JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a 2014-12-31", "Erro", JOptionPane.ERROR_MESSAGE);
				getByName("investFim").clear();
			}
			if (dt.compareTo(dtv)<0 && !getByName("investIni").isEmpty()){
				JOptionPane.showMessageDialog(null, "A Data de Fim de Investimento não pode ser anterior à Data de Início", "Erro", JOptionPane.ERROR_MESSAGE);
				getByName("investFim").clear();
			}
		}

	}

	/**
	 * Returns an empty string for every tag.
	 */
	@Override
	String on_xml(String tag) {
		return "";
	}

	@Override
	CHValid_Grp validar() {
		CHValid_Grp err_list = new CHValid_Grp(this,
				"Caracterização da Operação");
		extract();

		if (getByName("investIni").isEmpty())
			err_list.add_msg(new CHValid_Msg("investIni",
					"Data de Início de Investimento - %o"));
		
		if (getByName("investFim").isEmpty())
			err_list.add_msg(new CHValid_Msg("investFim",
					"Data do Fim de Investimento - %o"));
		
		
		// The comparisons below run only for dates that parsed to non-null values.
		Date data_inicio = CFType_Data.parse_date(getByName("investIni").v);
		Date data_fim = CFType_Data.parse_date(getByName("investFim").v);
		Date min_inv = CFType_Data.parse_date("2012-07-18");
		Date max_inv = CFType_Data.parse_date("2014-12-31");
		
		if (data_inicio != null && data_inicio.before(min_inv))
			err_list.add_msg(new CHValid_Msg("investIni",
					"Início do Investimento não pode ser anterior a 2012-07-18"));

		
		if (data_fim != null && data_fim.after(max_inv))
			err_list.add_msg(new CHValid_Msg("investFim",
					"Fim do Investimento não pode ser superior a 2014-12-31"));
		// A start later than the end yields the Conclusão message on investFim, alongside any
		// bound message.
		if((data_inicio != null && data_fim != null) && (data_fim.before(data_inicio)))
			err_list.add_msg(new CHValid_Msg("investFim",
					"Conclusão do Investimento não pode ser anterior ao Início"));
		
		return err_list;
	}
}
