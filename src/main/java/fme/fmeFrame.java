/*
 * Builds the main window and drives the candidature's life cycle. The constructor reads the
 * configuration files, builds each page class by reflection, and shows a page on the right
 * whenever its entry is picked in the list; built pages are kept in Load and the visible ones in
 * Paginas.lista. The menus call new, open, save, print, validate and submit, all working on the
 * static CBData and the temporary folder from fmeMain. Saving writes the XML into that folder and
 * zips the whole folder; opening checks the root element, then unzips and parses. Submitting
 * validates every visible page, sends a temporary copy and stores the entry number returned.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Janela principal: a lista das páginas visíveis à esquerda, a página actual à direita e os
 * menus das operações sobre a candidatura.
 */
public class fmeFrame extends JFrame
{
	private static final long serialVersionUID = 1L;

	static Font letra = new Font("Dialog", Font.PLAIN, 11);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 12);
	static Font letra_pequena = new Font("Dialog", Font.PLAIN, 10);
	static Font letra_grande = new Font("Dialog", Font.BOLD, 14);

	static Border bordo_gravado = BorderFactory.createEtchedBorder();
	static Border bordo_simples = BorderFactory.createLineBorder(Color.black, 1);
	static Border bordo_cinzento = BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1);
	static Border bordo_vazio = BorderFactory.createEmptyBorder(0, 0, 0, 0);

	static ImageIcon apagarLinha = icone("apagarLinha.png");
	static ImageIcon inserirLinha = icone("inserirLinha.png");
	static ImageIcon novaLinha = icone("novaLinha.png");
	static ImageIcon subirLinha = icone("subirLinha.png");
	static ImageIcon copiarLinha = icone("copiarLinha.png");
	static ImageIcon copyPastExcel = icone("copyPastExcel.png");

	static Color rosa_cinza = new Color(236, 214, 220);

	/**
	 * Shared by the whole program: lista holds the visible pages and actual the index of the one
	 * shown.
	 */
	static fmePaginas Paginas = new fmePaginas();
	/**
	 * Pages built by montar, in build order; montar reuses an entry found here by tag instead of
	 * building its class again, so a page keeps its frame across reconfigurations.
	 */
	static Vector<fmePagina> Load = new Vector<fmePagina>();

	private JList jList_Paginas = null;
	private JScrollPane jScrollPane_Pagina = null;
	/**
	 * Set while the list is changed from code, so the selection listener does not call select_page
	 * again for that change.
	 */
	private boolean mudando = false;

	static ImageIcon icone(String nome)
	{
		return new ImageIcon(fmeFrame.class.getResource(nome));
	}

	// Texto sem as marcas HTML
	static String clean(String s)
	{
		return s.replaceAll("<[^>]*>", " ");
	}

	static String centered(String s)
	{
		return "<html><center>" + s + "</center></html>";
	}

	public fmeFrame(String[] cfg)
	{
		super("Formulário de Pedido de Apoio - versão " + CBData.vs);
		Paginas.lista = montar(ler(cfg));
		setJMenuBar(getJMenuBar_Principal());
		JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(getJList_Paginas()), getJScrollPane_Pagina());
		sp.setDividerLocation(240);
		getContentPane().add(sp, BorderLayout.CENTER);
		setSize(960, 740);
		// Closing goes through sair, so unsaved changes are confirmed and the temporary folder
		// removed first.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				sair();
			}

			public void windowOpened(WindowEvent e)
			{
				new FormUpdater(CBData.aviso_up, CBData.vs);
			}
		});
	}

	// Lê os ficheiros de configuração para hconfig e devolve as páginas definidas neles
	static Vector<fmePagina> ler(String[] cfg)
	{
		Vector<fmePagina> v = new Vector<fmePagina>();
		for(int i = 0; i < cfg.length; i++)
		{
			try
			{
				// A configuration file that fails to parse is reported on the console and skipped;
				// pages from the other files still load.
				CParseConfig.parse(cfg[i], v);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		CBData.hconfig();
		return v;
	}

	/**
	 * Constrói as páginas ainda não construídas (ficam em Load) e passa-lhes os parâmetros; devolve
	 * as páginas, sem repetições, pela ordem dada.
	 */
	static Vector<fmePagina> montar(Vector<fmePagina> v)
	{
		Vector<fmePagina> r = new Vector<fmePagina>();
		for(int i = 0; i < v.size(); i++)
		{
			// Looked up by tag in Load: a page already built keeps its frame and only takes the
			// new caption and params.
			fmePagina p = fmePaginas.find(Load, v.elementAt(i).tag);
			if(p == null)
			{
				p = v.elementAt(i);
				try
				{
					// The page class is fme plus classe and needs a no-argument constructor; if it
					// cannot be built, the page is left out of both the result and Load.
					p.frame = (DefaultFrame)Class.forName("fme." + p.classe).getDeclaredConstructor().newInstance();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					continue;
				}
				((BasicInternalFrameUI)p.frame.getUI()).setNorthPane(null);
				p.frame.setVisible(true);
				Load.add(p);
			}
			else
			{
				p.caption = v.elementAt(i).caption;
				p.params = v.elementAt(i).params;
			}
			// A tag named more than once across the configurations appears once, at its first
			// position.
			if(!r.contains(p)) r.add(p);
		}
		// set_params runs in a second pass, after every listed page has been built or updated.
		for(int i = 0; i < r.size(); i++)
			r.elementAt(i).frame.set_params(r.elementAt(i).params);
		return r;
	}

	// Passa a mostrar só as páginas destes ficheiros de configuração
	void reconfig(String[] cfg)
	{
		// Clearing hconfig first leaves only settings from the new files; Load is not touched, so
		// dropped pages still exist but are no longer listed.
		CParseConfig.hconfig.clear();
		Paginas.lista = montar(ler(cfg));
		actualiza_lista();
	}

	// Junta as páginas de mais um ficheiro de configuração, pela ordem em que foram construídas
	void mount_new_config(String cfg)
	{
		Vector<fmePagina> v = montar(ler(new String[] {cfg}));
		// The current page's tag is saved before the list changes, so the same page stays selected
		// afterwards.
		String tag = Paginas.getTag();
		for(int i = 0; i < v.size(); i++)
			if(!Paginas.lista.contains(v.elementAt(i))) Paginas.lista.add(v.elementAt(i));
		// Rebuilding from Load orders the merged list by build order, not file order; e.g. with A
		// and B already built and a new file naming C then A, the list becomes A, B, C.
		Vector<fmePagina> r = new Vector<fmePagina>();
		for(int i = 0; i < Load.size(); i++)
			if(Paginas.lista.contains(Load.elementAt(i))) r.add(Load.elementAt(i));
		Paginas.lista = r;
		// indexOf gives -1 when the saved tag is no longer visible, and Math.max turns that into
		// the first page.
		Paginas.actual = Math.max(0, Paginas.indexOf(tag));
		actualiza_lista();
	}

	void actualiza_lista()
	{
		Vector<String> c = new Vector<String>();
		for(int i = 0; i < Paginas.lista.size(); i++)
			c.add(Paginas.lista.elementAt(i).caption);
		// mudando keeps setListData and setSelectedIndex from reaching select_page; the page on
		// the right is not changed here.
		mudando = true;
		getJList_Paginas().setListData(c);
		getJList_Paginas().setSelectedIndex(Paginas.actual);
		mudando = false;
	}

	// Mostra a página i da lista visível e torna-a a página actual
	void select_page(int i)
	{
		// Out-of-range indexes, such as -1 from indexOf or from a cleared list selection, are
		// ignored.
		if(i < 0 || i >= Paginas.lista.size()) return;
		CBData.stop_editing();
		Paginas.actual = i;
		getJScrollPane_Pagina().setViewportView(Paginas.lista.elementAt(i).frame);
		// Each page opens scrolled to its top-left corner.
		getJScrollPane_Pagina().getViewport().setViewPosition(new java.awt.Point(0, 0));
		getJScrollPane_Pagina().validate();
		mudando = true;
		getJList_Paginas().setSelectedIndex(i);
		mudando = false;
	}

	private JList getJList_Paginas()
	{
		if(jList_Paginas == null)
		{
			jList_Paginas = new JList();
			jList_Paginas.setFont(letra);
			jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jList_Paginas.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e)
				{
					// getValueIsAdjusting filters the intermediate events of a mouse drag, so a
					// page is shown once per selection.
					if(!mudando && !e.getValueIsAdjusting()) select_page(jList_Paginas.getSelectedIndex());
				}
			});
		}
		return jList_Paginas;
	}

	private JScrollPane getJScrollPane_Pagina()
	{
		if(jScrollPane_Pagina == null)
		{
			jScrollPane_Pagina = new JScrollPane();
			jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);
		}
		return jScrollPane_Pagina;
	}

	private JMenuItem item(JMenu m, String texto, ActionListener a)
	{
		JMenuItem i = new JMenuItem(texto);
		i.addActionListener(a);
		m.add(i);
		return i;
	}

	private JMenuBar getJMenuBar_Principal()
	{
		JMenuBar mb = new JMenuBar();
		JMenu f = new JMenu("Ficheiro");
		item(f, "Novo", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_novo(); }
		});
		item(f, "Abrir...", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_abrir(); }
		});
		item(f, "Gravar", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_gravar(false); }
		});
		item(f, "Gravar como...", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_gravar(true); }
		});
		f.addSeparator();
		item(f, "Imprimir página...", new ActionListener() {
			// Prints only the page at Paginas.actual; its frame must implement Pagina_Base, as the
			// cast requires.
			public void actionPerformed(ActionEvent e) { ((Pagina_Base)Paginas.lista.elementAt(Paginas.actual).frame).print_page(); }
		});
		item(f, "Imprimir tudo...", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_imprimir_tudo(); }
		});
		f.addSeparator();
		item(f, "Sair", new ActionListener() {
			public void actionPerformed(ActionEvent e) { sair(); }
		});
		mb.add(f);
		JMenu c = new JMenu("Candidatura");
		item(c, "Validar", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_validar(); }
		});
		item(c, "Submeter", new ActionListener() {
			public void actionPerformed(ActionEvent e) { on_submeter(); }
		});
		mb.add(c);
		return mb;
	}

	// Pergunta antes de perder alterações não gravadas
	boolean confirma()
	{
		// Returns true at once when nothing is dirty; otherwise only a Yes answer lets the caller
		// go on.
		return !CBData.dirty || JOptionPane.showConfirmDialog(this,
				"Os dados alterados ainda não foram gravados. Deseja continuar sem gravar?", "Confirmação",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	void sair()
	{
		if(!confirma()) return;
		fmeMain.delete_TempFolder();
		dispose();
		System.exit(0);
	}

	void on_novo()
	{
		if(!confirma()) return;
		CBData.clear();
		// A fresh temporary folder is prepared, and LastFile is cleared so the next Gravar asks
		// for a file name.
		fmeMain.create_TempFolder();
		fmeMain.LastFile = null;
		select_page(0);
	}

	JFileChooser escolhe_ficheiro()
	{
		JFileChooser fc = new JFileChooser(fmeMain.DocDir);
		fc.setFileFilter(new FileNameExtensionFilter("Pedido de apoio (*." + CBData.extensao + ")", CBData.extensao));
		return fc;
	}

	void on_abrir()
	{
		if(!confirma()) return;
		JFileChooser fc = escolhe_ficheiro();
		if(fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		try
		{
			abrir(fc.getSelectedFile());
			fmeMain.DocDir = fc.getSelectedFile().getParentFile();
			// Opens on the page whose tag is in CBData.pagina, or on the first page when that tag
			// is not visible.
			select_page(Math.max(0, Paginas.indexOf(CBData.pagina)));
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(this, e.getMessage(), "Abrir", JOptionPane.ERROR_MESSAGE);
		}
	}

	boolean on_gravar(boolean como)
	{
		File f = fmeMain.LastFile;
		// The chooser appears for Gravar como, and for Gravar when no file has been saved or
		// opened yet.
		if(como || f == null)
		{
			JFileChooser fc = escolhe_ficheiro();
			if(fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
			f = fc.getSelectedFile();
			// The extension is added when missing; e.g. with extension x, pedido becomes pedido.x,
			// while PEDIDO.X is kept as it is.
			if(!f.getName().toLowerCase().endsWith("." + CBData.extensao))
				f = new File(f.getPath() + "." + CBData.extensao);
			// The overwrite question comes after the extension is added, so it asks about the file
			// that will actually be written.
			if(f.exists() && JOptionPane.showConfirmDialog(this, "O ficheiro " + f.getName() + " já existe. Deseja substituí-lo?",
					"Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return false;
		}
		try
		{
			gravar(f);
			fmeMain.DocDir = f.getParentFile();
			return true;
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(this, "Não foi possível gravar o ficheiro: " + e.getMessage(), "Gravar", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/**
	 * Grava a candidatura: o XML da entrada vai para a pasta temporária, e a pasta temporária
	 * (XML e pasta da entrada, com a cartografia) para um zip.
	 */
	static void gravar(File f) throws Exception
	{
		CBData.stop_editing();
		CBData.extract();
		// The XML goes into the temporary folder under the entry name plus suffix, so the zip
		// built next contains it.
		OutputStream out = new FileOutputStream(fmeMain.tempFile(fmeMain.entrada + fmeMain.sufix));
		out.write(CBData.xml_parser.print().getBytes(fmeMain.xmlenc));
		out.close();
		ZipOutputStream zo = new ZipOutputStream(new FileOutputStream(f));
		// The whole temporary folder is zipped with relative paths, so the entry's cartography
		// folder travels with the XML.
		zipar(zo, fmeMain.TempFolder, "");
		zo.close();
		// The dirty flag is reset and LastFile set only after the zip is closed; an exception
		// before that leaves both as they were.
		CBData.resetDirty();
		fmeMain.LastFile = f;
	}

	static void zipar(ZipOutputStream zo, File dir, String prefixo) throws Exception
	{
		// Recursion keeps relative paths; e.g. b.shp in folder geo0001 inside folder E becomes the
		// zip entry E/geo0001/b.shp.
		File[] l = dir.listFiles();
		for(int i = 0; i < l.length; i++)
		{
			if(l[i].isDirectory())
			{
				zipar(zo, l[i], prefixo + l[i].getName() + "/");
				continue;
			}
			zo.putNextEntry(new ZipEntry(prefixo + l[i].getName()));
			InputStream in = new FileInputStream(l[i]);
			byte[] buf = new byte[4096];
			int n;
			while((n = in.read(buf)) > 0) zo.write(buf, 0, n);
			in.close();
			zo.closeEntry();
		}
	}

	/**
	 * Abre uma candidatura gravada; um ficheiro que não o seja é recusado antes de se mexer nos
	 * dados.
	 */
	static void abrir(File f) throws Exception
	{
		// A one-element array, so the anonymous handler can store the root name through a final
		// local.
		final String[] raiz = {""};
		// Any failure to open the zip or find the XML leaves raiz empty, and the file is then
		// refused below.
		try
		{
			ZipFile z = new ZipFile(f);
			ZipEntry e = z.getEntry(fmeMain.unica + fmeMain.sufix);
			if(e != null)
			{
				try
				{
					// The handler throws at the first start tag, so only the root element's name
					// is read, not the whole document.
					SAXParserFactory.newInstance().newSAXParser().parse(z.getInputStream(e), new DefaultHandler() {
						public void startElement(String uri, String local, String qName, Attributes a) throws SAXException
						{
							raiz[0] = qName;
							throw new SAXException("");
						}
					});
				}
				catch(SAXException x) {}
			}
			z.close();
		}
		catch(Exception e) {}
		// The check runs before CBData.clear, so a refused file leaves the open candidature
		// untouched.
		if(!raiz[0].equals(CBData.xml_parser.root.tag))
			throw new Exception("O ficheiro " + f.getName() + " não é um pedido de apoio deste formulário.");

		CBData.clear();
		fmeMain.create_TempFolder();
		FormUpdater.unzip(f, fmeMain.TempFolder);
		// Each folder inside the entry's folder is recorded, with its file names, as a GeoDir on
		// the candidate found in fmeMain.arquivo; geo is null when the entry has no folder.
		File[] geo = fmeMain.tempFile(fmeMain.entrada).listFiles();
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		for(int i = 0; geo != null && i < geo.length; i++)
		{
			if(cand.pasta == null) cand.pasta = new Vector();
			cand.pasta.add(new GeoDir(geo[i].getName(), geo[i].list()));
		}
		// before_open and after_open bracket the parse; the finally block runs after_open even
		// when parsing fails, while LastFile is set only on success.
		CBData.before_open();
		InputStream in = new FileInputStream(fmeMain.tempFile(fmeMain.entrada + fmeMain.sufix));
		try
		{
			CBData.xml_parser.parse(in);
		}
		finally
		{
			in.close();
			CBData.after_open();
		}
		fmeMain.LastFile = f;
	}

	// Valida todas as páginas visíveis, pela ordem
	static CHValid_Grp validar()
	{
		CBData.stop_editing();
		CBData.extract();
		// Each visible page's group is added in list order, so messages come out grouped by page.
		CHValid_Grp g = new CHValid_Grp("Candidatura");
		for(int i = 0; i < Paginas.lista.size(); i++)
			g.add_grp(((Pagina_Base)Paginas.lista.elementAt(i).frame).validar_pg());
		return g;
	}

	void on_validar()
	{
		CHValid_Grp g = validar();
		if(g.todas().isEmpty())
			JOptionPane.showMessageDialog(this, "A candidatura não tem erros.", "Validação", JOptionPane.INFORMATION_MESSAGE);
		else
			mostra_erros(g);
	}

	// Lista das mensagens, sob a legenda da sua página; escolher uma mensagem mostra o campo ou a célula
	void mostra_erros(CHValid_Grp g)
	{
		// itens mixes bold page titles, as Strings, with messages; the click handler acts only on
		// CHValid_Msg items, so clicking a title does nothing.
		final Vector<Object> itens = new Vector<Object>();
		for(int i = 0; i < g.grps.size(); i++)
		{
			Vector<CHValid_Msg> m = g.grps.elementAt(i).todas();
			// Pages with no messages get no title in the list.
			if(m.isEmpty()) continue;
			itens.add("<html><b>" + g.grps.elementAt(i).titulo + "</b></html>");
			itens.addAll(m);
		}
		final JList l = new JList(itens);
		l.setFont(letra);
		l.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e)
			{
				Object o = l.getSelectedValue();
				if(o instanceof CHValid_Msg) ir_para((CHValid_Msg)o);
			}
		});
		// The dialog is not modal, so the user can move between the pages and the message list
		// while correcting.
		JDialog d = new JDialog(this, "Validação: " + g.todas().size() + " mensagem(ns)", false);
		d.getContentPane().add(new JScrollPane(l));
		d.setSize(620, 400);
		d.setLocationRelativeTo(this);
		d.setVisible(true);
	}

	// Mostra a página da mensagem e põe o foco no campo, ou selecciona a célula
	void ir_para(CHValid_Msg m)
	{
		// A message whose error names a table leads to that table; any other leads to its owner.
		XMLDataHandler o = m.err != null && m.err.tab != null ? m.err.tab : m.owner;
		if(o == null) return;
		// getPagina gives the tag of the page holding the data; when it is not visible, indexOf
		// gives -1 and select_page ignores it.
		select_page(Paginas.indexOf(o.getPagina()));
		if(o instanceof CBTabela && m.err != null)
		{
			CBTabela t = (CBTabela)o;
			// A row that is no longer in the table is not selected.
			if(m.err.row < t.dados.size())
			{
				// uma coluna escondida (um código) mostra-se pela linha
				int c = m.err.col >= 0 ? t.cols[m.err.col].t_col : -1;
				t.handler.j.changeSelection(m.err.row, Math.max(c, 0), false, false);
				t.handler.j.requestFocusInWindow();
			}
		}
		else if(o instanceof CBRegisto && ((CBRegisto)o).getByName(m.tag) != null)
		{
			// The field is looked up by the message tag, and focus goes to its component when it
			// has one.
			javax.swing.JComponent c = ((CBRegisto)o).getByName(m.tag).getComponent();
			if(c != null) c.requestFocusInWindow();
		}
	}

	void on_imprimir_tudo()
	{
		for(int i = 0; i < Paginas.lista.size(); i++)
		{
			// Each page is selected before printing, so print_page runs while that page is shown;
			// the last page stays shown afterwards.
			select_page(i);
			((Pagina_Base)Paginas.lista.elementAt(i).frame).print_page();
		}
	}

	/**
	 * Submete a candidatura: só sem erros de validação e depois de o servidor confirmar que não há
	 * outra para o mesmo NIF e aviso; guarda o número de entrada recebido e grava o ficheiro.
	 */
	void on_submeter()
	{
		CHValid_Grp g = validar();
		if(!g.todas().isEmpty())
		{
			JOptionPane.showMessageDialog(this, "A candidatura tem erros e não pode ser submetida.", "Submeter", JOptionPane.WARNING_MESSAGE);
			mostra_erros(g);
			return;
		}
		// A further check by fmeMain.validaCand; when it returns false nothing is sent.
		if(!fmeMain.validaCand()) return;
		try
		{
			String t = submeter();
			// T and exportado are set only after a valid answer, and then saved through on_gravar,
			// which may ask for a file name if none was chosen yet.
			CBData.T = t;
			CBData.exportado = "1";
			on_gravar(false);
			JOptionPane.showMessageDialog(this, "A candidatura foi submetida com o número de entrada " + t + ".", "Submeter", JOptionPane.INFORMATION_MESSAGE);
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(this, "Não foi possível submeter a candidatura: " + e.getMessage(), "Submeter", JOptionPane.ERROR_MESSAGE);
		}
	}

	// Envia o ficheiro da candidatura ao servidor atendedor e devolve o número de entrada
	static String submeter() throws Exception
	{
		File f = File.createTempFile("fme", "." + CBData.extensao);
		File last = fmeMain.LastFile;
		boolean dirty = CBData.dirty;
		// Saved to a temporary file, after which LastFile and dirty are restored, so submitting
		// neither changes the user's current file nor marks the data as saved.
		gravar(f);
		fmeMain.LastFile = last;
		CBData.dirty = dirty;
		// nif, aviso and componente go URL-encoded in the query string, while the zip goes in the
		// POST body.
		URL url = new URL("https://" + CBData.server + "/" + CBData.atend + "?nif=" + URLEncoder.encode(CBData.Promotor.getByName("nif").v, "UTF-8")
				+ "&aviso=" + URLEncoder.encode(CBData.aviso, "UTF-8") + "&componente=" + URLEncoder.encode(String.valueOf(CBData.componente), "UTF-8"));
		HttpURLConnection c = (HttpURLConnection)url.openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/octet-stream");
		OutputStream out = c.getOutputStream();
		InputStream in = new FileInputStream(f);
		byte[] buf = new byte[4096];
		int n;
		while((n = in.read(buf)) > 0) out.write(buf, 0, n);
		in.close();
		out.close();
		f.delete();
		in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream r = new ByteArrayOutputStream();
		while(in != null && (n = in.read(buf)) > 0) r.write(buf, 0, n);
		String t = new String(r.toByteArray(), "UTF-8").trim();
		// The reply, decoded as UTF-8 and trimmed, must match CBData.T_FMT as a whole, because
		// String.matches anchors the full string.
		if(!t.matches(CBData.T_FMT))
			throw new Exception("resposta do servidor inválida (" + t + ")");
		return t;
	}
}
