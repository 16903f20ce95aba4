/*
 * Starts a Swing form application and holds its state in static fields that other code reads
 * through the class. main turns command-line flags into one fmeMain. Its constructor can first
 * delete files left by an earlier run and replace the jar. It then loads the form configuration
 * into the shared frame, centres and shows the frame, and creates a fresh temporary folder.
 * Temp-file helpers resolve names against TempFolder and print errors instead of throwing them.
 * validaCand asks a remote service about an earlier submission and turns the reply, or a
 * connection failure, into dialogs.
 */
package fme;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

public class fmeMain
{
	/**
	 * Configuration file names passed to fmeFrame. The constructor starts with three names, then
	 * reconfigures the frame with only the first two.
	 */
	static String[] Config = null;
	static fmeFrame frame = null;
	/**
	 * List of candidatures. create_TempFolder resets it to a single entry named unica.
	 */
	static Vector<Candidat> arquivo = null;
	static Vector totais = null;
	static String entrada = null;
	static int n_grupo = -1;

	static File DocDir = FileSystemView.getFileSystemView().getHomeDirectory();
	static final String xmlenc = "ISO-8859-1";
	final static String xmltag = "<?xml version='1.0' encoding='" + xmlenc + "'?>\n";
	final static String prefix = "candidatura_";
	final static String sufix = ".xml";
	final static String lista = "lista_de_candidaturas";
	final static String unica = prefix + "isolada";

	/**
	 * True only if the Desktop API exists and supports OPEN. It is set at the very end of the
	 * constructor, so it stays false until then.
	 */
	static boolean canOpen = false;
	static Desktop desktop = null;

	/**
	 * Stays null until create_TempFolder succeeds. tempFile and the String-based copy and delete
	 * need it set.
	 */
	static File TempFolder = null;
	static File LastFile = null;

	static File GeoDir = FileSystemView.getFileSystemView().getHomeDirectory();
	
	static String agrupamento = null;
	static String componente = null;
	
	public fmeMain(
			boolean update,boolean clean,boolean showmsg)
	{
		
		
		if(clean)
		try{
			
			// Finds the running jar from the class's code source and URL-decodes the path, so %20
			// becomes a space. It then swaps every ".jar" for "_run.jar", so /x/form.jar becomes
			// /x/form_run.jar.
			File run = new File(URLDecoder.decode(getClass().getProtectionDomain()
					.getCodeSource().getLocation().getPath(),"UTF-8").replace(".jar", "_run.jar"));
			
	    	if (run.exists())
	    		run.delete();

			File form = new File("form.zip");
			if(form.exists())
				form.delete();
			
			// The files inside are deleted first because File.delete removes a directory only when
			// it is empty. Subdirectories are not descended into.
			File data = new File("./data");
			String[] files = data.list();
			for(int i = 0; i != files.length; i++)
				new File("./data/"+files[i]).delete();

			data.delete();
		}catch(Exception exc){exc.printStackTrace();}
		
		if(update)
		{
			System.out.println("Updating...");
			try{
				// If the update fails, a dialog names the target version CBData.vs and startup
				// carries on with the current jar.
				FormUpdater updater = new FormUpdater();
				updater.replaceJar();
			}catch(Exception ex)
			{
				JOptionPane.showMessageDialog(null, "Não foi possível actualizar o formulário para a versão "+
				CBData.vs+". Por favor dirija-se ao site www.portal.example e descarregue a nova versão do formulário.");
				ex.printStackTrace();
			
				
			}
			
		}
	
		Config = new String[] {
			 "cfg-default.xml",
			 "fme-default.xml",
			 "fme-default2.xml"};

		frame = new fmeFrame(Config);
		new CTabelas();
		new CBData();
		// componente is copied before CBData.clear() so that the value kept is the one CBData held
		// right after construction.
		componente = CBData.componente;
		CBData.clear();
		frame.reconfig(new String[] {
			 "cfg-default.xml",
			 "fme-default.xml",
		});
		frame.select_page(0);

		frame.validate();
		
		if(showmsg)
		{
		JOptionPane.showMessageDialog(null,
				"O formulário foi actualizado para a versão "+CBData.vs,"Sucesso",
			    JOptionPane.INFORMATION_MESSAGE);

		// report the completed update to the server
		try{
			// Tells the server about the update with a path built from CBData.aviso_up and the
			// version, where each space in the version becomes %20. The reply is only printed, and
			// any failure is printed without stopping startup.
			System.out.println("Calling https://balcao.portal.example/"+"/validacoes/formDownloadIncrement/"+CBData.aviso_up+
					"/"+CBData.vs.replace(" ", "%20"));
			
			URL url = new URL("https://balcao.portal.example/"+"/validacoes/formDownloadIncrement/"+CBData.aviso_up+
					"/"+CBData.vs.replace(" ", "%20"));
			
			BufferedInputStream in = null;
			StringBuffer response = null;
			
	        in = new BufferedInputStream(url.openStream());
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        byte[] data = new byte[512];
	        try {
	        	// Reads up to 512 bytes at a time until read returns -1. The finally block closes
	        	// the stream even when a read throws.
	        	int readed = in.read(data,0,512);
	        	while (readed != -1) {
	        		baos.write(data, 0, readed);
	        		readed = in.read(data,0,512);
	        	}
	        } finally {
	        	in.close();
	        }

	        // Decodes the reply bytes with the platform's default charset.
	        response = new StringBuffer(new String(baos.toByteArray()));
	        baos.close();

			System.out.println("Response: " + response);
			
		}catch(Exception ex){ex.printStackTrace();}
		}

		
       	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	Dimension frameSize = frame.getSize();
    	
    	// Shrinks the frame to fit the screen, then centres it. For example, a 1920x1080 screen
    	// and an 800x600 frame give the location (560, 240).
    	if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
    	if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;

    	frame.setSize(frameSize);
    	frame.setLocation((screenSize.width - frameSize.width)/2, (screenSize.height - frameSize.height)/2);
    	
		frame.setVisible(true);
		
		// create folder for temporary files
		create_TempFolder();

		if (Desktop.isDesktopSupported())
		{
			desktop = Desktop.getDesktop();
			canOpen = desktop.isSupported(Desktop.Action.OPEN);
		}
	}
	
