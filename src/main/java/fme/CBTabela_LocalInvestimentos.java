/*
 * Backs the table of investment locations shown on the PG6_LocalInvestimentos page, which holds
 * one row per location with polygon, concelho/freguesia, area, exploitation form and typology
 * columns. The constructor finds the page frame, defines 23 columns and sets up the cell editors.
 * Each cell edit goes through on_update, which keeps paired display and code columns in step, sets
 * flags in CBData.Doc1, copies the typology to rows with the same location number and then
 * renumbers the rows. onUpdateConcelho sums area per region and writes the largest region to
 * CBData.RegistoLocalizacao. The validation methods append messages to a CHValid_Grp that the
 * caller passes in or that they create.
 */
package fme;

import java.util.Iterator;
import java.util.Vector;

// --------------------------------------------------------------
// CBTabela_LocalInvestimentos
// --------------------------------------------------------------

class CBTabela_LocalInvestimentos extends CBTabela
{
  /**
   * Returns the same key that the constructor stores in tag and uses to look up the page frame.
   */
  @Override
  public String getPagina ( )
  {
    return "PG6_LocalInvestimentos";
  }

  /**
   * Page frame found in the constructor. clear and on_set_geo call it directly, so they rely on
   * the constructor having found the page.
   */
  Frame_PG6_LocalInvestimentos PAG = null;

  // --- classe p/ acumular a área por designação
  class myType
  {
    String	_nome = "";
    double      _area = 0.0;

    public
    myType( String nome, String area )
    {
      _nome = nome;
      _area = _lib.to_double ( area );
    }

    public String
    getName ( )
    {
      return ( _nome );
    }

    public String
    getArea ( )
    {
      return ( _lib.to_string ( _area ) );
    }

    /**
     * Adds the other entry's area, read back from its string form, to this total and returns the
     * new total as a string. For example, 2.5 plus 1.0 leaves _area at 3.5.
     */
    public String
    add ( myType m )
    {
      _area += _lib.to_double ( m.getArea ( ) );
      return ( _lib.to_string ( _area ) );
    }

    /**
     * Names must match exactly, case included, for two entries to fall into the same group.
     */
    boolean
    isEqual  ( myType m )
    {
      if ( m.getName ( ).equals ( _nome ) )
      {
        return ( true );
      }
      return ( false );
    }

    /**
     * The comparison is strict, so when two groups tie the one met first stays the largest.
     */
    boolean
    biggerThan ( myType t )
    {
      if ( _area > _lib.to_double ( t.getArea ( ) ) )
      {
        return ( true );
      }
      return ( false );
    }

  }

