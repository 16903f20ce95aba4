/*
 * Checks a remote service for a newer form release and replaces the running jar in two stages. The
 * constructor calls hasUpdate, which fetches a tagged text response, extracts tags with getContent
 * and compares version number and date against CBData.vs. If the user agrees, it downloads the
 * archive to form.zip, copies the running jar to a _run.jar beside it, launches that copy with
 * -update and exits. replaceJar, run from the copy, unpacks form.zip into ./data, copies the
 * matching jar over the original name and relaunches it with -cleanup -showmsg.
 */
package fme;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JOptionPane;

public class FormUpdater {
	
	String aviso=null, versao=null;
	
	public FormUpdater() {
		
	}
	
	public FormUpdater(String _aviso, String _versao) {
		
		aviso = _aviso;
        versao = _versao;
        		
		System.out.println(_aviso);
		System.out.println(_versao);
        
		try {
			// Only the bare file name of the running jar is kept, so the later launch resolves it
			// against the working directory, not the jar's folder.
			String appfilename = getAppFilename(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8"));
			
	        String update_link = hasUpdate();
			if (update_link != null) {
				String[] opts = {"Sim", "Não"};
				int opt = JOptionPane.showOptionDialog (null,
						"Existe uma actualização deste formulário disponível. Deseja actualizar?",
						"Actualização",
						JOptionPane.YES_NO_OPTION,
	        	        JOptionPane.QUESTION_MESSAGE,
	        	        null,
						opts, opts[0]);
 			
				if (opt == JOptionPane.OK_OPTION) {
					getFormFile(update_link);			// download update into local form.zip
					
					String appfile = URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8");
					System.out.println(appfile);
					// The full decoded path is copied, so the _run.jar sits beside the original
					// and the replacement step can run from the copy.
					copyfile(appfile, appfile.replace(".jar", "_run.jar"));
					
					String jar = appfilename.replace(".jar", "_run.jar");		//calling updated form jar with update
					System.out.println("Executing " + jar);
					Runtime.getRuntime().exec(new String[] {"java", "-cp", jar, "fme.fmeMain", "-update"});
					System.exit(0);										
				}
			}
		} catch (Exception ex) {
			// Failures in path decoding, download, copying or launching land here; hasUpdate
			// reports its own failures only as a null result.
			JOptionPane.showMessageDialog (null, "Não foi possível actualizar o formulário. Por favor dirija-se ao site www.proder.pt e descarregue a nova versão do formulário.");
			ex.printStackTrace();
		}
	}
	
	public String hasUpdate() {
					
		try {
			// The request ends with CBData.aviso_up; the whole body is read in 512-byte chunks
			// into memory and decoded with the platform default charset.
			URL url = new URL("https://balcao.portal.example//validacoes/formValidaVersao/" + CBData.aviso_up);
			System.out.println(url.getHost());
			System.out.println(url.getFile());
			System.out.println(url.getContent());
	        BufferedInputStream in = null;
	        int readed=0;
	        byte data[] = new byte[512];   
	        ByteArrayOutputStream baos=null;
	        StringBuffer response = null; 
	        
	        in = new BufferedInputStream(url.openStream());
	        baos = new ByteArrayOutputStream();
	        try {
	        	readed = in.read(data, 0, 512);
	        	while (readed != -1) {
	        		baos.write(data, 0, readed);
	        		readed = in.read(data, 0, 512);
	        	}
	        } finally {
	        	in.close();
	        }
	    	response = new StringBuffer(new String(baos.toByteArray()));
			baos.close();
			System.out.println(response);
			
			String aviso = getContent(response, "aviso");
			System.out.println(aviso);
			String versao = getContent(response, "versao");
			System.out.println(versao);
			String dataversao = getContent(response, "dataversao");
			System.out.println(dataversao);
			String link = getContent(response, "link");
			System.out.println(link);
			
			// When all four tags are missing there is no update; any exception below, such as a
			// null versao or a too short string, is swallowed and also yields null.
			if (aviso == null && versao == null && dataversao == null && link == null) {
				return null;
			} else {
				
				String form_version = CBData.vs;
				// The number is the first five characters parsed as a double and the date the last
				// ten characters. Either a higher number or a later date is enough: a server 1.03
				// against a form 1.02 returns the link even if the dates are equal.
				double form_vsnum = _lib.to_double( form_version.substring(0,5) );
				System.out.println("form_vsnum: " + form_vsnum);
				double update_vsnum = _lib.to_double( versao.substring(0,5) ); 
				System.out.println("update_vsnum: " + update_vsnum);
				
				Date form_date = CFType_Data.parse_date(form_version.substring(form_version.length()-10, form_version.length()));
				System.out.println("form_date: " + form_date);
				Date update_date = CFType_Data.parse_date(versao.substring(versao.length()-10, versao.length()));
				System.out.println("update_date: " + update_date);
				
				if (update_vsnum > form_vsnum || update_date.after(form_date)) {
					System.out.println("Has update...");
					return link;
				} else {
					System.out.println("No update...");
					return null;
				}
						
			}
			
		} catch (Exception ex) {
		}
		
		return null;
	}
	
    
	/**
	 * Streams the archive at ufile into form.zip in the working directory, overwriting it; the
	 * nested finally blocks close both streams even when a read fails.
	 */
	public void getFormFile(String ufile) throws Exception {
		
        BufferedInputStream in;
        FileOutputStream fos;
        BufferedOutputStream bos;
        int readed=0;
        byte data[] = new byte[1024];    
		System.out.println("Getting file... " + ufile);
		
        URL url = new URL(ufile);
        in = new BufferedInputStream(url.openStream());
        try {
        	fos = new FileOutputStream("form.zip");
        	bos = new BufferedOutputStream(fos);
        	try {
        		readed = in.read(data, 0, 1024);
        		while (readed != -1) {
        			bos.write(data, 0, readed);
        			readed = in.read(data, 0, 1024);
        		}
        	} finally {
        		bos.close();
        	}
        } finally {
        	in.close();
        }
	}
	
	/**
	 * Copies srFile byte for byte onto dtFile, replacing any existing content.
	 */
	private static void copyfile(String srFile, String dtFile) throws Exception {
		
		File f1 = new File(srFile);
	    File f2 = new File(dtFile);
	    InputStream in = new FileInputStream(f1);
	      
	    //For Overwrite the file.
	    OutputStream out = null;
	    try {
	    	out = new FileOutputStream(f2);
	    	byte[] buf = new byte[1024];
	    	int len;
	    	while ((len = in.read(buf)) > 0){
	    		out.write(buf, 0, len);
	    	}
	    } finally {
	    	in.close();
	    	if (out != null) out.close();
	    }
	    System.out.println("File copied.");
	}

	
	/**
	 * Maps the running _run.jar back to the original bare name, e.g. /x/App_run.jar becomes
	 * App.jar, and does nothing unless form.zip exists.
	 */
	public void replaceJar() throws Exception {
		
		String jar = URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8");
		jar = jar.replace("_run.jar", ".jar");
		jar = getAppFilename(jar);
		File zip = new File("form.zip");
		File temp_folder = new File("./data");
		// unpack the downloaded form.zip into ./data
		if (zip.exists()) {	
			unzip(zip, temp_folder);
			String main_jar = getMainJarFilename();
			System.out.println("Copy file " + main_jar + " to " + jar);
			copyfile("./data/" + main_jar, jar);
		
			System.out.println("Executing " + jar + " -cleanup -showmsg");
			Runtime.getRuntime().exec(new String[] {"java", "-cp", jar, "fme.fmeMain", "-cleanup", "-showmsg"});
			System.exit(0);
		}
	}
	
	
	/**
	 * Extracts each entry whose canonical path stays under dir, creating parent folders and
	 * overwriting files; getNextEntry positions the stream so each read loop stops at the end of
	 * the current entry.
	 */
	public static void unzip(File zip, File dir) throws Exception {
		byte[] data = new byte[2048];
		// The trailing separator makes the prefix test match only paths inside dir, not a sibling
		// folder such as data2.
		String tempSlash = dir.getCanonicalPath() + File.separator;
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		ZipEntry entry;
		try {
			while ((entry = in.getNextEntry()) != null) {
				File target = new File(tempSlash + entry.getName());
				// skip entries that would land outside the target folder
				if (!target.getCanonicalPath().startsWith(tempSlash)) {
					continue;
				}
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					File par = target.getParentFile();
					if (!par.exists()) {
						par.mkdirs();
					}
					OutputStream out = new FileOutputStream(target);
					try {
						int count;
						while ((count = in.read(data)) > 0) {
							out.write(data, 0, count);
						}
					} finally {
						out.close();
					}
				}
			}
		} finally {
			in.close();
		}
	}
	
	
	/**
	 * Returns the first jar in ./data whose name has the fixed prefix, in the unspecified order
	 * File.list gives, or null when none matches.
	 */
	public String getMainJarFilename() {
		String ret = null;
		File f = new File("./data");
		String files[] = f.list();
		for (int i=0; i != files.length; i++) {
			if (files[i].startsWith("Proder") && files[i].endsWith(".jar")) {
				ret = files[i];
				break;
			}
		}
		return ret;
	}
	
	
	/**
	 * Returns the text between the first <t> and the first </t>; idx1 skips the opening tag, e.g.
	 * for t = "link" it adds 6 to where "<link>" starts.
	 */
	public String getContent(StringBuffer src, String t) {
		String ret = null;
		int idx1 = src.indexOf("<" +t+ ">") + t.length() + 2;
		int idx2 = src.indexOf("</" +t+ ">");
		if (idx1 >0 && idx2 >0)
			ret = (String) src.subSequence(idx1, idx2);
		return ret;
	}
	
	
	/**
	 * Returns the text after the last backslash, or after the last slash if there is no backslash,
	 * e.g. /a/b/App.jar gives App.jar; with neither it returns an empty string.
	 */
	public String getAppFilename(String s) {
		StringBuffer sb = new StringBuffer(s);
		int lastidx = sb.lastIndexOf("\\");
		if (lastidx == -1)
			lastidx = sb.lastIndexOf("/");
		if (lastidx < 0)
			return "";
		return sb.substring(lastidx+1, sb.length());
	}

}
