/*
 * Drives the settings dialog and the save and load buttons of a real window, answering error
 * messages with sprava and file choosers with potvrd. Models are saved to a temporary folder and
 * loaded into a fresh window, so the checked state can only come from the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.FutureTask;

import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Dialog nastaveni: nove rozmery matice, chybove hlasky, ulozenie a nacitanie modelu.
 */
public class NastaveniaTest extends ZakladTestu {

	@Rule
	public TemporaryFolder priecinok = new TemporaryFolder();

	/**
	 * Opens the settings dialog and changes one field; the other fields keep the text they
	 * currently show.
	 */
	void nastavPole(String pole, String text) throws Exception {
		stlac("jButtonSettings");
		na(() -> ((JEditorPane) pole(okno, pole)).setText(text));
	}

	/** Vo vybere suboru, ked sa zobrazi, potvrdi dany subor. */
	static FutureTask<JFileChooser> potvrd(File subor) {
		return odpovedz(JFileChooser.class, ch -> {
			ch.setSelectedFile(subor);
			ch.approveSelection();
		});
	}

	/** Stlaci tlacidlo dialogu a vo vybere suboru potvrdi dany subor. */
	void vyber(String tlacidlo, File subor) throws Exception {
		// The chooser is modal and stlac waits for doClick to finish, so the answering thread must
		// start before the click. get rethrows that thread's failure, such as a chooser that never
		// appeared.
		FutureTask<JFileChooser> v = potvrd(subor);
		stlac(tlacidlo);
		v.get();
	}

	@Test
	public void aplikovanieNovychRozmerov() throws Exception {
		okno = noveOkno();
		okno.vypocet.vstupOkienko(2, 3, 1);
		// With the last field set to 5, aCWMin becomes 31 instead of the default 15. Applying the
		// settings also drops the station added above.
		nastav("2", "12", "0", "40", "5");
		EdcaVypocet v = okno.vypocet;
		assertEquals(2, v.AIFSMIN);
		assertEquals(13, v.AIFS);
		assertEquals(41, v.CW);
		assertEquals(31, okno.aCWMin);
		assertEquals(0, v.pocetStanic);
		assertEquals(13, matica().getRowCount());
		assertEquals(41, matica().getColumnCount());
		assertEquals("K", matica().getValueAt(5, 31));
	}

	@Test
	public void chybneHodnotyUkazuHlasky() throws Exception {
		okno = noveOkno();
		// Each invalid value is expected to bring up hlaskaZ and to leave the previous field text
		// and the matrix as they were.
		nastavPole("jEditSetAIFS", "x");
		assertEquals(okno.rb.getString("hlaskaZ"), sprava("jButtonAplikuj"));
		assertEquals("12", z(() -> ((JEditorPane) pole(okno, "jEditSetAIFS")).getText()));
		nastavPole("jEditSetCOffset", "-1");
		assertEquals(okno.rb.getString("hlaskaZ"), sprava("jButtonAplikuj"));
		assertEquals(13, okno.vypocet.AIFS);
		assertEquals(0, okno.vypocet.CWMIN);
		// 13 in the last field is rejected with the other message, hlaskaN, and aCWMin stays 15.
		nastavPole("jTextFieldACWMin", "13");
		assertEquals(okno.rb.getString("hlaskaN"), sprava("jButtonAplikuj"));
		assertEquals(15, okno.aCWMin);
		// A valid AIFS of 20 is not applied while another field is invalid: the whole apply is
		// rejected and the matrix keeps 13 rows.
		nastavPole("jEditSetAIFS", "20");
		na(() -> ((JEditorPane) pole(okno, "jTextFieldACWMin")).setText("x"));
		assertEquals(okno.rb.getString("hlaskaZ"), sprava("jButtonAplikuj"));
		assertEquals(13, okno.vypocet.AIFS);
		assertEquals(13, matica().getRowCount());
	}

	@Test
	public void rozsahCwSaRozsiriNaACWMin() throws Exception {
		okno = noveOkno();
		// The requested CW range is 5..10, but it is widened to cover aCWMin 31, giving CWMIN 0
		// and 32 columns.
		nastav("0", "12", "5", "10", "5");
		assertEquals(0, okno.vypocet.CWMIN);
		assertEquals(32, okno.vypocet.CW);
		assertEquals("K", matica().getValueAt(7, 31));
	}