  CBTabela_LocalInvestimentos ( )
  {
    tag = "PG6_LocalInvestimentos";
    // The frame's static reference is set before PAG is null-checked, so it points here even when
    // the page is missing and the rest of the setup is skipped.
    PAG = (Frame_PG6_LocalInvestimentos)fmeFrame.Paginas.getPage ( tag );
    Frame_PG6_LocalInvestimentos.localInvestimentos = this;
    if ( PAG == null )
    {
      return;
    }
    // started becomes true only when the page frame exists and the columns are built.
    started = true;
    // Column indexes are fixed. setEnabledCulturaAgri relies on index 7, and on_update keeps the
    // pairs 2/4, 3/5 and 11/12 in step as display text and code.
    cols		= new CHTabColModel[23];
    ordCol		= 0;		// coluna com ordem (com "" quando vazio)

    // matriz de colunas.
    cols[0]	= new CHTabColModel ( "nrlocal"	  , "N.º do<br>Local"    , 3, false, true, CFLib.VLD_INT );   //0
    cols[1]	= new CHTabColModel ( "poligono"     , "Polígono"    , 3, true, true, null );   //1
    cols[2]	= new CHTabColModel ( "concelho_d"   , "Concelho"    , 3, true, true, null );   //2
    cols[3]	= new CHTabColModel ( "freguesia_d"  , "Freguesia"   , 3, true, true, null );    //3
    cols[4]	= new CHTabColModel ( "concelho"     , "Concelho"    , 3, true, false, null );   //4
    cols[5]	= new CHTabColModel ( "freguesia"    , "Freguesia"   , 3, true, false, null );    //5
    cols[6]	= new CHTabColModel ( "areainterv", "Área de Intervenção"   , 3, true, true, CFLib.VLD_VALOR_0 );   //6
    cols[7]	= new CHTabColModel ( "numerosartigo"    , "Números de Artigo"    , 3, true, true, null );  //7
    cols[8]	= new CHTabColModel ( "formaexploracao"     , "Forma de Exploração"  , 3, true, true, null );   //8
    cols[9]	= new CHTabColModel ( "reservaagricola"     , "Reserva<br>Agrícola"    , 3, true, true, null );    //9
    cols[10]	= new CHTabColModel ( "reservaecologica"     , "Reserva<br>Ecológia", 3, true, true,null );     //10
    cols[11]	= new CHTabColModel ( "tipo_invest_d"     , "Tipologia"    , 3, true, true, null );   //11
    cols[12]	= new CHTabColModel ( "tipo_invest"     , "Tipologia"    , 3, true, false, null );   //12
    cols[13]	= new CHTabColModel ( "prof"     , "PROF"    , 3, true, false, null );   //13
    cols[14]	= new CHTabColModel ( "subreg_prof"     , "Sub-região PROF"    , 3, true, false, null );   //14
    cols[15]	= new CHTabColModel ( "zona_c"     , "Zona<br>Condicionada"    , 3, true, false, null );   //15
    cols[16]	= new CHTabColModel ( "zona_e"     , "Zona<br>Especial"    , 3, true, false, null );   //16
    cols[17]	= new CHTabColModel ( "ren"     , "REN"    , 3, true, false, null );   //17
    cols[18]	= new CHTabColModel ( "area_proteg"     , "Área<br>Protegida"    , 3, true, false, null );   //18
    cols[19]	= new CHTabColModel ( "form_explora_c"     , "Forma de Exploração"    , 3, true, false, null );   //19
    cols[20]	= new CHTabColModel ( "nr_pred"     , "N.º do<br>Prédio"    , 3, false, false, null );   //20
    cols[21]	= new CHTabColModel ( "geo"     , "Carto-<br>grafia"    , 3, false, true, null );   //21
    cols[22]	= new CHTabColModel ( "geo_dir"     , "Pasta da cartografia"    , 3, false, false, null );   //22

    // inicializar armazém de dados
    init_dados ( 12 );

    // inicializar handler
    init_handler ( PAG.getJTable_Tip ( ) );

    // Gives the table a reference back to this object. setEnabledCulturaAgri reaches the column
    // models through this link.
    PAG.getJTable_Tip ( ).tab = this;
    PAG.getJTable_Tip().setName("localinv_Tabela");
    PAG.getJTable_Tip ( ).addKeyListener ( new TableKeyListener ( this ) );

    // inicializar geometria da tabela
    handler.width = PAG.getJScrollPane ( ).getWidth ( ) - 21;
    // Only the columns named in these calls get an editor set up here. Columns 4, 5, 12–20 and 22
    // are left as they are.
    handler.set_col_text ( 0, 0.20, "C" );
    handler.set_col_text ( 1, 0.54, "C" );
    handler.set_col_comboS( 2, 0.4, "L", CTabelas.Concelhos_2, 1, 180 );
    // FreguesiasF1_2 is the same table that _filter_populate_freguesias filters by the row's
    // concelho before filling the combo.
    handler.set_col_comboF( 3, 0.4, "L", CTabelas.FreguesiasF1_2, 1, 230 );
    handler.set_col_text ( 6, 0.27, "C" );
    handler.set_col_text ( 7, 0.50, "L" );
    handler.set_col_comboS( 8, 0.4, "L", CTabelas.FormExploracao, 1, 180 );
    handler.set_col_check ( 9, 0.20 );
    handler.set_col_check ( 10, 0.20 );
    // LocalInv_TipologiaF1 is the table that _filter_populate_tipologia filters before filling the
    // combo.
    handler.set_col_comboF( 11, 0.6, "L", CTabelas.LocalInv_TipologiaF1, 1, 400 );
    handler.set_col_check ( 21, 0.20 );
  }

	// -----------------------------------------------------
	// CBTabela_LocalInvestimentos::getTipologiaFromLocal
	// -----------------------------------------------------

	String
	getTipologiaFromLocal(String l)
	{
		// Returns the code for the first row that has location number l and a non-empty
		// tipo_invest_d. The code comes from looking up the display text in column 1 of
		// LocalInv_Tipologia and returning column 0. Rows with that number but an empty typology
		// are passed over. If no row qualifies, the result is an empty string.
		String	v = new String("");
		for(int i=0; i< dados.size(); i++)
		{
			{
				if(this.getColValue("nrlocal", i).equals(l))
				{
					if(!this.getColValue("tipo_invest_d", i).equals(""))
					{
						return (CTabelas.LocalInv_Tipologia.lookup(1,this.getColValue("tipo_invest_d", i), 0));
					}
				}
			}
		}
		return v;
	}

