/*
 * Covers attaching map files to a location row and pasting rows into the locations table. The geo
 * runnable selects row 0 and calls on_set_geo with whatever files Aplicacao.ficheiros holds at
 * that moment. reabre saves, starts a new form and reopens the saved zip, so attachments can be
 * checked after a round trip. pasta_geo resolves the row's attachment folder from geo_dir under
 * the temporary area of fmeMain.entrada.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class CartografiaTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
	}

	static Runnable geo = new Runnable() {
		public void run()
		{
			// on_set_geo acts on the selected row, so row 0 is selected first.
			CBData.LocalInvestimentos.handler.j.getSelectionModel().setSelectionInterval(0, 0);
			CBData.LocalInvestimentos.on_set_geo();
		}
	};

	// Grava, começa um pedido novo e abre o gravado
	static void reabre(final File cand) throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				try
				{
					fmeFrame.gravar(cand);
					fmeMain.frame.on_novo();
					fmeFrame.abrir(cand);
				}
				catch(Exception e)
				{
					// Checked exceptions are wrapped because Runnable.run cannot declare them.
					throw new RuntimeException(e);
				}
			}
		});
	}

	static File pasta_geo()
	{
		return new File(fmeMain.tempFile(fmeMain.entrada), CBData.LocalInvestimentos.getColValue("geo_dir", 0));
	}

	@Test
	public void anexaViajaNoFicheiroListaRemoveERecusa() throws Exception
	{
		// Five empty files named a.*: the first four make up the accepted set, and a.txt takes the
		// place of shp and shx in the refused case.
		File dir = Files.createTempDirectory("geo").toFile();
		String[] ext = {"dbf", "prj", "shp", "shx", "txt"};
		File[] f = new File[5];
		for(int i = 0; i < 5; i++)
		{
			f[i] = new File(dir, "a." + ext[i]);
			new FileOutputStream(f[i]).close();
		}
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				fmeMain.frame.on_novo();
				// A polygon is written first, so row 0 is a filled location that can take an
				// attachment.
				CBData.LocalInvestimentos.handler.setValueAt("9000000000001", 0, 1);
			}
		});
		// With these four files set, geo sets the row's geo to "1" and copies all four files into
		// its folder.
		Aplicacao.ficheiros = new File[] {f[0], f[1], f[2], f[3]};
		Aplicacao.edt(geo);
		assertEquals("1", CBData.LocalInvestimentos.getColValue("geo", 0));
		assertEquals(4, pasta_geo().list().length);

		final File cand = File.createTempFile("cand", ".zip");
		// After saving and reopening, the flag and all four files are still there.
		reabre(cand);
		assertEquals("1", CBData.LocalInvestimentos.getColValue("geo", 0));
		assertEquals(4, pasta_geo().list().length);

		// The folder is resolved before removal because pasta_geo reads geo_dir from the row.
		File anexos = pasta_geo();
		Aplicacao.mensagens.clear();
		// A second geo on a row that already has files removes them: the message names a.shp, geo
		// is cleared and the folder is deleted.
		Aplicacao.edt(geo);
		assertTrue(Aplicacao.mensagens.elementAt(0).contains("a.shp"));
		assertEquals("", CBData.LocalInvestimentos.getColValue("geo", 0));
		assertFalse(anexos.exists());
		// removida, não volta ao abrir o ficheiro gravado
		reabre(cand);
		assertEquals("", CBData.LocalInvestimentos.getColValue("geo", 0));

		// A set without shp and shx is refused with the Ctrl message, and geo stays empty.
		Aplicacao.ficheiros = new File[] {f[0], f[1], f[4]};
		Aplicacao.edt(geo);
		// Reset to null so later calls do not pick up these files.
		Aplicacao.ficheiros = null;
		assertTrue(Aplicacao.mensagens.lastElement().contains("Por favor seleccione com Ctrl TODOS os ficheiros"));
		assertEquals("", CBData.LocalInvestimentos.getColValue("geo", 0));
		cand.delete();
	}

	@Test
	public void ctrlVColaAsLinhasComoSeFossemEscritas() throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				fmeMain.frame.on_novo();
				// uma freguesia escolhida à mão deixa a combo filtrada pelo concelho dessa linha
				JTable_Tip j = CBData.LocalInvestimentos.handler.j;
				CBData.LocalInvestimentos.handler.setValueAt("9000000000001", 0, 1);
				CBData.LocalInvestimentos.handler.setValueAt("Góis", 0, 2);
				j.getCellEditor(0, 3).getTableCellEditorComponent(j, "", true, 0, 3);
				CBData.LocalInvestimentos.handler.setValueAt("Alvares", 0, 3);
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
						new StringSelection("9000000000002\tSertã\tCabeçudo\n9000000000003\tMação\tOrtiga\n"), null);
				// Row 1, column 0 is selected, so the paste fills rows 1 and 2 and leaves row 0
				// alone.
				j.changeSelection(1, 0, false, false);
				// The Ctrl+V event is sent straight to the table's key listeners instead of
				// through the event queue.
				for(KeyListener l : j.getKeyListeners())
					l.keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, 'V'));
			}
		});
		CBTabela t = CBData.LocalInvestimentos;
		// Pasted rows get their numbers and codes as if typed: row 2 becomes location 3,
		// Sertã/Cabeçudo resolve in row 1, and Ortiga resolves in row 2 even though row 0 was
		// filtered by Góis.
		assertEquals("3", t.getColValue("nrlocal", 2));
		assertEquals("060601", t.getColValue("freguesia", 0));
		assertEquals("0509", t.getColValue("concelho", 1));
		assertEquals("050901", t.getColValue("freguesia", 1));
		assertEquals("141307", t.getColValue("freguesia", 2));
		assertEquals("Ortiga", t.getColValue("freguesia_d", 2));
	}
}