	@Test
	public void ulozenieDoplniPriponuAPytaSaPredPrepisanim() throws Exception {
		okno = noveOkno();
		klik(2, 3, MouseEvent.BUTTON1);
		File bezPripony = new File(priecinok.getRoot(), "model");
		vyber("jButtonUlozVlastnosti", bezPripony);
		File subor = new File(priecinok.getRoot(), "model.prop");
		assertTrue(subor.exists());
		assertFalse(bezPripony.exists());
		// Choosing the saved name again leads to the overwrite question. The answer is prepared
		// before the click because the click blocks until the chooser closes.
		potvrd(bezPripony);
		assertEquals(okno.rb.getString("suborExistuje"), sprava("jButtonUlozVlastnosti"));
		Properties p = new Properties();
		p.load(new FileInputStream(subor));
		// Each entry is stored as AIFS, CW, their sum and the count, each followed by a semicolon:
		// 2;3;5;1 for one station at (2,3), since 2 + 3 = 5.
		assertEquals("2;3;5;1;", p.getProperty("Prvky"));
	}

	@Test
	public void nacitanieVratiUlozenyModel() throws Exception {
		okno = noveOkno();
		nastav("2", "12", "0", "24", "4");
		klik(0, 3, MouseEvent.BUTTON1);
		klik(0, 3, MouseEvent.BUTTON1);
		klik(2, 7, MouseEvent.BUTTON1);
		stlac("pCollButt");
		stlac("budButt");
		stlac("druhaFarba");
		na(() -> ((JSlider) pole(okno, "jGammaSlider")).setValue(175));
		stlac("jRealTime");
		File subor = new File(priecinok.getRoot(), "model.prop");
		vyber("jButtonUlozVlastnosti", subor);
		na(() -> okno.dispose());

		okno = noveOkno();
		vyber("jButtonNacitajVlastnosti", subor);
		EdcaVypocet v = okno.vypocet;
		assertEquals(2, v.AIFSMIN);
		assertEquals(13, v.AIFS);
		assertEquals(3, v.pocetStanic);
		assertEquals(2, v.pocet[0][3]);
		assertEquals(1, v.pocet[2][7]);
		// pocitadlo[3][0] is the count of the first entry, (0,3), which has two stations.
		assertEquals(2, v.pocitadlo[3][0]);
		assertEquals("2", matica().getValueAt(0, 3));
		assertFalse(okno.pwin);
		assertTrue(v.vestec);
		assertEquals(1, okno.volbaFarby);
		assertEquals(2.0, okno.gamma, 1e-9);
		assertFalse(okno.realTime);
		assertTrue(((JRadioButton) pole(okno, "pCollButt")).isSelected());
		assertTrue(((JRadioButton) pole(okno, "budButt")).isSelected());
		assertTrue(((JRadioButton) pole(okno, "druhaFarba")).isSelected());
		assertEquals(subor.getAbsolutePath(), okno.cesta);
	}

	@Test
	public void nacitanieVacsejMatice() throws Exception {
		okno = noveOkno();
		nastav("0", "20", "0", "31", "4");
		klik(18, 30, MouseEvent.BUTTON1);
		File subor = new File(priecinok.getRoot(), "big.prop");
		vyber("jButtonUlozVlastnosti", subor);
		na(() -> okno.dispose());

		okno = noveOkno();
		vyber("jButtonNacitajVlastnosti", subor);
		assertEquals(21, okno.vypocet.AIFS);
		assertEquals(32, okno.vypocet.CW);
		assertEquals(1, okno.vypocet.pocet[18][30]);
		assertEquals("1", matica().getValueAt(18, 30));
		assertEquals(1.0, okno.vypocet.pWBud[18][30], 1e-9);
	}

	@Test
	public void modelBezStanicSaNacitaBezStanic() throws Exception {
		okno = noveOkno();
		klik(2, 3, MouseEvent.BUTTON1);
		klik(2, 3, MouseEvent.BUTTON1);
		File a = new File(priecinok.getRoot(), "a.prop"), b = new File(priecinok.getRoot(), "b.prop");
		vyber("jButtonUlozVlastnosti", a);
		stlac("jButtonReset");
		vyber("jButtonUlozVlastnosti", b);
		Properties p = new Properties();
		p.load(new FileInputStream(b));
		// After the reset, the saved file has no Prvky key at all.
		assertNull(p.getProperty("Prvky"));
		na(() -> okno.dispose());

		okno = noveOkno();
		vyber("jButtonNacitajVlastnosti", a);
		// Loading b after a must clear a's two stations even though b lists none. A new click then
		// starts again at entry 0 with count 1.
		vyber("jButtonNacitajVlastnosti", b);
		assertEquals(0, okno.vypocet.pocetPrvkov);
		klik(2, 3, MouseEvent.BUTTON1);
		assertEquals(1, okno.vypocet.pocitadlo[3][0]);
		assertEquals("Pcoll = 0%", text("jLabelHlavnaColl"));
	}
}