  @Override
  void numerar ( )
  {
    // Keeps the old and new numbers side by side, index for index, so update_key can rewrite
    // references held elsewhere.
    String[]  velho = new String[dados.size ( )];	// sequência anterior
    String[]  novo = new String[dados.size ( )];	// sequência posterior
    int             n = 0;					// contador da nova numeração
    for ( int i = 0; i < dados.size ( ); i++ )
    {
      velho[i] = dados.elementAt ( i )[ordCol];
      // Only non-empty rows get numbers, counting up from 1, and empty rows get "". For example,
      // old numbers 1, (empty row), 3 become 1, "", 2.
      novo[i] = isRowEmpty ( i ) ? "" : Integer.toString ( ++n );
      dados.elementAt ( i )[ordCol] = novo[i];
    }

    CTabelas.EstabAgr.refresh ( );
    // Rewrites matching n_local values in CaractOperacao11's cboEstabs from velho to novo, with
    // EstabAgr refreshed just before.
    update_key (
                 CBData.CaractOperacao11,
                 CBData.CaractOperacao11.cboEstabs,
                 CTabelas.EstabAgr,
                 0,
                 "n_local",
                 null, velho, novo );

    // Repaints the table so the new numbers show.
    handler.j.repaint ( );
  }



  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::onUpdateConcelho
  // -----------------------------------------------------

