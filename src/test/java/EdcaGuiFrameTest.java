/*
 * Drives the real main window through mouse clicks, buttons, the slider and the settings dialog,
 * then checks matrix cells, the detail table, labels, the tooltip and cell backgrounds against
 * fixed numbers. Each test opens a window with noveOkno or main and keeps it in okno, so the
 * inherited @After disposes it. Expected colours are read from the window's own FarebneModely
 * tables at an index the test computes by truncating value × 255.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Ulohy hlavneho okna: matica, vypocet, zobrazenie, farby, gamma, real time, reset, popisky osi a
 * applet.
 */
public class EdcaGuiFrameTest extends ZakladTestu {

	/**
	 * Button numbers passed to klik: L, the left button, adds a station at the clicked cell, and
	 * P, the right one, removes one.
	 */
	static final int L = MouseEvent.BUTTON1, P = MouseEvent.BUTTON3;

	JTable tabulka(String nazov) {
		return pole(okno, nazov);
	}

	@Test
	public void startOtvoriOknoSoZnackamiALegendou() throws Exception {
		EdcaGuiFrame.main(new String[0]);
		// main does not return the frame, so the open frames are searched on the event thread for
		// a showing EdcaGuiFrame; a null result fails the next assert.
		okno = z(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof EdcaGuiFrame && f.isShowing())
					return (EdcaGuiFrame) f;
			return null;
		});
		assertNotNull(okno);
		assertEquals("EDCA calculator", okno.getTitle());
		JTable m = matica();
		assertEquals(13, m.getRowCount());
		assertEquals(25, m.getColumnCount());
		assertEquals("K", m.getValueAt(7, 15));
		assertEquals("E", m.getValueAt(3, 15));
		assertEquals("I", m.getValueAt(2, 7));
		assertEquals("O", m.getValueAt(2, 3));
		assertEquals("*", m.getValueAt(0, 0));
		assertEquals(26, tabulka("jTableLegenda").getColumnCount());
		assertEquals(10, okno.getContentPane().getComponentCount());
	}

	@Test
	public void klikyPridavajuAOdoberajuStanice() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		klik(2, 3, L);
		assertEquals("2", matica().getValueAt(2, 3));
		JTable detail = tabulka("jTableDetail");
		assertEquals(2, detail.getValueAt(0, 0));
		assertEquals(3, detail.getValueAt(0, 1));
		assertEquals(2, detail.getValueAt(0, 2));
		// Two stations in one cell with CW 3 give 16 equally likely backoff pairs (0..3 × 0..3).
		// Four of them tie, which is the 25% collision, and each station wins 6, which is 37.5%.
		assertEquals("37.5%", detail.getValueAt(0, 3));
		assertEquals("Pcoll = 25%", text("jLabelHlavnaColl"));
		for (int i = 0; i < 3; i++)
			klik(2, 3, P);
		assertEquals(0, okno.vypocet.pocet[2][3]);
		assertEquals(0, okno.vypocet.pocetStanic);
		assertEquals("O", matica().getValueAt(2, 3));
	}

	@Test
	public void aktualnyStavDavaPWinAPcoll() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		klik(2, 3, L);
		stlac("budButt");
		stlac("sucButt");
		assertEquals(0.375, okno.vypocet.pWin[0], 1e-9);
		assertEquals(0.375, okno.vypocet.pWBud[2][3], 1e-9);
		assertEquals("37.5%", tabulka("jTableDetail").getValueAt(0, 3));
		assertEquals("Pcoll = 25%", text("jLabelHlavnaColl"));
	}

	@Test
	public void poPridaniFarbiBunkyASkusobnouStanicou() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		stlac("budButt");
		EdcaVypocet v = okno.vypocet;
		// Only one real station exists, yet the cell shows the two-station 37.5% and 25%, so in
		// this mode a cell's value counts one more station placed there.
		assertEquals(0.375, v.pWBud[2][3], 1e-9);
		assertEquals(0.25, v.pCBud[2][3], 1e-9);
		assertEquals(1, v.pocetStanic);
		// 0.375 × 255 = 95.625, truncated to index 95, the same index as jet[(int) (0.375 * 255)]
		// in the later tests.
		assertEquals(rgb(okno.farebnaSchema.jet[95]), farba(matica(), 2, 3));
		String tip = z(() -> {
			Rectangle r = matica().getCellRect(2, 3, false);
			return matica().getToolTipText(new MouseEvent(matica(), MouseEvent.MOUSE_MOVED, 0, 0,
					r.x + 2, r.y + 2, 0, false));
		});
		assertEquals("P_WIN = 37.5%\n P_COLL = 25%", tip);
	}

	@Test
	public void detailBunkyPriAifsOdDvoch() throws Exception {
		okno = noveOkno();
		nastav("2", "12", "0", "24", "4");
		klik(0, 3, L);
		stlac("budButt");
		EdcaVypocet v = okno.vypocet;
		// clone() of a 2D array copies only the outer array, so each row is cloned as well,
		// keeping the values from before detButt and the clicks that follow.
		double[][] pWin = v.pWBud.clone(), pColl = v.pCBud.clone();
		for (int i = 0; i < v.AIFS; i++) {
			pWin[i] = pWin[i].clone();
			pColl[i] = pColl[i].clone();
		}
		stlac("detButt");
		klik(0, 7, L);
		// riadok 0 je stanica AIFS 2, CW 3; riadok 1 je skusana stanica kliknutej bunky
		JTable detail = tabulka("jTableDetail");
		assertEquals(2, detail.getRowCount());
		assertEquals(2, detail.getValueAt(1, 0));
		assertEquals(7, detail.getValueAt(1, 1));
		assertEquals(okno.nf.format(pWin[0][7]), detail.getValueAt(1, 3));
		assertEquals("PColl = " + okno.nf.format(pColl[0][7]), text("jLabelHlavnaColl"));
		klik(12, 20, L);
		// Row 12 shows AIFS 14 because the lower bound 2 from the settings is added to the row
		// index.
		assertEquals(14, detail.getValueAt(1, 0));
		assertEquals(okno.nf.format(pWin[12][20]), detail.getValueAt(1, 3));
		assertEquals("PColl = " + okno.nf.format(pColl[12][20]), text("jLabelHlavnaColl"));
	}

	@Test
	public void farbaSledujePWinAleboPColl() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		stlac("budButt");
		int[][] jet = okno.farebnaSchema.jet;
		assertEquals(rgb(jet[(int) (0.375 * 255)]), farba(matica(), 2, 3));
		stlac("pCollButt");
		// With pCollButt the index is 0.25 × 255 = 63.75, truncated to 63.
		assertEquals(rgb(jet[(int) (0.25 * 255)]), farba(matica(), 2, 3));
		stlac("pWinButt");
		assertEquals(rgb(jet[(int) (0.375 * 255)]), farba(matica(), 2, 3));
	}

	@Test
	public void farebneSchemyVMaticiAVLegende() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		stlac("budButt");
		FarebneModely s = okno.farebnaSchema;
		JTable legenda = tabulka("jTableLegenda");
		// Legend column 10 of 26 is expected to carry the value 0.4, index 102, while the cell's
		// 0.375 gives 95.
		int bunka = (int) (0.375 * 255), stred = (int) (0.4 * 255);
		assertEquals(rgb(s.jet[bunka]), farba(matica(), 2, 3));
		assertEquals(rgb(s.jet[stred]), farba(legenda, 0, 10));
		stlac("druhaFarba");
		assertEquals(rgb(s.hot[bunka]), farba(matica(), 2, 3));
		assertEquals(rgb(s.hot[stred]), farba(legenda, 0, 10));
		stlac("tretiaFarba");
		assertEquals(new Color(bunka, bunka, bunka), farba(matica(), 2, 3));
		assertEquals(new Color(stred, stred, stred), farba(legenda, 0, 10));
		// jet ide od tmavomodrej po tmavocervenu, hot od ciernej po bielu
		assertEquals(new Color(0, 0, 128), rgb(s.jet[0]));
		// For jet[255], red is 1.5 − |4 − 3| = 0.5, and 0.5 × 255 = 127.5 rounds to 128; blue in
		// jet[0] works out the same way. hot[255] clips all three components to 1, giving 255.
		assertEquals(new Color(128, 0, 0), rgb(s.jet[255]));
		assertEquals(Color.BLACK, rgb(s.hot[0]));
		assertEquals(Color.WHITE, rgb(s.hot[255]));
	}

	@Test
	public void gammaPrekresliFarby() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		stlac("budButt");
		Color pred = farba(matica(), 2, 3);
		na(() -> ((JSlider) pole(okno, "jGammaSlider")).setValue(175));
		assertEquals(2.0, okno.gamma, 1e-9);
		// Slider value 175 yields gamma 2.0, so the index becomes 0.375² × 255 = 35.86, truncated
		// to 35.
		assertEquals(rgb(okno.farebnaSchema.jet[(int) (Math.pow(0.375, 2.0) * 255)]), farba(matica(), 2, 3));
		assertNotEquals(pred, farba(matica(), 2, 3));
	}

	@Test
	public void bezRealTimeAzAktualizaciaPrepocita() throws Exception {
		okno = noveOkno();
		stlac("jRealTime");
		// Toggling jRealTime from its default turns real time off and enables the update button.
		// Clicks then change counts but not colours, which is why the cell is still black.
		assertFalse(okno.realTime);
		assertTrue(z(() -> ((JButton) pole(okno, "jButtonAktualizuj")).isEnabled()));
		klik(2, 3, L);
		assertEquals(Color.BLACK, farba(matica(), 2, 3));
		// The update, both reads of the cell and the read of the far corner cell run as one
		// event-thread task, so nothing else runs between them. A lone station's value 1 maps to
		// jet[255].
		Color[] farby = z(() -> {
			((JButton) pole(okno, "jButtonAktualizuj")).doClick();
			Color prva = farba(matica(), 2, 3);
			farba(matica(), okno.vypocet.AIFS - 1, okno.vypocet.CW - 1);
			return new Color[] { prva, farba(matica(), 2, 3) };
		});
		assertEquals(rgb(okno.farebnaSchema.jet[255]), farby[0]);
		assertEquals(Color.BLACK, farby[1]);
	}

	@Test
	public void resetOdstraniStanice() throws Exception {
		okno = noveOkno();
		klik(2, 3, L);
		klik(4, 7, L);
		stlac("jButtonReset");
		assertEquals(0, okno.vypocet.pocetPrvkov);
		assertEquals(0, okno.vypocet.pocetStanic);
		assertEquals(0, tabulka("jTableDetail").getRowCount());
		assertEquals("*", matica().getValueAt(4, 7));
	}

	@Test
	public void popiskyOsiAifs() throws Exception {
		okno = noveOkno();
		JLabel aifs = pole(okno, "jLabelHlavnaAIFS");
		Dimension d = z(() -> aifs.getPreferredSize());
		assertTrue(d.height > d.width);
		BufferedImage obraz = z(() -> {
			BufferedImage o = new BufferedImage(aifs.getWidth(), aifs.getHeight(), BufferedImage.TYPE_INT_ARGB);
			aifs.paint(o.getGraphics());
			return o;
		});
		// The bounds start inverted (x0 = width, x1 = −1), so any non-transparent pixel narrows
		// them. If nothing is painted, y1 − y0 is negative and the assert fails.
		int x0 = obraz.getWidth(), x1 = -1, y0 = obraz.getHeight(), y1 = -1;
		for (int x = 0; x < obraz.getWidth(); x++)
			for (int y = 0; y < obraz.getHeight(); y++)
				if ((obraz.getRGB(x, y) >>> 24) != 0) {
					x0 = Math.min(x0, x);
					x1 = Math.max(x1, x);
					y0 = Math.min(y0, y);
					y1 = Math.max(y1, y);
				}
		assertTrue(y1 - y0 > 2 * (x1 - x0));
		nastav("2", "12", "0", "24", "4");
		JTable hlavicka = z(() -> (JTable) ((javax.swing.JScrollPane) pole(okno, "jScrollPaneHlavna"))
				.getRowHeader().getView());
		assertEquals("2", hlavicka.getValueAt(0, 0));
		assertEquals("14", hlavicka.getValueAt(12, 0));
	}

	@Test
	public void filterNacitaniaPrepustiPriecinkyAProp() throws Exception {
		okno = noveOkno();
		EdcaGuiFrame.PropFilter filter = okno.FilterVlastnosti;
		// Directories pass, and files pass only when the text after the last dot is prop in any
		// letter case, so a name without a dot is rejected.
		assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertTrue(filter.accept(new File("model.prop")));
		assertTrue(filter.accept(new File("MODEL.PROP")));
		assertFalse(filter.accept(new File("model.txt")));
		assertFalse(filter.accept(new File("model")));
	}

	@Test
	public void appletUkazujeObsahOknaBezUkladania() throws Exception {
		EdcaGuiApplet applet = z(() -> {
			EdcaGuiApplet a = new EdcaGuiApplet();
			a.init();
			return a;
		});
		okno = applet.hlavneOkno;
		assertSame(okno.getContentPane(), applet.getContentPane());
		assertFalse(((JButton) pole(okno, "jButtonUlozVlastnosti")).isEnabled());
		assertFalse(((JButton) pole(okno, "jButtonNacitajVlastnosti")).isEnabled());
	}
}
