/*
 * Binds the complementary-information text area of page txt_inf_comp to this registo and requires
 * it to be filled. validar2 checks the introduction flags only while the page tagged
 * txt_proj_introducao is shown. Both checks add to the group they are given, or to a new one
 * titled Caracterização da Operação when given null, so callers can gather several registos'
 * messages in one group.
 */
package fme;

class CBRegisto_DescInd extends CBRegisto {
	@Override
	public String getPagina() {
		return "txt_inf_comp";
	}
	
	CBRegisto_DescInd() {
		tag = "DescInd";
		Frame_Texto1B_1 page = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_inf_comp");
		started = true;
		Campos.add(new CHCampo_TextArea("txt_inf_comp", page.getJTextArea_Txt(), this));
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização da Operação");
		// Reads the value through the shared CBData.DescInd registo, not through this instance.
		if (CBData.DescInd.getByName("txt_inf_comp").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("txt_inf_comp", "Informação complementar - %o"));
		}
		return err_list;
	}
	
	CHValid_Grp validar2(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Caracterização da Operação");
        if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao")) {
            // The introduction text is required once any of p1, p2 or p3 is "1", and each
            // unanswered flag adds its own message; p1="1", p2="0", p3="" with an empty text gives
            // two messages, one for the text and one for p3.
            if ((getByName("p1").v.equalsIgnoreCase("1") || getByName("p2").v.equalsIgnoreCase("1") || getByName("p3").v.equalsIgnoreCase("1")) && getByName("txt_proj_introducao").isEmpty())
                err_list.add_msg(new CHValid_Msg("txt_proj_introducao", "Introdução de novos produtos - %o"));
            if (getByName("p1").v.equalsIgnoreCase(""))
                err_list.add_msg(new CHValid_Msg("p1", "O projecto prevê a introdução de novos produtos - %o"));
            if (getByName("p2").v.equalsIgnoreCase(""))
                err_list.add_msg(new CHValid_Msg("p2", "O projecto prevê a introdução de novos processos - %o"));
            if (getByName("p3").v.equalsIgnoreCase(""))
                err_list.add_msg(new CHValid_Msg("p3", "O projecto prevê a introdução de novas tecnologias - %o"));
        }
       
        return err_list;
	}
	
}