  void
  onUpdateConcelho ( )
  {
    // Groups rows by the value in column 5 of the Concelhos_2 row that matches the row's
    // concelho_d, and sums areainterv per group.
    Vector<myType>drap = new Vector<myType>( );
    double          area = 0.0;
    int             pos = -1;
    myType          m = null;
    String          d;

    for ( int i = 0; i < dados.size ( ); i++ )
    {
      d = CTabelas.Concelhos_2.lookup ( 1, this.getColValue ( "concelho_d", i ), 5 );
      m = new myType ( d, this.getColValue ( "areainterv", i ) );
      if ( drap.isEmpty ( ) )
      {
        drap.add ( m );
      }
      else
      {
        pos = isIn ( m, drap );
        if ( pos != -1 )
        {
          drap.elementAt ( pos ).add ( m );
        }
        else
        {
          drap.add ( m );
        }
      }
    }


    //  Tratar NUTS2
    if ( ! ( drap.isEmpty ( ) ) )
    {
      // Picks the group with the largest total area, keeping the earlier group on a tie. For
      // example, rows A:10, B:5, A:3 give A=13 and B=5, so A wins.
      myType big = drap.firstElement ( );
      for ( myType t : drap )
      {
        if ( t.biggerThan ( big ) )
        {
          big = t;
        }
      }


      // Writes to the localisation record only when that record has been started. The groups are
      // still computed either way.
      if ( CBData.RegistoLocalizacao.started )
      {
        CBData.RegistoLocalizacao.getByName ( "nuts2" ).setStringValue ( CTabelas.NUTS2.getDesign ( big.getName ( ) ) );
      }

    }


    Vector<myType>nuts = new Vector<myType>( );
    pos = -1;
    m = null;
    for ( int i = 0; i < dados.size ( ); i++ )
    {
      // Second pass with the same grouping, this time keyed by column 2 of the Concelhos_2 row.
      // The winner goes through NUTS3.getDesign into nuts3.
      d = CTabelas.Concelhos_2.lookup ( 1, this.getColValue ( "concelho_d", i ), 2 );
      m = new myType ( d, this.getColValue ( "areainterv", i ) );
      if ( nuts.isEmpty ( ) )
      {
        nuts.add ( m );
      }
      else
      {
        pos = isIn ( m, nuts );
        if ( pos != -1 )
        {
          nuts.elementAt ( pos ).add ( m );
        }
        else
        {
          nuts.add ( m );
        }
      }
    }




    //  Tratar NUTS3
    if ( ! ( nuts.isEmpty ( ) ) )
    {
      myType big = nuts.firstElement ( );
      for ( myType t : nuts )
      {
        if ( t.biggerThan ( big ) )
        {
          big = t;
        }
      }


      if ( CBData.RegistoLocalizacao.started )
      {
        CBData.RegistoLocalizacao.getByName ( "nuts3" ).setStringValue ( CTabelas.NUTS3.getDesign ( big.getName ( ) ) );
      }


    }



    Vector<myType>prof = new Vector<myType>( );
    pos = -1;
    m = null;
    for ( int i = 0; i < dados.size ( ); i++ )
    {
      // Third pass keyed by the raw prof cell. Rows with an empty prof form their own group and
      // can win.
      d = this.getColValue ( "prof", i );
      m = new myType ( d, this.getColValue ( "areainterv", i ) );
      if ( prof.isEmpty ( ) )
      {
        prof.add ( m );
      }
      else
      {
        pos = isIn ( m, prof );
        if ( pos != -1 )
        {
          prof.elementAt ( pos ).add ( m );
        }
        else
        {
          prof.add ( m );
        }
      }
    }

    if ( !(prof.isEmpty ( ) ) )
    {
      myType big = prof.firstElement ( );
      for ( myType t : prof )
      {
        if ( t.biggerThan ( big ) )
        {
          big = t;
        }
      }
      //  Tratar PROF
      if ( CBData.RegistoLocalizacao.started )
      {
        // The winning prof value is stored as it is, with no table lookup, unlike nuts2 and nuts3.
        CBData.RegistoLocalizacao.getByName ( "prof" ).setStringValue ( big.getName ( ) );
      }
    }
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::isIn
  // -----------------------------------------------------

  int
  isIn ( myType t, Vector<myType>v )
  {
    // Linear search that returns the index of the first entry whose name equals t's name, or -1 if
    // none does.
    int count = 0;
    for ( myType type : v )
    {
      if ( t.isEqual ( type ) )
      {
        return ( count );
      }
      count++;
    }
    return ( -1 );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::_filter_populate_tipologia
  // -----------------------------------------------------


  void
  _filter_populate_tipologia ( SteppedComboBox cboFiltered, int row )
  {
    String tipologia_d = this.getColValue ( "tipo_invest_d", row );
      // A filter is built only when at least one of these seven fields in RegistoLocalizacao is
      // filled. Otherwise the filter is cleared.
      if (
    !CBData.RegistoLocalizacao.getByName ( "subaccao_op2" ).isEmpty ( ) ||
      !CBData.RegistoLocalizacao.getByName ( "subaccao_op3" ).isEmpty ( ) ||
    !CBData.RegistoLocalizacao.getByName ( "subaccao_op4" ).isEmpty ( ) ||
    !CBData.RegistoLocalizacao.getByName ( "florAgro" ).isEmpty ( ) ||
    !CBData.RegistoLocalizacao.getByName ( "florAban" ).isEmpty ( ) ||
    !CBData.RegistoLocalizacao.getByName ( "florFlor" ).isEmpty ( ) ||
    !CBData.RegistoLocalizacao.getByName ( "agroFlor" ).isEmpty ( )
    )
    {
      String sub = "";
      for ( int i = 0; i < dados.size ( ); i++ )
      {
        if ( (i !=row) && this.getColValue ( "nrlocal", i ).equals ( this.getColValue ( "nrlocal", row ) ) )
        {
          if ( !this.getColValue ( "tipo_invest", i ).equals ( "" ) )
          {
            sub = CTabelas.LocalInv_Tipologia.lookup ( 0, this.getColValue ( "tipo_invest", i ), 2 );
          }
        }
      }

      // um dígito por opção assinalada, lido da direita p/ a esquerda
      long filter = 0;
      // Each filled field sets one decimal digit, from tens up to tens of millions. The units
      // digit is always 0.
      if (!CBData.RegistoLocalizacao.getByName ( "subaccao_op2" ).isEmpty ( ) ){
        filter += 10;
      }
      if (!CBData.RegistoLocalizacao.getByName ( "subaccao_op3" ).isEmpty ( ) ){
        filter += 100;
      }
      if (!CBData.RegistoLocalizacao.getByName ( "subaccao_op4" ).isEmpty ( ) ){
        filter += 1000;
      }
      if (!CBData.RegistoLocalizacao.getByName ( "florAgro" ).isEmpty ( ) ) {
        filter += 10000;
      }
      if (!CBData.RegistoLocalizacao.getByName ( "florAban" ).isEmpty ( ) ) {
        filter += 100000;
      }
      if (!CBData.RegistoLocalizacao.getByName ( "florFlor" ).isEmpty ( ) ) {
        filter += 1000000;
      }
      if (!CBData.RegistoLocalizacao.getByName ( "agroFlor" ).isEmpty ( ) ) {
        filter += 10000000;
      }

      StringBuilder sb = new StringBuilder();
      sb.append(filter);
      while (sb.length() < 8) sb.insert(0, "0");
      // The padded string is applied to column 3 of LocalInv_TipologiaF1.
      CTabelas.LocalInv_TipologiaF1.set_filterProd ( 3, sb.toString() );
    }
    else
    {
      CTabelas.LocalInv_TipologiaF1.clear_filter ( );
    }
    // Fills the combo from the table as now filtered, passing the row's current typology text.
    CTabelas.LocalInv_TipologiaF1._populateComboBox ( cboFiltered, tipologia_d );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::_filter_populate_freguesias
  // -----------------------------------------------------


  void
  _filter_populate_freguesias ( SteppedComboBox c, int row )
  {
    String freguesia = this.getColValue ( "freguesia_d", row );
    // Maps the displayed concelho to its code through Concelhos, looking up column 1 and returning
    // column 0.
    String concelho = CTabelas.Concelhos.lookup ( 1, this.getColValue ( "concelho_d", row ), 0 );
    // With no code, the freguesia combo is cleared. Otherwise the freguesias are filtered on
    // column 2 by that code.
    if ( concelho.length ( ) == 0 )
    {
      CTabelas.FreguesiasF1_2.clear_combo ( );
    }
    else
    {
      CTabelas.FreguesiasF1_2.set_filter ( 2, concelho );
    }
    // The combo is filled using the row's current freguesia_d.
    CTabelas.FreguesiasF1_2._populateComboBox ( c, freguesia );
  }

  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::_filter_populate_subregiao
  // -----------------------------------------------------
  void
  _filter_populate_subregiao ( SteppedComboBox c, int row )
  {
    String subreg = this.getColValue ( "subreg_prof", row );
    // Same pattern as for freguesias: the PROF code from column 2 filters LocalInv_SubRegF1 on its
    // column 2, and an empty code clears the combo.
    String prof = CTabelas.PROF.lookup ( 1, this.getColValue ( "prof", row ), 2 );
    if ( prof.length ( ) == 0 )
    {
      CTabelas.LocalInv_SubRegF1.clear_combo ( );
    }
    else
    {
      CTabelas.LocalInv_SubRegF1.set_filter ( 2, prof );
    }
    CTabelas.LocalInv_SubRegF1._populateComboBox ( c, subreg );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::setEnabledCulturaAgri
  // -----------------------------------------------------

  public void
  setEnabledCulturaAgri ( boolean state )
  {
    // Switches whether column 7 (numerosartigo) can be edited, reaching the column models through
    // the table's link back to this object.
    handler.j.tab.cols[7].editable = state;
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::on_del_row
  // -----------------------------------------------------


  @Override
  boolean
  on_del_row ( )
  {
    // Nothing is renumbered when the base class refuses the deletion.
    if ( !super.on_del_row ( ) )
    {
      return ( false );
    }
    // After a row is removed, the per-location counters in nr_pred are recomputed.
    this.numerarPredio ( );
    this.analisar ( );
    return ( true );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::on_up_row
  // -----------------------------------------------------


  @Override
  boolean
  on_up_row ( )
  {
    if ( !super.on_up_row ( ) )
    {
      return ( false );
    }
    // Moving a row changes the table order, and nr_pred depends on that order, so the counters are
    // recomputed.
    this.numerarPredio ( );
    return ( true );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::on_copy_row
  // -----------------------------------------------------


  @Override
  boolean
  on_copy_row ( )
  {
    if ( !super.on_copy_row ( ) )
    {
      return ( false );
    }
    // The copied row adds another row for its location, so the counters are recomputed.
    this.numerarPredio ( );
    return ( true );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::on_set_geo
  // -----------------------------------------------------


  void
  on_set_geo ( )
  {
    CBData.on_set_geo ( this );
    // Rechecks the page's enabled state after the cartography change.
    PAG.enable_PromLocal ( );
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::clear
  // -----------------------------------------------------


  @Override
  public void
  clear ( )
  {
    super.clear ( );
    // Rechecks the page's enabled state once the rows are cleared.
    PAG.enable_PromLocal ( );
  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::numerarPredio
  // -----------------------------------------------


  private void
  numerarPredio ( )
  {
    // Makes one counter per location number, from 1 up to the largest nrlocal. loc[k-1] holds the
    // count for location k.
    int[] loc = new int[(int)this.getMax ( "nrlocal" )];
    int             local = 0;
    for ( int i = 0; i < dados.size ( ); i++ )
    {
      // Rows whose location number is not above 0 are skipped, and their nr_pred is left
      // unchanged.
      local = (int)_lib.to_double ( this.getColValue ( "nrlocal", i ) );
      if ( local > 0 )
      {
        // Numbers the rows of each location in table order. For example, nrlocal 1, 2, 1 gives
        // nr_pred 1, 1, 2.
        this.setColValue ( "nr_pred", i, _lib.to_string ( ++loc[local - 1] ) );
      }
    }
  }


  // -----------------------------------------------------
  // CBTabela_LocalInvestimentos::analisar
  // -----------------------------------------------------


  private void
  analisar ( )
  {
  }

  @Override
  void on_update ( String colname, int nRow, String v, String x )
  {
    // Only the edited row is read, so the latest edit alone decides doc_1060: "1" if either zone
    // cell in that row is "1", otherwise "0".
    if ( colname.equalsIgnoreCase ( "zona_c" ) || colname.equalsIgnoreCase ( "zona_e" ) )
    {
      if ( getColValue ( "zona_c", nRow ).equalsIgnoreCase ( "1" ) || getColValue ( "zona_e", nRow ).equalsIgnoreCase ( "1" ) )
      {
        CBData.Doc1.getByName ( "doc_1060" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1060" ).setStringValue ( "0" );
      }
    }

    // doc_1061 follows the ren cell of the edited row alone.
    if ( colname.equalsIgnoreCase ( "ren" ) )
    {
      if ( getColValue ( "ren", nRow ).equalsIgnoreCase ( "1" ) )
      {
        CBData.Doc1.getByName ( "doc_1061" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1061" ).setStringValue ( "0" );
      }
    }
    // doc_1059 follows the area_proteg cell of the edited row alone.
    if ( colname.equalsIgnoreCase ( "area_proteg" ) )
    {
      if ( getColValue ( "area_proteg", nRow ).equalsIgnoreCase ( "1" ) )
      {
        CBData.Doc1.getByName ( "doc_1059" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1059" ).setStringValue ( "0" );
      }
    }
    if ( colname.equalsIgnoreCase ( "formaexploracao" ) )
    {
      if ( !v.equalsIgnoreCase ( "" ) )
      {
        // Stores the code for the chosen exploitation form, taken from column 0 of the
        // FormExploracao row whose column 1 matches v.
        setColValue ( "form_explora_c", nRow, CTabelas.FormExploracao.lookup ( 1, v, 0 ) );
      }
      else
      {
        setColValue ( "form_explora_c", nRow, "" );
      }
      boolean found1 = false;
      boolean found2 = false;
      boolean found3 = false;
      boolean found4 = false;
      boolean found5 = false;
      boolean found6 = false;
      boolean found7 = false;
      // Scans every row, not just the edited one, so each code found anywhere in the table turns
      // its group of document flags on.
      for ( int i = 0; i < dados.size ( ); i++ )
      {
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "01" ) )
        {
          found1 = true;
        }
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "02" ) )
        {
          found2 = true;
        }
        // The flag numbers do not follow the code order: found3 is code 06, found4 is 05, found6
        // is 03 and found7 is 04.
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "06" ) )
        {
          found3 = true;
        }
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "05" ) )
        {
          found4 = true;
        }
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "07" ) )
        {
          found5 = true;
        }
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "03" ) )
        {
          found6 = true;
        }
        if ( getColValue ( "form_explora_c", i ).equalsIgnoreCase ( "04" ) )
        {
          found7 = true;
        }
      }

      // Each flag group is fully rewritten on every exploitation-form edit, so the flags always
      // match the codes now in the table.
      if ( found1 )
      {
        CBData.Doc1.getByName ( "doc_1005" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1010" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1011" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1012" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1013" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1014" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1015" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1017" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1005" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1010" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1011" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1012" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1013" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1014" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1015" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1017" ).setStringValue ( "0" );
      }
      if ( found2 )
      {
        CBData.Doc1.getByName ( "doc_1019" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1020" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1019" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1020" ).setStringValue ( "0" );
      }
      if ( found3 )
      {
        CBData.Doc1.getByName ( "doc_1022" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1023" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1022" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1023" ).setStringValue ( "0" );
      }

      if ( found4 )
      {
        CBData.Doc1.getByName ( "doc_1025" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1026" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1025" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1026" ).setStringValue ( "0" );
      }
      if ( found5 )
      {
        CBData.Doc1.getByName ( "doc_1028" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1029" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1028" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1029" ).setStringValue ( "0" );
      }
      if ( found6 )
      {
        CBData.Doc1.getByName ( "doc_1041" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1042" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1043" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1045" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1046" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1048" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1049" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1051" ).setStringValue ( "1" );
        CBData.Doc1.getByName ( "doc_1052" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1041" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1042" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1043" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1045" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1046" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1048" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1049" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1051" ).setStringValue ( "0" );
        CBData.Doc1.getByName ( "doc_1052" ).setStringValue ( "0" );
      }

      // doc_1054 is set when code 04 is present, or when code 02 is present and the Promotor's
      // tipologia is "005".
      if ( found7 || ( found2 && CBData.Promotor.getByName ( "tipologia" ).v.equalsIgnoreCase ( "005" ) ) )
      {
        CBData.Doc1.getByName ( "doc_1054" ).setStringValue ( "1" );
      }
      else
      {
        CBData.Doc1.getByName ( "doc_1054" ).setStringValue ( "0" );
      }

    }


    if ( colname.equalsIgnoreCase ( "nrlocal" ) )
    {
    }

    // While XML is being read, the concelho code is not derived and the freguesia cells are left
    // alone.
    if ( colname.equals ( "concelho_d" ) && !CBData.reading_xml )
    {//se actualiza a coluna 2 actualizar a 4( uma representa o simbolo a outra o codigo para verificaçao do campo)
      String concelho = CTabelas.Concelhos_2.lookup ( 1, v, 0 );
      // The freguesia pair is cleared only when the concelho code actually changes, because the
      // old freguesia may not belong to the new concelho.
      if ( !concelho.equals ( getColValue ( "concelho", nRow ) ) )
      {
        setColValue ( "concelho", nRow, concelho );
        setColValue ( "freguesia_d", nRow, "" );
        setColValue ( "freguesia", nRow, "" );
      }
    }

    // Runs during XML reads as well, so a loaded freguesia code fills in its display text from
    // column 1 of Freguesias_2.
    if ( colname.equals ( "freguesia" ) )
    {//se actualiza a coluna 5 devemos actualizar a 3( uma representa o simbolo a outra o codigo para verificaçao do campo)
      String freguesia_d = CTabelas.Freguesias_2.lookup (
                                                          0, v, 1 );
      setColValue ( "freguesia_d", nRow, freguesia_d );
    }

    // Maps the chosen freguesia text back to its code through FreguesiasF1_2, except while XML is
    // being read.
    if ( colname.equals ( "freguesia_d" ) && !CBData.reading_xml )
    {//se actualiza a coluna 3 devemos actualizar a 5( uma representa o simbolo a outra o codigo para verificaçao do campo)
      String freguesia = CTabelas.FreguesiasF1_2.lookup (
                                                          1, v, 0 );
      setColValue ( "freguesia", nRow, freguesia );
    }


    if ( colname.equalsIgnoreCase ( "formaexploracao" ) )
    {
      v.equalsIgnoreCase ( "Conta Própria" );
    }

    if ( colname.equals ( "tipo_invest_d" ) )
    {
      // The typology code is stored for the edited row first. The loop below then copies both the
      // text and the code to every row with the same non-empty nrlocal.
      String tipologia = CTabelas.LocalInv_Tipologia.lookup ( 1, v, 0 );
      setColValue ( "tipo_invest", nRow, tipologia );
      this.analisarTipo ( );
      //propagar para todas colunas com o valor na nrlocal igual
      String loc = this.getColValue ( "nrlocal", nRow );
      for ( int i = 0; i < dados.size ( ); i++ )
      {
        // Rows without a location number are never changed. If the edited row has none, only that
        // row keeps the new typology.
        if ( !getColValue ( "nrlocal", i ).equals ( "" ) )
        {
          if ( getColValue ( "nrlocal", i ).equals ( loc ) )
          {
            setColValue ( "tipo_invest_d", i, v );
            setColValue ( "tipo_invest", i, tipologia );
          }
        }
      }
    }

    if ( colname.equals ( "geo_dir" ) )
    {
      // geo is "1" when a cartography folder is set and empty otherwise.
      setColValue ( "geo", nRow, v.length ( ) == 0 ? "" : "1" );
    }
    // Renumbering runs after every edit, whichever column changed.
    this.numerar ( );

  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::analisarTipo
  // -----------------------------------------------


  private void
  analisarTipo ( )
  {
    //1-Reconversão
    //3-Beneficiacao
    //5-Instalacao
    //"01","03","05"
    boolean isBeneficiacao = false;
    boolean isReconversao = false;
    boolean isInstalacao = false;
    String code;
    if ( !this.isEmpty ( ) )
    {
      for ( int i = 0; i < dados.size ( ); i++ )
      {
        if ( !this.isRowEmpty ( i ) && !this.isColEmpty ( "tipo_invest_d" ) )
        {
          code = this.getColValue ( "tipo_invest", i );
          if ( code.equals ( "03" ) )
          {
            isBeneficiacao = true;
          }
          else if ( code.equals ( "01" ) )
          {
            isReconversao = true;
          }
          else if ( code.equals ( "05" ) )
          {
            isInstalacao = true;
          }
        }
      }
    }
  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::countParcelario
  // -----------------------------------------------


  public int
  countParcelario ( String parc )
  {
    // Counts the rows whose polygon equals parc exactly. A row counts itself, so validar treats
    // more than one match as a repeat.
    int             num = 0;
    for ( int i = 0; i < dados.size ( ); i++ )
    {
      if ( this.getColValue ( "poligono", i ).equals ( parc ) )
      {
        num++;
      }
    }
    return ( num );
  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::exists
  // -----------------------------------------------


  private boolean
  exists ( Vector<String>v, String s )
  {
    // Returns true if any element of v equals s.
    Iterator iterator = v.iterator ( );
    while ( iterator.hasNext ( ) )
    {
      String str = (String)iterator.next ( );
      if ( str.equals ( s ) )
      {
        return ( true );
      }
    }
    return ( false );
  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::validarFreg
  // -----------------------------------------------


  CHValid_Grp
  validarFreg ( CHValid_Grp err_list )
  {
    // Ends cell editing before reading the rows.
    handler.stop_editing ( );

    if ( err_list == null )
    {
      err_list = new CHValid_Grp ( this, "Freguesia" );
    }

    for ( int i = 0; i < dados.size ( ); i++ )
    {
      String conc = this.getColValue ( "concelho", i );
      String freg = this.getColValue ( "freguesia", i );
      String freg_d = this.getColValue ( "freguesia_d", i );
      // Only rows with a location number are checked.
      if ( !this.getColValue ( "nrlocal", i ).isEmpty ( ) )
      {
        if ( !freg.equalsIgnoreCase ( "" ) )
        {
          // Takes the first four characters of the freguesia code and expects them to equal the
          // concelho code. For example, freguesia "ABCD12" fits concelho "ABCD". This assumes the
          // code has at least four characters.
          String freg1 = freg.substring ( 0, 4 );
          if ( !freg1.equalsIgnoreCase (
                                         conc ) )
          {
            err_list.add_msg (
                               new CHValid_Msg (
                                                 "error", "Linha " + ( i + 1 ) +
              ": Freguesia não corresponde ao Concelho seleccionado." ) );
          }

        }
        // A freguesia shown without a code is reported with the same message as a mismatch.
        if ( !freg_d.equals ( "" ) && freg.equals ( "" ) )
        {
          err_list.add_msg (
                             new CHValid_Msg (
                                               "error", "Linha " + ( i + 1 ) +
          ": Freguesia não corresponde ao Concelho seleccionado." ) );
        }
      }


    }
    return ( err_list );
  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::validar
  // -----------------------------------------------

  CHValid_Grp
  validar ( CHValid_Grp err_list )
  {

    handler.stop_editing ( );
    if ( err_list == null )
    {
      err_list = new CHValid_Grp ( this, "Localização de Investimentos" );
    }
    // An empty table adds a "Lista vazia" message, and the row checks still run.
    if ( this.isEmpty ( ) )
    {
      err_list.add_msg ( new CHValid_Msg ( "PG6_LocalInvestimentos", "Lista vazia" ) );
    }
    for ( int i = 0; i < dados.size ( ); i++ )
    {
      String mask = getMask ( i );
      // Each row's completeness is checked against getMask, and every missing field becomes its
      // own message.
      TabError[] e = isIncompletAll ( i, mask );
      for ( int ii = 0; ( e != null ) && ( ii < e.length ); ii++ )
      {
        err_list.add_msg ( new CHValid_Msg ( e[ii] ) );
      }
      // A filled polygon must be exactly 13 digits starting with 9, for example 9123456789012.
      if ( !this.isRowEmpty ( i ) && !this.getColValue ( "poligono", i ).isEmpty ( ) && !this.getColValue ( "poligono", i ).matches ( "9\\d{12}" ) )
      {
        err_list.add_msg (
                           new CHValid_Msg ( "poligono", 'E', "Linha " + ( i + 1 ) +
          ": Formato do Polígono incorrecto, deve ter 13 dígitos e o primeiro ser 9",
          i, getColIndex ( "poligono" ) ) );

      }
      // Each row of a repeated polygon gets its own message, so two rows sharing a polygon produce
      // two messages.
      if ( countParcelario ( this.getColValue ( "poligono", i ) ) > 1 && !this.getColValue ( "poligono", i ).isEmpty ( ) )
      {
        err_list.add_msg ( new CHValid_Msg ( "poligono", "Linha " + ( i + 1 ) + ": Polígono repetido" ) );
      }

      if ( !this.isRowEmpty ( i ) && !this.getColValue ( "nrlocal", i ).isEmpty ( ) && !this.getColValue ( "concelho_d", i ).isEmpty ( ) )
      {
        // Looking up concelho_d in column 1 and returning column 1 gives back the same text only
        // when that concelho is in Concelhos_2. A difference means the choice is not in that
        // table.
        String concelho1 = CTabelas.Concelhos_2.lookup ( 1, this.getColValue ( "concelho_d", i ), 1 );
        if ( !concelho1.equals ( this.getColValue ( "concelho_d", i ) ) )
        {
          err_list.add_msg (
                             new CHValid_Msg (
                                               new TabError ( i, getColIndex ( "nrlocal" ), this ),
                                               "Linha %L: Concelho - Concelho selecionado não se aplica a esta Medida" ) );
        }
      }
    }


    return ( err_list );
  }


  // -----------------------------------------------
  // CBTabela_LocalInvestimentos::getMask
  // -----------------------------------------------


  private String getMask ( int nRow )
  {

    // The mask is the same for every row, since nRow is unused: nine 'R' characters followed by 21
    // dashes, 30 characters in all.
    StringBuffer mask = new StringBuffer ( "RRRRRRRRR--" );

    mask.append (
                  "-------------------" );

    return ( mask.toString ( ) );
  }


}
