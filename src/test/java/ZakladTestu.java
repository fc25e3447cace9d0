/*
 * Base for tests that drive a real EdcaGuiFrame from the test thread. Every Swing access goes
 * through na or z on the event thread, widgets are fetched by field name through reflection, and
 * modal dialogs are answered by a polling thread from odpovedz. The window kept in okno is
 * disposed after each test.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Spolocny zaklad testov: skutocne okno EdcaGuiFrame ovladane na vlakne udalosti.
 */
public abstract class ZakladTestu {

	protected EdcaGuiFrame okno;

	@After
	public void zatvor() throws Exception {
		if (okno != null)
			na(() -> okno.dispose());
	}

	static void na(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static <T> T z(Callable<T> c) throws Exception {
		// invokeAndWait throws when called on the event thread, so a call already on it runs
		// directly. Exceptions from c otherwise come out of get wrapped in an ExecutionException.
		if (SwingUtilities.isEventDispatchThread())
			return c.call();
		FutureTask<T> uloha = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(uloha);
		return uloha.get();
	}

	static EdcaGuiFrame noveOkno() throws Exception {
		return z(() -> {
			EdcaGuiFrame f = new EdcaGuiFrame();
			f.setVisible(true);
			return f;
		});
	}

	@SuppressWarnings("unchecked")
	static <T> T pole(Object o, String nazov) {
		try {
			// getDeclaredField sees only fields declared in the object's own class, not inherited
			// ones; a wrong name fails the test with an AssertionError.
			Field f = o.getClass().getDeclaredField(nazov);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	void stlac(String tlacidlo) throws Exception {
		na(() -> ((AbstractButton) pole(okno, tlacidlo)).doClick());
	}

	JTable matica() {
		return pole(okno, "jTableHlavna");
	}

	String text(String popisok) throws Exception {
		return z(() -> ((JLabel) pole(okno, popisok)).getText());
	}

	/** Vyberie bunku a posle jej kliknutie tlacidlom mysi (MouseEvent.BUTTON1 alebo BUTTON3). */
	void klik(int riadok, int stlpec, int tlacidlo) throws Exception {
		na(() -> {
			JTable t = matica();
			Rectangle r = t.getCellRect(riadok, stlpec, false);
			// The cell is selected first and then clicked at its centre, so it is already selected
			// when the click arrives, as after a real click.
			t.changeSelection(riadok, stlpec, false, false);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					r.x + r.width / 2, r.y + r.height / 2, 1, false, tlacidlo));
		});
	}

	static Color farba(JTable t, int riadok, int stlpec) throws Exception {
		// prepareRenderer returns the configured renderer component without painting it, and its
		// background is the colour the cell would get.
		return z(() -> t.prepareRenderer(t.getCellRenderer(riadok, stlpec), riadok, stlpec).getBackground());
	}

	static Color rgb(int[] zlozky) {
		return new Color(zlozky[0], zlozky[1], zlozky[2]);
	}

	/** Vyplni dialog nastaveni a stlaci Apply. */
	void nastav(String aOd, String aDo, String cOd, String cDo, String n) throws Exception {
		stlac("jButtonSettings");
		na(() -> {
			((JEditorPane) pole(okno, "jEditSetAOffset")).setText(aOd);
			((JEditorPane) pole(okno, "jEditSetAIFS")).setText(aDo);
			((JEditorPane) pole(okno, "jEditSetCOffset")).setText(cOd);
			((JEditorPane) pole(okno, "jEditSetCW")).setText(cDo);
			((JEditorPane) pole(okno, "jTextFieldACWMin")).setText(n);
		});
		stlac("jButtonAplikuj");
	}

	/**
	 * Z ineho vlakna pocka na zobrazeny komponent danej triedy (JOptionPane, JFileChooser) a na
	 * vlakne udalosti mu odpovie.
	 */
	static <T extends Component> FutureTask<T> odpovedz(Class<T> druh, Consumer<T> odpoved) {
		FutureTask<T> uloha = new FutureTask<T>(() -> {
			// Up to 200 tries 50 ms apart, about 10 s in all. The search runs on the event thread,
			// which keeps dispatching events while a modal dialog is open.
			for (int i = 0; i < 200; i++) {
				T najdeny = z(() -> najdi(druh));
				if (najdeny != null) {
					na(() -> odpoved.accept(najdeny));
					return najdeny;
				}
				Thread.sleep(50);
			}
			throw new AssertionError("nezobrazil sa " + druh.getSimpleName());
		});
		new Thread(uloha).start();
		return uloha;
	}

	/** Spusti akciu tlacidla a vrati text spravy, na ktoru odpovie prvou volbou. */
	String sprava(String tlacidlo) throws Exception {
		// Option panes without custom options get OK_OPTION and the others get their first option;
		// setting the value closes the dialog.
		FutureTask<JOptionPane> o = odpovedz(JOptionPane.class, p -> p.setValue(
				p.getOptions() == null ? Integer.valueOf(JOptionPane.OK_OPTION) : p.getOptions()[0]));
		stlac(tlacidlo);
		return String.valueOf(o.get().getMessage());
	}

	static <T> T najdi(Class<T> druh) {
		for (Window w : Window.getWindows()) {
			T t = najdi(w, druh);
			if (t != null)
				return t;
		}
		return null;
	}

	static <T> T najdi(Component c, Class<T> druh) {
		// Only showing components count, so a hidden or disposed one of the same class is skipped;
		// the search goes depth first.
		if (druh.isInstance(c) && c.isShowing())
			return druh.cast(c);
		if (c instanceof Container)
			for (Component d : ((Container) c).getComponents()) {
				T t = najdi(d, druh);
				if (t != null)
					return t;
			}
		return null;
	}
}
