/*
 * Holds the candidate's whole dataset as static fields: the parameters, records and tables that
 * the constructor creates together, plus the edit flag, the version strings and the settings that
 * hconfig loads from CParseConfig.hconfig. xmlPrint and xmlValue write and read the header through
 * the XMLParser. before_open sets reading_xml, and after_open clears it, checks the version that
 * was read and lets each table post-process. extract, after_open and stop_editing reflect over
 * this class's own declared fields and act on every static value that is a CBRegisto or CBTabela,
 * so a new field of those types is picked up with no other change. calcInvestimentos gathers dated
 * amounts from three tables into lists for EstruturaFinanc, while on_set_geo and delete_geo manage
 * a per-row folder of cartography files.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Every dataset field below is static and stays null until the constructor runs, and constructing
 * again replaces all of them and xml_parser.
 */
class CBData extends XMLDataHandler
{

/////////////////////////////////////////////////////////////////////
//
//	Diverso:
//		Dataset Global de arquivo de um Candidato
//		Tratamento XML
//
/////////////////////////////////////////////////////////////////////

	static boolean		isCleaning = false;
	static final boolean	teste = false;

	// Parâmetros de instalação

	static final String
		SERVER = "submit.example",
		ATEND = "atend-cand/atend_crypt.php",
		T_FMT = "T\\d{9}-\\d{8}",
		VSN = "5.01",
		VSD = "2013-01-22",
		vs = VSN + " de " + VSD;

	/**
	 * hconfig resets the values between BEGIN_PARAM and END_PARAM to these defaults before it
	 * applies any configuration, and vs_lida starts equal to vs so that compara_vs stays silent
	 * unless a header supplies another version.
	 */
	static String
		vs_lida = vs,			// Versão lida, para comparar
		exportado = "0",
		T = "",				// Num. de Ponto de Entrada
		T_subst = "",			// Num. a substituir
		pagina = "",			// Página de abertura
		medida = "",
								//// BEGIN_PARAM ////
		ambito = "T",			// Ambito predefinido de validação
		componente = null,		// Indica a componente predefinida
		extensao = "zip",		// Extensão dos dados para exportação
		server = SERVER,		// Servidor Atendedor
		atend = ATEND,
								//// END_PARAM ////
		aviso				// Aviso para apresentar ao utilizador
			= null;

	static String
		aviso_up = "05-152I-2013",
		cfg_param = null;		// Parâmetros de configuração para pôr em operação

	static boolean
		reconfig = false;

	static String
		agrupamento = null;		// Número de agrupamento

	// Dados registados do Candidato

	public static CBRegisto_Params			Params;
	public static CBRegisto_Promotor       		Promotor;
	public static CBRegisto_CaractOpera         	CaractOperacao;
	public static CBTabela_Localizacao          	Localizacao;
	public static CBRegisto_Localizacao         	RegistoLocalizacao;
	public static CBTabela_LocalInvestimentos  	LocalInvestimentos;
	public static CBRegisto_Intervencoes          	Intervencoes;
	public static CBRegisto_Docs          		CBData_Docs;
	public static CBRegisto_IntervencoesConfor    	IntervencoesConfor;
	public static CBTabela_Locais			Caract_Locais;
	public static CBTabela_Especies			Caract_Especies;
	public static CBTabela_Preparacao		Caract_Preparacao;
	public static CBTabela_Instalacao		Caract_Instalacao;
	public static CBTabela_InstalacaoAprov		Caract_InstalacaoAprov;
	public static CBTabela_CaractInvestimento	CaractInvestimento;
	public static CBTabela_CaractInvestimento2	CaractInvestimento2;
	public static CBTabela_CaractInvestimento3	CaractInvestimento3;
	public static CBTabela_CaractOperacao11         CaractOperacao11;
	public static CBTabela_CaractIntervencoes       CaractIntervencoes;
	public static CBTabela_Caract3T                 Caract3T;
	public static CBTabela_PremioManutencao		PremioManutencao;
	public static CBTabela_PremioRendimento		PremioRendimento;
	public static CBRegisto_Premios			RegistoPremios;
	public static CBTabela_EstruturaFinanc       	EstruturaFinanc;
	public static CBTabela_elaboracao        	elab;
	public static CBRegisto_DescInd           	DescInd;
    	public static CBRegisto_Doc1     		Doc1;  
	public static CBRegisto_ElegProm	        ElegOperacao;