	/**
	 * Returns true when the reply is anything other than "0", compared case-insensitively against
	 * the whole reply, so "0" followed by a newline still counts as true. Returns false after a
	 * warning on "0", and false after an error dialog on any exception.
	 */
	public static boolean validaCand() {
		try{
			URL url = null;
						
			System.out.println("Calling https://balcao.portal.example/validacoes/validaSubmissaoCandidatura152/"+CBData.Promotor.getByName("nif").v+
					"/"+CBData.aviso+"/"+CBData.componente);
			
			url = new URL("https://balcao.portal.example/validacoes/validaSubmissaoCandidatura152/"+CBData.Promotor.getByName("nif").v+
					"/"+CBData.aviso+"/"+CBData.componente);
			
			BufferedInputStream in = null;
			StringBuffer response = null;
	        in = new BufferedInputStream(url.openStream());
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        byte[] data = new byte[512];
	        try {
	        	int readed = in.read(data,0,512);
	        	while (readed != -1) {
	        		baos.write(data, 0, readed);
	        		readed = in.read(data,0,512);
	        	}
	        } finally {
	        	in.close();
	        }

	        response = new StringBuffer(new String(baos.toByteArray()));
	        baos.close();		
		
			System.out.println(response);

			if(response.toString().equalsIgnoreCase("0"))
			{
				JOptionPane.showMessageDialog(null,"<html>Já existe uma candidatura submetida para este aviso e para este NIF." +
						"<br> Se pretender efectuar uma substituição da candidatura existente deve proceder primeiro" +
						" à desistência da mesma e posteriormente submeter a nova." +
						"<br> Caso contrário as candidaturas poderão ser consideradas duplicadas e serão anuladas.</html>",
						"Submissão de mais do que uma candidatura",
					    JOptionPane.WARNING_MESSAGE);
	      
				return false;
			}
			return true;
			
		}catch (Exception ex){
			
			String routeconnect = "No route to host: connect";
			String linkconnect = "http://203.0.113.116/balcao/";
			String link2connect = "balcao.portal.example";
			// getMessage() can be null for some exceptions: the checks then read the exception's name
			String erro = ex.getMessage() != null ? ex.getMessage() : ex.toString();
			// The three substring checks run independently, so a message that matches more than
			// one of them shows more than one dialog.
			if(erro.toLowerCase().contains(routeconnect.toLowerCase()))
			{
				JOptionPane.showMessageDialog(null,"<html><center>Não foi possível enviar a candidatura.</center> Por favor, verifique a sua ligação de Internet.</html>");
			}

			if(erro.toLowerCase().contains(linkconnect.toLowerCase()))
			{
				JOptionPane.showMessageDialog(null,"<html>Não foi possível contactar o servidor para submissão da sua candidatura. " +
						"<br> Volte a tentar, se o problema persistir contacte o suporte do FUNDOVERDE.</html>");
			}
			if(erro.toLowerCase().contains(link2connect.toLowerCase()))
			{
				JOptionPane.showMessageDialog(null,"<html>Não foi possível contactar o servidor para submissão da sua candidatura. " +
						"<br> Volte a tentar, se o problema persistir contacte o suporte do FUNDOVERDE.</html>");
			}
			// Only when none of the known texts appear is the raw error message shown.
			if(!erro.toLowerCase().contains(routeconnect.toLowerCase()) && !erro.toLowerCase().contains(linkconnect.toLowerCase()) 
					&& !erro.toLowerCase().contains(link2connect.toLowerCase()))
			{
				JOptionPane.showMessageDialog(null,"Erro na ligação: " + erro);		
			}
			ex.printStackTrace();
		}
		return false;

}

