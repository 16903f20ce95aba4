/*
 * Runs submissions against the local server process that Substituto starts before the tests and
 * stops after them. The first test submits under a random NIF, expects a receipt matching T_FMT,
 * and then expects a second validation to be refused. The second shows that an empty new
 * application is not sent.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SubmissaoTest
{
	@BeforeClass
	public static void arranca() throws Exception
	{
		Aplicacao.inicia();
		Substituto.inicia();
	}

	@AfterClass
	public static void para() throws Exception
	{
		Substituto.para();
	}

	@Test
	public void submeteERecebeONumeroDeEntradaEDepoisRecusaOutra() throws Exception
	{
		// A random NIF keeps this test independent of the submissions the server has already
		// stored.
		CBData.Promotor.getByName("nif").setStringValue(Substituto.nif());
		assertTrue(fmeMain.validaCand());
		String t = fmeFrame.submeter();
		assertTrue(t, t.matches(CBData.T_FMT));
		Aplicacao.mensagens.clear();
		// Clearing the message list first makes lastElement the refusal produced by this second
		// validation.
		assertFalse(fmeMain.validaCand());
		assertTrue(Aplicacao.mensagens.lastElement().contains("Já existe uma candidatura submetida para este aviso e para este NIF"));
	}

	@Test
	public void comErrosNadaEEnviado() throws Exception
	{
		Aplicacao.edt(new Runnable() {
			public void run()
			{
				fmeMain.frame.on_novo();
				fmeMain.frame.on_submeter();
			}
		});
		// An empty T and exportado "0" show that the submission never reached the server.
		assertEquals("", CBData.T);
		assertEquals("0", CBData.exportado);
		assertTrue(Aplicacao.mensagens.lastElement().contains("tem erros"));
	}
}