	// Para limitar os anos de investimentos
	static final int MAX_ANO_INV = 2014;

	// Controlo da edição

	static boolean dirty = false;
	public static void setDirty()    { dirty = true;  }
	public static void resetDirty()  { dirty = false; }

	//////////////////////////
	//	Constructor	//
	//////////////////////////

	public CBData()
	{
		tag = "AgroInd";

		Params 		= new CBRegisto_Params();
		Promotor	= new CBRegisto_Promotor();
		CaractOperacao	= new CBRegisto_CaractOpera();
		LocalInvestimentos
				= new CBTabela_LocalInvestimentos();

		CBData_Docs 	= new CBRegisto_Docs("Docs", "Docs", null);
		IntervencoesConfor
				= new CBRegisto_IntervencoesConfor();
		Intervencoes	= new CBRegisto_Intervencoes();

		Caract_Locais = new CBTabela_Locais();
		Caract_Especies = new CBTabela_Especies();
		Caract_Preparacao = new CBTabela_Preparacao();
		Caract_Instalacao = new CBTabela_Instalacao();
		Caract_InstalacaoAprov = new CBTabela_InstalacaoAprov();
		CaractInvestimento = new CBTabela_CaractInvestimento();
		CaractInvestimento2 = new CBTabela_CaractInvestimento2();
		CaractInvestimento3 = new CBTabela_CaractInvestimento3();
		CaractOperacao11= new CBTabela_CaractOperacao11();
		CaractIntervencoes= new CBTabela_CaractIntervencoes();
		Caract3T	= new CBTabela_Caract3T();
		PremioManutencao= new CBTabela_PremioManutencao();
		PremioRendimento= new CBTabela_PremioRendimento();
		RegistoPremios  = new CBRegisto_Premios();
		EstruturaFinanc = new CBTabela_EstruturaFinanc();	
		RegistoLocalizacao = new CBRegisto_Localizacao();	
		elab = new CBTabela_elaboracao();
		DescInd = new CBRegisto_DescInd();
		Doc1 = new CBRegisto_Doc1();
		ElegOperacao = new CBRegisto_ElegProm();

		// xml_parser is static, so the parser of the most recently constructed CBData is the one
		// in use.
		xml_parser = new XMLParser(this);
	}

	/////////////////
	//	Parser	//
	/////////////////

	static XMLParser xml_parser;

	static boolean
		reading_xml = false;

	// Parâmetros de configuração

	static void hconfig()
	{
		// These are the default candidate years, which the ano_cand_inicial and ano_cand_final
		// keys can override.
		CFLib.VLD_ANO_CAND.ano_inicial = 2007;
		CFLib.VLD_ANO_CAND.ano_final = 2014;

								/// BEGIN_PARAM ////
		componente = null;
		extensao = "zip";
		medida = null;
		ambito = "T";
		server = SERVER;
		atend = ATEND;
								/// END_PARAM ////
		aviso = null;
		cfg_param = null;
		reconfig = false;
		agrupamento = null;

		// Each key that is present overrides the default just set, and an absent key keeps it; a
		// non-numeric year makes Integer.parseInt throw NumberFormatException, which is not caught
		// here.
		if(CParseConfig.hconfig.get("ano_cand_inicial") != null)
			CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());

