/*
 * Checks FormUpdater.hasUpdate against three version strings given to Substituto with the same
 * package file: the first must give a link ending in .zip, the second any link, and the third
 * none.
 */
package fme;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActualizacaoTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		// Starts the form and the watcher that answers modal dialogs, at most once per JVM.
		Aplicacao.inicia();
	}

	@AfterClass
	public static void para() throws Exception
	{
		Substituto.para();
	}

	@Test
	public void ofereceSoUmaVersaoMaisRecente() throws Exception
	{
		File pacote = File.createTempFile("pacote", ".zip");
		Substituto.inicia("--pacote", pacote.getPath(), "--versao", "5.02 de 2013-01-22");
		String link = new FormUpdater().hasUpdate();
		assertTrue(link, link != null && link.endsWith(".zip"));
		Substituto.inicia("--pacote", pacote.getPath(), "--versao", "5.00 de 2013-02-01");
		assertTrue(new FormUpdater().hasUpdate() != null);
		Substituto.inicia("--pacote", pacote.getPath(), "--versao", "5.01 de 2013-01-22");
		assertNull(new FormUpdater().hasUpdate());
		pacote.delete();
	}
}
