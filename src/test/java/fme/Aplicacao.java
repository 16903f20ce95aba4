package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Arranque do programa para os testes, como o fmeMain o faz (uma vez por JVM), e um vigia que
 * fecha os diálogos modais, guardando as suas mensagens e respondendo com resposta.
 */
class Aplicacao
{
	static boolean iniciada = false;
	static Vector<String> mensagens = new Vector<String>();
	static Object resposta = null;		// null: a primeira opção do diálogo

	static synchronized void inicia() throws Exception
	{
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
		if(!d.isShowing()) return;
		JOptionPane op = procura(d);
		if(op == null)
		{
			d.dispose();
			return;
		}
		mensagens.add(String.valueOf(op.getMessage()));
		Object[] o = op.getOptions();
		op.setValue(resposta != null ? resposta : o != null ? o[0] : (Object)JOptionPane.YES_OPTION);
	}

	static JOptionPane procura(Container c)
	{
		for(Component x : c.getComponents())
		{
			if(x instanceof JOptionPane) return (JOptionPane)x;
			if(x instanceof Container && procura((Container)x) != null) return procura((Container)x);
		}
		return null;
	}

	// Corre no EDT e espera
	static void edt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}
}