		if(CParseConfig.hconfig.get("ano_cand_final") != null)
			CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());

		if(CParseConfig.hconfig.get("componente") != null)
			componente = (String)CParseConfig.hconfig.get("componente");

		if(CParseConfig.hconfig.get("extensao") != null)
			extensao = (String)CParseConfig.hconfig.get("extensao");

		if(CParseConfig.hconfig.get("agrupamento") != null)
			agrupamento = (String)CParseConfig.hconfig.get("agrupamento");

		if(CParseConfig.hconfig.get("medida") != null)
			medida = (String)CParseConfig.hconfig.get("medida");

		if(CParseConfig.hconfig.get("aviso") != null)
			aviso = (String)CParseConfig.hconfig.get("aviso");

		if(CParseConfig.hconfig.get("server") != null)
			server = (String)CParseConfig.hconfig.get("server");

		if(CParseConfig.hconfig.get("atend") != null)
			atend = (String)CParseConfig.hconfig.get("atend");

		if(CParseConfig.hconfig.get("cfg_param") != null)
			cfg_param = (String)CParseConfig.hconfig.get("cfg_param");

		// The configured value is appended rather than assigned, so a setting of "AB" gives ambito
		// "TAB", and no_ambito then matches T, A or B.
		if(CParseConfig.hconfig.get("ambito") != null)
			ambito += (String)CParseConfig.hconfig.get("ambito");

		// reconfig becomes true only for the exact value "S"; "s" or "Sim" leave it false.
		if(CParseConfig.hconfig.get("reconfig") != null)
			reconfig = ((String)CParseConfig.hconfig.get("reconfig")).equals("S");

	}

	// Calcula os investimentos
	static void calcInvestimentos(boolean _iva)
	{
		double val;
		// Lists 0 to 2 hold dated amounts for type numbers 1 to 3, and list 3 holds interventions;
		// an elab row whose action ends in 4 also lands in list 3.
		Vector<Vector<DateInv>> _dataInv = new Vector<Vector<DateInv>>();
		_dataInv.add(new Vector<DateInv>());
		_dataInv.add(new Vector<DateInv>());
		_dataInv.add(new Vector<DateInv>());
		_dataInv.add(new Vector<DateInv>());	// Intervencoes

		double[] total233 = new double[5];
		total233[0] =
		total233[1] =
		total233[2] = 0;

		String sub;

		// The column name depends on whether the values include VAT; the operations table and the
		// elab table use different column names.
		String iva = _iva ? "t_civa" : "t_siva";

		// A row with an empty n_local, or whose local has no tipologia, is skipped entirely and
		// counts toward no list or total.
		for(int i = 0; i < CaractOperacao11.dados.size(); i++)
		{
			String local = CaractOperacao11.getColValue("n_local", i);
			if(local.equalsIgnoreCase(""))
			{
				continue;
			}

			String tipo = LocalInvestimentos.getTipologiaFromLocal(local);
			if(tipo.equalsIgnoreCase(""))
			{
				continue;
			}

			// sub is used as a number, so a sub of "2" sends the dated amount to list 1 and adds
			// it to total233[2].
			sub = CTabelas.LocalInv_Tipologia.lookup(0, tipo, 2);
			// The amount with VAT comes from the montante column, and the one without from
			// investimento.
			val = _lib.to_double(CaractOperacao11.getColValue(_iva ? "montante" : "investimento", i));

			if(!CaractOperacao11.getColValue("data", i).equals(""))
			{
				// Only the text before the first '-' of the date is kept with the amount, and an
				// undated row still counts in the totals.
				_dataInv.elementAt((int)_lib.to_double(sub)-1).add(new DateInv(CaractOperacao11.getColValue("data", i).split("-")[0], val));
			}

			if(!tipo.equals(""))
				total233[(int)_lib.to_double(sub)] += val;
		}

		for(int i = 0; i < CaractIntervencoes.dados.size(); i++)
		{
			// Every intervention row goes to list 3 and to total233[0], whatever its type.
			val = _lib.to_double(CaractIntervencoes.getColValue(iva, i));

			if(!CaractIntervencoes.getColValue("data", i).equals(""))
			{
				_dataInv.elementAt(3).add(new DateInv(CaractIntervencoes.getColValue("data", i).split("-")[0], val));
			}


			total233[0] += _lib.to_double(CaractIntervencoes.getColValue(iva, i));
		}

		iva = _iva ? "c_iva" : "s_iva";

		// O último carácter de accao_d indica o tipo de investimento
		for(int i = 0; i < elab.dados.size(); i++)
		{
			String tipo = elab.getColValue("accao_d", i);

			val = _lib.to_double(elab.getColValue(iva, i));

			if(!elab.getColValue("data_rel", i).equals("") && !tipo.equals(""))
			{
				// The last character of accao_d is a digit from 1 to 4 and picks the dated list at
				// index digit-1, while total233 below uses the digit itself as its index; a row with
				// no action has no list.
				_dataInv.elementAt((int)_lib.to_double(tipo.charAt(tipo.length()-1)+"")-1).add(
					new DateInv(elab.getColValue("data_rel", i).split("-")[0], val));
			}

			if(!tipo.equals(""))
				total233[(int)_lib.to_double(tipo.charAt(tipo.length()-1)+"")] += val;
		}

		// EstruturaFinanc gets list 0 as the 2331 values, list 1 as the 2332 values and list 3 as
		// the infrastructure values.
		EstruturaFinanc.clear233Vals();

		EstruturaFinanc.set2331Vals(_dataInv.elementAt(0));
		EstruturaFinanc.set2332Vals(_dataInv.elementAt(1));

		EstruturaFinanc.setInfraVals(_dataInv.elementAt(3));
	}

	static void extract()
	{
		// Field.get(null) reads each static value, and an exception on any one field is swallowed
		// so the loop goes on to the rest.
		Field[] fld = CBData.class.getDeclaredFields();
		for(int i=0; i<fld.length; i++)
		{
			try
			{
				Object sf = fld[i].get(null);
				if		(sf instanceof CBRegisto) ((CBRegisto)sf).extract();
			} catch(Exception e) {}
		}
	}

	static void clear()
	{
		// The header values go back to their empty state, with exportado set to "0" as after_open
		// also does.
		exportado = "0";
		T_subst = "";
		T = "";
		// isCleaning stays true while the pages clear themselves, and stop_editing runs first so
		// that no edit in progress is left open over data being cleared.
		isCleaning = true;
		stop_editing();
		for(int i = 0; i < fmeFrame.Load.size(); i++)
		{
			fmePagina f = fmeFrame.Load.elementAt(i);
			((Pagina_Base)f.frame).clear_page();
		}

		// A freshly cleared form counts as unedited.
		CBData.resetDirty();
		isCleaning = false;
	}

	static void before_open()
	{
		reading_xml = true;
	}

	static void after_open()
	{
		reading_xml = false;
		compara_vs();
		// A header with an empty exportado element is treated as "0".
		if(exportado.equals("")) exportado = "0";

		{
			Field[] fld = CBData.class.getDeclaredFields();
			for(int i=0; i<fld.length; i++)
			{
				try
				{
					Object sf = fld[i].get(null);
					if		(sf instanceof CBTabela)	((CBTabela)sf).after_open();
				} catch(Exception e) {}
			}
		}
		// Loading a file leaves the form marked unedited, even if a table's after_open changed it.
		CBData.resetDirty();
	};


	// Etiquetas especiais
		// PAGINA: indica página de abertura


	static void compara_vs()
	{
		// compareTo compares the strings character by character, so a file version of "5.02 de
		// ..." warns, while "10.0 de ..." does not, because '1' sorts before '5'.
		if(vs_lida.compareTo(vs) > 0)
		{
			String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior ("
				   		+ vs_lida + ") à do formulário (" + vs + ").\n"
				   		+ "Poderão ocorrer alguns problemas!";
			JOptionPane.showMessageDialog(null, msg, "Aviso",
			JOptionPane.WARNING_MESSAGE);
		}
	}

	public String xmlPrint()
	{
		// String concatenation turns a null medida, componente or agrupamento into the text
		// "null".
		String xml = "\n<Header>\n";
		xml += "<vs>" + vs + "</vs>\n";
		xml += "<medida>" + medida + "</medida>\n";
		xml += "<componente>" + componente + "</componente>\n";
		xml += "<agrupamento>" + agrupamento + "</agrupamento>\n";

		// The tag of the page open now is saved, and xmlValue reads it back into pagina.
		xml += "<pagina>" + fmeFrame.Paginas.getTag() + "</pagina>\n";
		xml += "<exportado>" + exportado + "</exportado>\n";
		xml += "<T_subst>" + T_subst + "</T_subst>\n";
		xml += "<T>" + T + "</T>\n";
		xml += "</Header>\n";
		return xml;
	}

	/**
	 * path is ignored, and only these five tags are taken; medida, componente and agrupamento are
	 * written by xmlPrint but come back from hconfig, not from the file.
	 */
	public void xmlValue(String path, String tag, String v)
	{
		if(tag.equals("vs"))
			vs_lida = v;
		if(tag.equals("pagina"))
			pagina = v;
		if(tag.equals("exportado"))
			exportado = v;
		if(tag.equals("T_subst"))
			T_subst = v;
		if(tag.equals("T"))
			T = v;

	}

	static void stop_editing()
	{
			Field[] fld = CBData.class.getDeclaredFields();
			for(int i=0; i<fld.length; i++)
			{
			try
			{
					Object sf = fld[i].get(null);
					if		(sf instanceof CBTabela)	((CBTabela)sf).stop_editing();
			} catch(Exception e) {}
			}
		// After the tables stop editing, any field editor still registered with
		// CHCampo_InputVerifier is cancelled.
		if(CHCampo_InputVerifier.editing != null)
			CHCampo_InputVerifier.editing.cancel_editing();
	}

	static boolean no_ambito(String ref)
	{
		// The result is true when any character of ref occurs in ambito, so with ambito "T" the
		// ref "AT" matches and an empty ref never does.
		for(int i = 0; i < ref.length(); i++)
			if(ambito.indexOf(ref.charAt(i)) >= 0)
				return true;
		return false;
	}

/////////////////////////////////////////////////////////////////////
//
//	CARTOGRAFIA
//
/////////////////////////////////////////////////////////////////////

	static void on_set_geo(CBTabela tab)
	{

		int n, m;
		n = tab.handler.j.getSelectedRow();
		m = tab.handler.j.getRowCount();

		// getSelectedRow returns -1 when no row is selected, and n >= m guards against a selection
		// past the last row.
		if(n == -1 || n >= m)
		{
			String msg = "Não seleccionou nenhuma linha na tabela!";
			JOptionPane.showMessageDialog(null, msg, "Cartografia", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		try
		{
			File folder = fmeMain.tempFile(fmeMain.entrada);
			String geo_dir = tab.getColValue("geo_dir", n);

			// A row marked "1" whose folder still exists offers removal and then returns whether
			// or not the user agrees, so new files need a second call.
			if(tab.getColValue("geo",n).equals("1") && new File(folder.getCanonicalPath() + File.separator + geo_dir).exists())
			{
				String msg = "Esta entrada tem os seguintes ficheiros:\n";

				// With an empty geo_dir the path is the entry folder itself, so its contents are
				// neither listed nor deleted.
				if(geo_dir.length() > 0)
				{
					File dir = new File(folder.getCanonicalPath() + File.separator + geo_dir);
					File[] list = dir.listFiles();
					for(int i = 0; i < list.length; i++)
					{
						msg += "-  " + list[i].getName() +"\n";
					}
				}

				msg += "Pretende removê-los?";

				Object yes_no[] = {"   Sim   ", "   Não   "};

				// "Não" is the default button, and YES_OPTION matches the first option, "Sim".
				if(JOptionPane.showOptionDialog(null, msg, "Confirmação", JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, yes_no, yes_no[1])
						== JOptionPane.YES_OPTION)
				{

					if(geo_dir.length() > 0)
					{
						delete_geo(geo_dir);
					}

					// Both columns are emptied and on_update is told, so the row no longer counts
					// as having cartography.
					tab.setColValue("geo", n, "");
					tab.setColValue("geo_dir", n, "");
					tab.on_update("geo", n, "", "");
					tab.handler.j.repaint();
				}

				return;
			}


			JFileChooser fc = new JFileChooser(fmeMain.GeoDir);
			fc.setDialogTitle("Seleccione com Ctrl TODOS os ficheiros relacionados");
			fc.addChoosableFileFilter(new GeoFileFilter());
			fc.setMultiSelectionEnabled(true);

			if(fc.showOpenDialog(fmeMain.frame) != JFileChooser.APPROVE_OPTION)
				return;


			// Position j in this array gives bit 2^j in v: dbf 1, prj 2, shp 4, shx 8, sbn 16, sbx
			// 32.
			String[] valid = {"dbf", "prj", "shp", "shx", "sbn", "sbx"};

			File source[] = fc.getSelectedFiles();

			// Cada extensão válida marca um bit em v
			int v, p, i, j;
			// The loop breaks on a missing file, a name with no dot or an unknown extension, which
			// leaves i below source.length; extensions are lowercased first, so "A.SHP" is
			// accepted.
			for(v = i = 0; i < source.length; i++)
			{
				if(!source[i].exists())
				{
					break;
				}

				p = source[i].getName().lastIndexOf('.');

				if(p == -1)
				{
					break;
				}

				String ext = source[i].getName().substring(p+1).toLowerCase();

				for(j = 0; j < valid.length; j++)
				{
					if(ext.equals(valid[j]))
					{
						break;
					}
				}

				if(j == valid.length)
					break;

				v |= (int)Math.pow(2,j);
			}
			// Only two selections pass: exactly dbf, prj, shp and shx (i 4, v 15), or those four
			// plus sbn and sbx (i 6, v 63); a.dbf, a.prj and two .shp files give v 7 and are
			// refused.
			if(!(i >= source.length && (i == 4 && v == 15 || i == 6 && v == 63)))
			{
				String msg = "Por favor seleccione com Ctrl TODOS os ficheiros\n"
					   + "relacionados, dos tipos esperados. Obrigado.";
				JOptionPane.showMessageDialog(null, msg, "Cartografia",
					JOptionPane.ERROR_MESSAGE);
				return;
			}

			// The chooser opens in this folder next time.
			fmeMain.GeoDir = source[0].getParentFile();

			if(!folder.exists())
			{
				folder.mkdir();
			}

			// The row's earlier folder, if any, is deleted before its replacement is made.
			if(geo_dir.length() > 0)
			{
				delete_geo(geo_dir);
			}

			// createTempFile reserves a unique "geo" name in the entry folder, and the file is
			// then deleted and recreated as a directory under that name; failing either step
			// raises IOException, which goes to the error dialog.
			File dir = File.createTempFile("geo", "", folder);

			if(!dir.delete())
			{
				throw new IOException();
			}

			if(!dir.mkdir())
			{
				throw new IOException();
			}

			String[] geo = new String[source.length];
			String nome = dir.getName();
			for(i = 0; i < source.length; i++)
			{
				geo[i] = source[i].getName();
				FileUtil.copyFile(source[i], new File(dir.getCanonicalPath() + File.separator + geo[i]));
			}

			// Only the folder name is stored in the row, relative to the entry folder.
			tab.setColValue("geo_dir", n, dir.getName());

			Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);

			if(cand.pasta == null)
			{
				cand.pasta = new Vector<>();
			}

			// The candidate records the folder name and the copied file names, which delete_geo
			// later matches on nome.
			cand.pasta.addElement(new GeoDir(nome, geo));
			tab.setColValue("geo", n, "1");
			tab.on_update("geo", n, "1", "");
			tab.handler.j.repaint();
		}
		catch(Exception e)
		{
			// Any failure after the row check, in copying or in folder handling, ends up here and
			// shows one error dialog.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Não foi possível copiar os ficheiros de cartografia.", "Cartografia",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

	static void delete_geo(String geo_dir)
	{
		if(geo_dir.length() == 0)
			return;

		// The folder is deleted by a path relative to the current entry before the candidate's
		// record of it is removed.
		fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		if(cand == null || cand.pasta == null)
		{
			return;
		}
		// Only the first GeoDir whose nome equals geo_dir is removed, and entries that are not
		// GeoDir are passed over.
		for(int n = 0; n < cand.pasta.size(); n++)
		{
			if(cand.pasta.elementAt(n) instanceof GeoDir)
			{
				GeoDir pasta = (GeoDir)cand.pasta.elementAt(n);
				if(pasta.nome.equals(geo_dir))
				{
					cand.pasta.remove(n);
					return;
				}
			}
		}
	}

	static void clear_geo(CBTabela tab)
	{
		if(fmeMain.TempFolder == null)
			return;

		if(fmeMain.entrada == null)
			return;

		for(int n = 0; n < tab.dados.size(); n++)
		{
		}
	}
}
