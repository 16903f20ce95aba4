package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Arranque do programa para os testes, como o fmeMain o faz (uma vez por JVM), e um vigia que
 * fecha os diálogos modais, guardando as suas mensagens e respondendo com resposta (ou escolhendo
 * os ficheiros dados).
 */
class Aplicacao
{
	static boolean iniciada = false;
	static Vector<String> mensagens = new Vector<String>();
	static Object resposta = null;		// null: a primeira opção do diálogo
	static File[] ficheiros = null;		// os escolhidos num JFileChooser

	static synchronized void inicia() throws Exception
	{
		// Later calls return at once, so every test class can call inicia.
		if(iniciada) return;
		iniciada = true;
		Thread vigia = new Thread() {
			public void run()
			{
				while(true)
				{
					for(final Window w : Window.getWindows())
						if(w instanceof JDialog && ((JDialog)w).isModal() && w.isShowing())
							SwingUtilities.invokeLater(new Runnable() {
								public void run() { fecha((JDialog)w); }
							});
					// Checks every 100 ms; as a daemon it never keeps the JVM alive.
					try { Thread.sleep(100); } catch(InterruptedException e) {}
				}
			}
		};
		vigia.setDaemon(true);
		vigia.start();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { new fmeMain(false, false, false); }
		});
		// espera pela procura de actualizações da abertura da janela
		edt(new Runnable() {
			public void run() {}
		});
	}

	static void fecha(JDialog d)
	{
		// The dialog may have closed between the check and this queued call.
		if(!d.isShowing()) return;
		JOptionPane op = (JOptionPane)procura(d, JOptionPane.class);
		JFileChooser fc = (JFileChooser)procura(d, JFileChooser.class);
		// Files are chosen before closing; with ficheiros null the chooser dialog is just
		// disposed.
		if(fc != null && ficheiros != null)
		{
			fc.setSelectedFiles(ficheiros);
			fc.approveSelection();
		}
		if(op == null)
		{
			d.dispose();
			return;
		}
		mensagens.add(String.valueOf(op.getMessage()));
		Object[] o = op.getOptions();
		// resposta wins; otherwise the first custom option, or YES_OPTION for the standard
		// buttons.
		op.setValue(resposta != null ? resposta : o != null ? o[0] : (Object)JOptionPane.YES_OPTION);
	}

	static Component procura(Container c, Class<?> k)
	{
		for(Component x : c.getComponents())
		{
			if(k.isInstance(x)) return x;
			// Depth-first search: the first match in component order is returned.
			if(x instanceof Container && procura((Container)x, k) != null) return procura((Container)x, k);
		}
		return null;
	}

	// Corre no EDT e espera
	static void edt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}
}
