/*
 * Binds the applicant-identification page to a record of named fields and keeps those fields
 * consistent with one another and with the candidature-operation table. The constructor finds the
 * page, registers each text, combo and option-group field under a tag, then runs init to seed the
 * candidature year. on_update reacts to a changed tag. A concelho fills in distrito and the NUTS
 * II/III codes and names, a distrito refilters the concelho list, and regimeIva switches dependent
 * columns in CBData.CaractOperacao11. on_xml gives the three combo tags their table for export,
 * and validar reports required fields left empty, including the consultant block when its "Sim"
 * box is selected.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {

    /**
     * Returns the same page key the constructor uses to look up PAG.
     */
    @Override
    String getPagina() {
        return "PG2_Promotor";
    }
    /**
     * Set once in the constructor from the page registry; stays null when no page is registered
     * under "PG2_Promotor".
     */
    Frame_PG2_Promotor PAG = null;
    /**
     * True until init finishes its first on_update call, then false for the rest of the record's
     * life.
     */
    boolean firstTimeUpdate = true;

    CBRegisto_Promotor() {
        super();
        tag = "Promotor";
        PAG = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
        // Without the page no fields are registered and init is not run; started is not set to
        // true here, so the record is left with an empty Campos list.
        if (PAG == null) {
            return;
        }
        started = true;

        // Gives the page a back-reference to this record before any field is bound to its widgets.
        PAG.CBRegisto_Promotor = this;

        // Stored values for the "autoriza" option group; its only component is the "sim" check
        // box, which stores the last value, "1"; unchecked, the value is "".
        String[] autorizaOpcoes = {"0", "1"};
        // Six regime codes for the six regime check boxes added below; on_update treats only "0"
        // specially.
        String[] regIva = {"0", "1", "2", "3", "4", "5"};

        // Every field is registered under a tag string, and getByName, on_update, on_xml and
        // validar all rely on these exact tags; renaming one means changing every lookup that uses
        // it.
        this.Campos.add(new CHCampo_Text("ano_candid", PAG.getjTextField_AnoCand(), CFLib.VLD_INT, this));
        this.Campos.add(new CHCampo_Combo("concelho", CTabelas.ConcelhosF1, PAG.getJComboBox_Concelho(), this));
        this.Campos.add(new CHCampo_Combo("distrito", CTabelas.Distritos, PAG.getJComboBox_Distrito(), this));
        this.Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
        this.Campos.add(new CHCampo_Text("nifap", PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this));
        this.Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
        this.Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(), null));
        this.Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(), null));
        this.Campos.add(new CHCampo_Text("cod_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
        this.Campos.add(new CHCampo_Text("loc_postal", PAG.getJTextField_LocPostal(), null));
        this.Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(), null));
        this.Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(), null));
        this.Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(), null));
        this.Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(), null));
        this.Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(), CFLib.VLD_TELEFONE));
        this.Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(), CFLib.VLD_TELEFONE));
        this.Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL));
        this.Campos.add(new CHCampo_Text("resp_nome", PAG.getJTextField_RespNome(), null));
        this.Campos.add(new CHCampo_Text("resp_funcao", PAG.getJTextField_RespFunc(), null));
        this.Campos.add(new CHCampo_Text("resp_telefone", PAG.getJTextField_RespTelef(), CFLib.VLD_TELEFONE, this));
        this.Campos.add(new CHCampo_Text("resp_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this));

        // Option groups hold one stored value chosen from their code array, and each gets its own
        // "Clear" check box from the page as dummy.
        CHCampo_Opt sujPassivo = new CHCampo_Opt("regimeIva", regIva, this);
        sujPassivo.addComponent(PAG.getJCheckBox_RN());
        sujPassivo.addComponent(PAG.getJCheckBox_AR());
        sujPassivo.addComponent(PAG.getJCheckBox_PR());
        sujPassivo.addComponent(PAG.getJCheckBox_art9());
        sujPassivo.addComponent(PAG.getJCheckBox_art2());
        sujPassivo.addComponent(PAG.getJCheckBox_art53());
        sujPassivo.dummy = PAG.jCheckBox_IvaClear;
        this.Campos.add(sujPassivo);

        Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_Taxa(), CFLib.VLD_VALOR_S0, this));

        CHCampo_Opt autoriza = new CHCampo_Opt("autoriza", autorizaOpcoes, this);
        autoriza.addComponent(PAG.getJCheckBox_AutSim());
        autoriza.dummy = PAG.jCheckBox_AutClear;
        this.Campos.add(autoriza);

        // Consultant choice "S"/"N"; validar keys the consultant checks off the page's "Sim" box
        // directly rather than this stored value.
        CHCampo_Opt consultor = new CHCampo_Opt("consultor", new String[] {"S", "N"}, this);
        consultor.addComponent(PAG.getJCheckBox_Consult_Sim());
        consultor.addComponent(PAG.getJCheckBox_Consult_Nao());
        consultor.dummy = PAG.jCheckBox_ConsultClear;
        this.Campos.add(consultor);
        this.Campos.add(new CHCampo_Text("consultor_nif", PAG.getJTextField_ConsNIF(), CFLib.VLD_NIF));
        this.Campos.add(new CHCampo_Text("consultor_nome", PAG.getJTextField_ConsNome(), null));
        this.Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(), null));
        this.Campos.add(new CHCampo_Text("consultor_cod_postal", PAG.getJTextField_ConsCodPostal(), CFLib.VLD_COD_POSTAL));
        this.Campos.add(new CHCampo_Text("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(), null));
        this.Campos.add(new CHCampo_Text("consultor_contacto", PAG.getJTextField_ConsContacto(), null));
        this.Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(), CFLib.VLD_TELEFONE));
        this.Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(), CFLib.VLD_EMAIL));
        this.Campos.add(new CHCampo_Text("tecnico_nome", PAG.getJTextField_NomeTecnico(), null));
        this.Campos.add(new CHCampo_Text("tecnico_habilitacoes", PAG.getJTextField_HabTecnico(), null));

        // The tipologia combo uses the same table that on_xml passes for export.
        this.Campos.add(new CHCampo_Combo("tipologia", CTabelas.TipologiaBeneficiario, PAG.getJComboBox_Beneficiario(), this));
        // ZIF adherence is stored as "1" or "0"; validar does not require it.
        CHCampo_Opt zif = new CHCampo_Opt("adesaoZIF", new String[] {"1", "0"}, this);
        zif.addComponent(PAG.getJCheckBox_ZIFSim());
        zif.addComponent(PAG.getJCheckBox_ZIFNao());
        zif.dummy = PAG.jCheckBox_ClearZif;
        this.Campos.add(zif);

        init();

    }

    void init() {
        // Seeds the year field with the first allowed candidature year from the year validator and
        // runs its update branch while firstTimeUpdate is still true.
        getByName("ano_candid").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
        on_update("ano_candid");
        firstTimeUpdate = false;
    }

    @Override
    void on_update(String tag) {
        // Regime de IVA "0" desativa as colunas dependentes na caracterização da operação
        if (tag.equalsIgnoreCase("regimeIva")) {
            // Any value other than "0", including an empty one, enables the dependent columns.
            if (getByName("regimeIva").getStringValue().equalsIgnoreCase("0")) {
                CBData.CaractOperacao11.on_update_colunas(false);
            } else {
                CBData.CaractOperacao11.on_update_colunas(true);
            }
        }

        //Promotor
        if (tag.equals("ano_candid")) {
            int ano = 0;
            try {
                ano = Integer.parseInt(PAG.getjTextField_AnoCand().getText());
            } catch (Exception e) {

            }
        }

        // A concelho code derives the district and both NUTS levels; an empty concelho clears the
        // four NUTS fields but leaves distrito unchanged.
        if (tag.equals("concelho")) {
            String concelho = getByName("concelho").getStringValue();
            // The district is the concelho code's first two characters, so code "0105" sets
            // distrito "01".
            if (concelho.length() > 0) {
                // Both NUTS codes come from CTabelas.Concelhos keyed by the concelho code, column
                // 5 for NUTS II and column 2 for NUTS III; each code's designation is then read
                // from NUTS2 or NUTS3.
                String nuts_ii = CTabelas.Concelhos.lookup(0, concelho, 5);
                String nuts_iii = CTabelas.Concelhos.lookup(0, concelho, 2);
                getByName("distrito").setStringValue(concelho.substring(0, 2));
                getByName("nuts_ii").setStringValue(nuts_ii);
                getByName("nuts_ii_d").setStringValue(CTabelas.NUTS2.getDesign(nuts_ii));
                getByName("nuts_iii").setStringValue(nuts_iii);
                getByName("nuts_iii_d").setStringValue(CTabelas.NUTS3.getDesign(nuts_iii));
            } else {
                getByName("nuts_iii_d").setStringValue("");
                getByName("nuts_iii").setStringValue("");
                getByName("nuts_ii_d").setStringValue("");
                getByName("nuts_ii").setStringValue("");
            }
        }

        // A district change refilters the concelho combo through the shared ConcelhosF1 table, so
        // the filter persists for later populations of that combo.
        if (tag.equals("distrito")) {
            String distrito = getByName("distrito").getStringValue();
            String concelho = getByName("concelho").getStringValue();
            // An empty district removes the filter so the combo lists every concelho again.
            if (distrito.length() == 0) {
                CTabelas.ConcelhosF1.clear_filter();
                CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
            } else if (concelho.length() == 0 || !distrito.equals(concelho.substring(0, 2))) {
                CTabelas.ConcelhosF1.set_filter(3, distrito);
                CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
            }
        }

    }

    @Override
    String on_xml(String tag) {
        // Only the three combo tags produce extra export text; concelho is resolved against the
        // full Concelhos table, not the filtered ConcelhosF1, so a code outside the current filter
        // still resolves.
        if (tag.equals("concelho")) {
            return on_xml_d(tag, CTabelas.Concelhos);
        } else if (tag.equals("distrito")) {
            return on_xml_d(tag, CTabelas.Distritos);
        } else if (tag.equals("tipologia")) {
            return on_xml_d(tag, CTabelas.TipologiaBeneficiario);
        } else {
            // Every other tag, text fields and option groups alike, contributes an empty string.
            return "";
        }
    }

    @Override
    CHValid_Grp validar() {

        // Collects one message per empty required field under the page title; an empty list means
        // the page passed.
        final CHValid_Grp err_list = new CHValid_Grp(this, "Identificação do Promotor");
        // extract runs before any check, so every isEmpty below sees the state extract leaves in
        // the fields.
        extract();
        // The page is fetched again from the registry rather than through PAG, and is used only
        // for the consultant check box.
        final Frame_PG2_Promotor page2 = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");

        // Promotor & Operacao
        if (getByName("autoriza").isEmpty()) {
            // Each message pairs the field tag with a label ending in "%o"; messages are added in
            // the order of these checks.
            err_list.add_msg(new CHValid_Msg("autoriza", "Autorização de dados - %o"));
        }

        if (getByName("ano_candid").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("ano_candid", "Ano de Candidatura - %o"));
        }

        if (getByName("nif").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));
        }

        if (getByName("nifap").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nifap", "Nifap - %o"));
        }

        if (getByName("nome").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
        }

        if (getByName("morada").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("morada", "Morada (Sede Social) - %o"));
        }

        if (getByName("localidade").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
        }

        if (getByName("cod_postal").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
        }

        if (getByName("loc_postal").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("loc_postal", "Código Postal (localidade) - %o"));
        }

        if (getByName("distrito").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
        }

        if (getByName("concelho").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
        }

        if (getByName("telefone").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
        }

        if (getByName("email").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
        }

        // telefax, pro_rata, tipologia, adesaoZIF and the NUTS fields are never required here;
        // only regimeIva among the option groups besides autoriza is checked.
        if (getByName("regimeIva").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("regimeIva", "Regime de Iva - %o"));
        }

        if (getByName("resp_nome").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("resp_nome",
                    "Nome (Responsável da Operação - %o"));
        }

        if (getByName("resp_funcao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("resp_funcao",
                    "Função (Responsável da Operação - %o"));
        }

        if (getByName("resp_telefone").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("resp_telefone",
                    "Telefone (Responsável da Operação - %o"));
        }

        if (getByName("resp_email").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("resp_email",
                    "Email (Responsável da Operação - %o"));
        }

        // When "Sim" is not selected, whether "Não" is chosen or nothing is, none of the
        // consultant or technician fields are required, even if partly filled.
        if (page2.getJCheckBox_Consult_Sim().isSelected()) {
            // Consultor

            if (getByName("consultor_nif").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_nif",
                        "Nº de Identificação Fiscal (Consultor)- %o"));
            }

            if (getByName("consultor_nome").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_nome",
                        "Nome ou Designação (Consultor)- %o"));
            }

            if (getByName("consultor_morada").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_morada",
                        "Morada (Sede Social) (Consultor)- %o"));
            }

            if (getByName("consultor_cod_postal").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_cod_postal",
                        "Código Postal (Consultor)- %o"));
            }

            if (getByName("consultor_loc_postal").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_loc_postal",
                        "Código Postal (Localidade) (Consultor)- %o"));
            }

            if (getByName("consultor_contacto").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_contacto",
                        "Contacto (Consultor)- %o"));
            }

            if (getByName("consultor_telefone").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_telefone",
                        "Telefones(s) (Consultor)- %o"));
            }

            if (getByName("consultor_email").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("consultor_email",
                        "Email (Consultor)- %o"));
            }

            if (getByName("tecnico_nome").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("tecnico_nome",
                        "Nome do técnico responsável pela elaboração/acompanhamento (Consultor)- %o"));
            }

            if (getByName("tecnico_habilitacoes").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes",
                        "Habilitações do responsável pela elaboração do pedido de apoio (Consultor)- %o"));
            }
        }

        // Returned even when empty; callers decide from its contents whether the page is valid.
        return err_list;
    }

}
