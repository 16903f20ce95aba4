/*
 * Round-trips a filled form through a zip: fmeFrame.gravar saves it, on_novo empties it, and
 * fmeFrame.abrir restores it, with checks on both the binder values and the widgets. The second
 * test passes abrir a zip whose entry has the expected name but another root element. It checks
 * that abrir refuses it and leaves the current data untouched.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class FicheiroTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	@Test
	public void gravarNovoEAbrirRepoeTudo() throws Exception
	{
		final File f = File.createTempFile("cand", ".zip");
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				fmeMain.frame.on_novo();
				CBData.Promotor.PAG.getJTextField_Nome().setText("Baldio de São Pedro");
				CBData.Promotor.PAG.getJComboBox_Distrito().setSelectedItem("Coimbra");
				CBData.Promotor.PAG.getJComboBox_Concelho().setSelectedItem("Góis");
				// Ticking AutSim is what sets autoriza to "1".
				CBData.Promotor.PAG.getJCheckBox_AutSim().doClick();
				CBData.LocalInvestimentos.handler.setValueAt("9000000000001", 0, 1);
				CBData.LocalInvestimentos.handler.setValueAt("Góis", 0, 2);
				CBData.LocalInvestimentos.handler.setValueAt("9000000000002", 1, 1);
				CBData.Caract_Locais.handler.setValueAt("2", 0, 0);
				// The page selected when saving is stored too: after reopening, CBData.pagina
				// names PG6_LocalInvestimentos.
				fmeMain.frame.select_page(fmeFrame.Paginas.indexOf("PG6_LocalInvestimentos"));
				try
				{
					fmeFrame.gravar(f);
				}
				catch(Exception e)
				{
					throw new RuntimeException(e);
				}
				// The form is emptied before reopening, so restored values cannot be leftovers;
				// the next two assertions confirm it is empty.
				fmeMain.frame.on_novo();
			}
		});
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertTrue(CBData.LocalInvestimentos.isEmpty());

		Aplicacao.edt(new Runnable() {
			public void run()
			{
				try
				{
					fmeFrame.abrir(f);
				}
				catch(Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		assertEquals("Baldio de São Pedro", CBData.Promotor.getByName("nome").v);
		assertEquals("Baldio de São Pedro", CBData.Promotor.PAG.getJTextField_Nome().getText());
		assertEquals("0606", CBData.Promotor.getByName("concelho").v);
		assertEquals("Góis", CBData.Promotor.PAG.getJComboBox_Concelho().getSelectedItem());
		assertTrue(CBData.Promotor.PAG.getJCheckBox_AutSim().isSelected());
		assertEquals("1", CBData.Promotor.getByName("autoriza").v);
		assertEquals("0606", CBData.LocalInvestimentos.getColValue("concelho", 0));
		// Only a polygon was written in row 1, yet it comes back numbered 2.
		assertEquals("2", CBData.LocalInvestimentos.getColValue("nrlocal", 1));
		assertEquals("2", CBData.Caract_Locais.getColValue("local", 0));
		assertEquals("PG6_LocalInvestimentos", CBData.pagina);
		f.delete();
	}

	@Test
	public void recusaFicheiroQueNaoECandidatura() throws Exception
	{
		File f = File.createTempFile("outro", ".zip");
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		// The entry name is fmeMain.unica + fmeMain.sufix, so the file is refused for its content,
		// the root Outro, and not for a missing entry.
		z.putNextEntry(new ZipEntry(fmeMain.unica + fmeMain.sufix));
		z.write("<?xml version='1.0'?><Outro><Header/></Outro>".getBytes());
		z.close();
		// A value set before abrir must still be there after the failed open.
		CBData.Promotor.getByName("nome").setStringValue("Mantém-se");
		try
		{
			fmeFrame.abrir(f);
			fail();
		}
		catch(Exception e)
		{
			assertTrue(e.getMessage().contains("não é um pedido de apoio"));
		}
		assertEquals("Mantém-se", CBData.Promotor.getByName("nome").v);
		f.delete();
	}
}