	/**
	 * argv[0] is either -cleanup or -update, so the two flags cannot both be set. -showmsg counts
	 * only as the second argument: "-update -showmsg" gives update=true, clean=false,
	 * showmsg=true.
	 */
	public static void main(String[] argv)
	{
		boolean cleanup = false;
		if(argv.length > 0 && argv[0].equals("-cleanup"))
			cleanup=true;
		
		boolean showmsg = false;
		if(argv.length > 1 && argv[1].equals("-showmsg"))
			showmsg=true;

		if(argv.length > 0 && argv[0].equals("-update"))
		{
			new fmeMain(true,cleanup,showmsg);
		}
		else	
			new fmeMain(false,cleanup,showmsg);
	}

	public static void configure(String cfgfilename)
	{
		frame.mount_new_config(cfgfilename);
	}

	/**
	 * Does nothing for a missing file. Errors from FileUtil are printed, not thrown.
	 */
	public static void delete(File file)
	{
		try
		{
			if (file.exists())
			{
				FileUtil.delete(file);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void copy(File from, File to)
	{
		try
		{
			if (from.exists())
			{
				FileUtil.copy(from, to);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static File tempFile(String path)
	{
		// Joins the folder's absolute path and the relative name with the platform separator. For
		// example, "a.xml" becomes <TempFolder>/a.xml.
		return new File(TempFolder.getAbsolutePath() + File.separator + path);
	};

	public static void delete(String path)
	{
		delete(tempFile(path));
	}

	public static void copy(String source, String target)
	{
		copy(tempFile(source), tempFile(target));
	}

	public static void delete_TempFolder()
	{
		if (TempFolder != null)
		{
			delete(TempFolder);
		}
		// Cleared even if the deletion failed, so the old folder is no longer tracked.
		TempFolder = null;
	}

	public static void create_TempFolder()
	{
		try
		{
			delete_TempFolder();
			// createTempFile reserves a unique name as an empty file. That file is then deleted
			// and a directory is made under the same name. If either step fails, TempFolder stays
			// null.
			File tf = File.createTempFile("fme", "");

			if (!tf.delete()) throw new IOException();

			if (!tf.mkdir()) throw new IOException();
			TempFolder = tf;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs whether or not the folder was created, so the candidature list always restarts
			// with the single unica entry and entrada points to it.
			arquivo = new Vector<Candidat>();
			arquivo.addElement(new Candidat(unica, null));
			entrada = unica;
		}
	}
}
