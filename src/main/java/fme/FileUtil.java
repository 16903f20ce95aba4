/*
 * Recursive file helpers: delete empties a directory before deleting it, and copy recreates the
 * directories and copies each file.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Cópia e remoção de ficheiros e pastas
class FileUtil
{
	static void delete(File f) throws IOException
	{
		if(f.isDirectory())
			for(File c : f.listFiles()) delete(c);
		// Stops at the first entry that cannot be deleted; anything already removed stays removed.
		if(!f.delete()) throw new IOException("Não foi possível apagar " + f);
	}

	static void copy(File from, File to) throws IOException
	{
		if(!from.isDirectory())
		{
			copyFile(from, to);
			return;
		}
		to.mkdirs();
		for(File c : from.listFiles()) copy(c, new File(to, c.getName()));
	}

	static void copyFile(File from, File to) throws IOException
	{
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		// Copies in 4096-byte chunks until read reports the end.
		byte[] buf = new byte[4096];
		int n;
		while((n = in.read(buf)) > 0) out.write(buf, 0, n);
		in.close();
		out.close();
	}
}
