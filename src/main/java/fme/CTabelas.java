/*
 * Holds the program's lookup tables as static CTabela fields, each built once when the class
 * loads, along with CTabelaF1 objects built over some of them. Constructing a CTabelas instance
 * appends a chosen subset of those tables to the shared Tabelas vector, and also creates Doc1 and
 * ElegProm there. getTabByName then searches only that vector, by each table's name field. Lookups
 * therefore depend on the constructor having run first, and tables that are never appended, such
 * as Concelhos_2 or the investment characterisation tables, can be reached only through their
 * fields.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

public class CTabelas {
	/**
	 * Shared registry searched by getTabByName. It starts empty and is filled only by the
	 * constructor, in the order of its addElement calls, so that order decides which table a
	 * search meets first.
	 */
	static Vector<CTabela> Tabelas = new Vector<CTabela>();
	static CTabela Distritos = new CTabela("Distritos");
	static CTabela Concelhos = new CTabela("Concelhos_Completo");
	static CTabela Concelhos_2 = new CTabela("Concelhos");
	static CTabela Freguesias = new CTabela("Freguesias_Completo");
	static CTabela Freguesias_2 = new CTabela("Freguesias");
	static CTabela TipologiaBeneficiario = new CTabela("Beneficiario");
		
	static CTabela FormExploracao = new CTabela("Fexploracao");
	static CTabela RubricaInv = new CTabela("rubricaInvest");
	static CTabela EstadosCivis=new CTabela("EstadoCivil");

	/**
	 * Static fields are initialised in the order written, so each CTabelaF1 here must come after
	 * the table it wraps; if placed above it, it would receive null.
	 */
	static CTabelaF1 DistritosF1 = new CTabelaF1(Distritos);
	static CTabelaF1 ConcelhosF1 = new CTabelaF1(Concelhos);
	static CTabelaF1 FreguesiasF1 = new CTabelaF1(Freguesias);
	static CTabelaF1 FreguesiasF1_2 = new CTabelaF1(Freguesias_2);

	static CTabelaF1 RubricaInvestF1 = new CTabelaF1(RubricaInv);

	static CEstabAgr EstabAgr = new CEstabAgr();
	
	static CTabela NUTS2 = new CTabela("NUT2");
	static CTabela AlturaVege= new CTabela("alturaVege");
	static CTabela RegimeIVA = new CTabela("RegimeIVA");
	static CTabela SectAct = new CTabela("SectAct");
	static CTabela TipoEnt = new CTabela("TipoEnt");
	static CTabela NUTS3 = new CTabela("NUT3");
	static CTabela Programa = new CTabela("programa");
	static CTabela CaracterizaOperacao = new CTabela("CaracterizaOpera");
	
	// investimentos
	static CTabela LocalizacaoQCA = new CTabela();
	/**
	 * Like LocalizacaoQCA above and CaractLocais below, this table is built with the no-argument
	 * constructor, unlike the other tables in this class.
	 */
	static CTabela LocalInvestimentos = new CTabela();
	static CTabela LocalInv_Tipologia = new CTabela("Tipologia");
	static CTabelaF1 LocalInv_TipologiaF1 = new CTabelaF1(LocalInv_Tipologia);
	static CTabela LocalInv_SubReg = new CTabela("SubRegiao");
	static CTabelaF1 LocalInv_SubRegF1 = new CTabelaF1(LocalInv_SubReg);
	static CTabela PROF = new CTabela("PROF");
	static CTabela ValorUni = new CTabela("ValorUni");
	static CTabela SimNao = new CTabela("SimNao");
	static CTabela Anos = new CTabela("ano");
	static CTabela numAnos = new CTabela("numAnos");
	static CTabela Iva = new CTabela("Iva");
	static CTabela TipoRegisto = new CTabela("TipoRegisto");
	
	
	// caracterizacao dos locais
	static CTabela CaractLocais = new CTabela();
	static CTabela CaractLocais_Local = new CTabela("locais");
	static CTabela CaractLocais_ExposicaoDomin = new CTabela("Exposicao");
	static CTabela CaractLocais_Profundidade = new CTabela("Profundidade");
	static CTabela CaractLocais_Afloramentos = new CTabela("AflorRoc");
	static CTabela CaractLocais_Textura = new CTabela("Textura");
	static CTabela CaractLocais_SubstratoRoc = new CTabela("SubRoc");
	static CTabela CaractLocais_ElementosGross = new CTabela("ElemsGross");
	static CTabela CaractLocais_ClasseRec = new CTabela("Declive");
	static CTabela CaractLocais_TipoVegetacao = new CTabela("TipoVege");
	static CTabela CaractLocais_AbundaciaVege = new CTabela("AbunVege");
	static CTabela CaractLocais_EspeciePri = new CTabela("EspeciePrincipal");
	/**
	 * CaractLocais_Especie and CaractLocais_EspecieInstall are separate objects built from the
	 * same string, as are the several SimNao and _perc_intervencao tables. Sharing a string does
	 * not make them share one object, so changing one leaves the others as they were.
	 */
	static CTabela CaractLocais_Especie = new CTabela("Especies");
	static CTabela CaractLocais_ObjectivoProd = new CTabela("_ObjProd");
	static CTabela CaractLocais_LimpezaMato1 = new CTabela("Limpeza");
	static CTabela CaractLocais_LimpezaMato2 = new CTabela("Limpeza_Matos");
	static CTabela CaractLocais_Ripagem = new CTabela("Ripagem");
	static CTabela CaractLocais_Subsolagem = new CTabela("Subsolagem");
	static CTabela CaractLocais_ValaComoro = new CTabela("Vala");
	static CTabela CaractLocais_Lavoura = new CTabela("Lavoura");
	static CTabela CaractLocais_Marcacao = new CTabela("Marcacao");
	static CTabela CaractLocais_Destruicao = new CTabela("Destruicao");
	static CTabela CaractLocais_PrepTerreno = new CTabela("PreparacaoTerreno");
	static CTabela CaractLocais_EspecieInstall = new CTabela("Especies");
	static CTabela CaractLocais_PlantaSementeira = new CTabela("Plantacao_Sementeira");
	static CTabela CaractLocais_VolumeContentor = new CTabela("Volume_Contentor");
	static CTabela CaractLocais_Protectores = new CTabela("SimNao");
	static CTabela CaractLocais_Adubacao = new CTabela("Adubacao");
	static CTabela CaractLocais_AplicaLoc = new CTabela("Aplicacao_Adubo");
	static CTabela CaractLocaais_OcupacaoAgri = new CTabela("OcupacaoAgri");
	
	static CTabela CaractLocais_Sinalizacao = new CTabela("_sinalizacao");
	static CTabela CaractLocais_Rolagem = new CTabela("_rolagem");
	static CTabela CaractLocais_ControloVegetacao = new CTabela("_controle_vegetacao");
	static CTabela CaractLocais_PercIntervencao = new CTabela("_perc_intervencao");
	
	// caracterizacao dos investimentos
	static CTabela CaractInvest_Local = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Adensamento = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_PercArea = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Poda = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Rolagem = new CTabela("_rolagem");
	static CTabela CaractInvest_ArvPodar = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Cap = new CTabela("_cap");
	static CTabela CaractInvest_Desrama = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_ArvDesrama = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_AlturaDesrama = new CTabela("_alt_desramacao");
	static CTabela CaractInvest_SelVaras = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_VarasRetirar = new CTabela("_varas_retirar");
	static CTabela CaractInvest_IdadeVaras = new CTabela("_idade_varas");
	static CTabela CaractInvest_InstalElems = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_AreaInstal = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_TrataFito = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_InstalCulturas = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_RemocaoMaterial = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_InstalEspecie = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Outras= new CTabela("_perc_intervencao");
	
	// intervencao na instalacao qual o tipo de operacao
	static CTabela CaractInterv_Investimento =  new CTabela("Investimento"); 
	static CTabela CaractInterv_Declive = new CTabela("Declive");
	static CTabela CaractInterv_SubRoc= new CTabela("SubRoc");
	static CTabela CaractInterv_ElemsGross= new CTabela("ElemsGross");
	static CTabela CaractInterv_TipoVegetacao= new CTabela("TipoVege");
	static CTabela CaractInterv_EstadoCaminho = new CTabela("EstadoCaminho");

	static CTabela CaractInterv_AlargCaminho = new CTabela("SimNao");
	static CTabela CaractInterv_Propria = new CTabela("SimNao");
	static CTabela RetiraPlantas=new CTabela("plantasretirar");
	static CTabela AlturaPlantas= new CTabela("alturaplantas");
	
	static CTabela CAP= new CTabela("CAP");
	static CTabela CAPpodas= new CTabela("_cap");
	static CTabela AltDesrama=new CTabela("alturadesramacao");
	
	static CTabela DiamColos=new CTabela("diametrocolos");
	static CTabela Solo=new CTabela("solo");
	static CTabela Entrelinhas=new CTabela("entrelinhas");
	static CTabela Passagens=new CTabela("passagens");
	static CTabela Tratamento=new CTabela("tratamento");
	
	static CTabela Caract3T_UnidadeFisica = new CTabela("UniFisc");
	static CTabela Caract3T_Rubrica = new CTabela("Rubrica");
	
	/**
	 * Doc1 and ElegProm stay null until the constructor creates and registers them, unlike the
	 * other tables, which exist from class loading.
	 */
	static CTabela Doc1;
	static CTabela ElegProm;

	/**
	 * Each call appends to the static Tabelas again and replaces Doc1 and ElegProm with new
	 * objects, while getTabByName keeps returning the first match that was appended.
	 */
	public CTabelas() {
		Tabelas.addElement(Distritos);
		Tabelas.addElement(Concelhos);
		Tabelas.addElement(TipologiaBeneficiario);
		
		Tabelas.addElement(RegimeIVA);
		Tabelas.addElement(SectAct);
		Tabelas.addElement(TipoEnt);
		Tabelas.addElement(NUTS3);
		Tabelas.addElement(CaracterizaOperacao);

		Tabelas.addElement(LocalizacaoQCA);
		Tabelas.addElement(LocalInvestimentos);

		Tabelas.addElement(CaractLocais);
		Tabelas.addElement(CaractLocais_Local);
		Tabelas.addElement(CaractLocais_ExposicaoDomin);

		Tabelas.addElement(CaractInterv_Investimento);

		// The assignment inside addElement both sets the static field and registers that same
		// object, so the field and the registry entry refer to one table.
		Tabelas.addElement(Doc1 = new CTabela("Doc1"));
		
		Tabelas.addElement(CaractLocais_EspeciePri);
		
		Tabelas.addElement(ElegProm = new CTabela("ElegProm"));

		//Tabela de Estados Civis
		Tabelas.addElement(EstadosCivis);
		}

	/**
	 * Scans Tabelas from the start and returns the first table whose name equals _name exactly,
	 * case included. For example, in the constructor's order Distritos is checked first and
	 * EstadosCivis last, so a name shared by two registered tables resolves to the earlier one.
	 */
	public static CTabela getTabByName(String _name) {
		CTabela ctab;
		for (int i = 0; i < Tabelas.size(); i++) {
			ctab = Tabelas.elementAt(i);
			if (ctab.name.equals(_name))
				return ctab;
		}
		// Reached when no registered table matches, including any lookup made before the
		// constructor runs, and for a null _name, since equals then never succeeds and the message
		// reads "tabela null ?". The dialog has no parent and blocks until dismissed; null is then
		// returned, so callers must handle a null result.
		JOptionPane.showMessageDialog(null, "tabela " + _name + " ?");
		return null;
	}
}
