import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Vzhlad popisku otoceneho o 90 stupnov: v smere hodinovych ruciciek (clockwise), alebo proti
 * nemu, takze sa text cita zdola nahor.
 */
public class VerticalLabelUI extends BasicLabelUI {

	boolean clockwise;

	public VerticalLabelUI(boolean clockwise) {
		this.clockwise = clockwise;
	}

	/**
	 * Rozmery vodorovneho popisku s vymenenou sirkou a vyskou.
	 */
	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		return new Dimension(d.height, d.width);
	}

	public void paint(Graphics g, JComponent c) {
		JLabel label = (JLabel) c;
		String text = label.getText();
		Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
		if (icon == null && text == null)
			return;
		FontMetrics fm = label.getFontMetrics(label.getFont());
		Insets okraj = c.getInsets();
		// Rozlozenie prebieha v otocenych suradniciach, kde sirka je vyska popisku.
		Rectangle viewR = new Rectangle(clockwise ? okraj.top : okraj.bottom,
				clockwise ? okraj.right : okraj.left,
				c.getHeight() - okraj.top - okraj.bottom,
				c.getWidth() - okraj.left - okraj.right);
		Rectangle iconR = new Rectangle();
		Rectangle textR = new Rectangle();
		String zobrazeny = layoutCL(label, fm, text, icon, viewR, iconR, textR);

		Graphics2D g2 = (Graphics2D) g.create();
		if (clockwise) {
			g2.translate(c.getWidth(), 0);
			g2.rotate(Math.PI / 2);
		} else {
			g2.translate(0, c.getHeight());
			g2.rotate(-Math.PI / 2);
		}
		if (icon != null)
			icon.paintIcon(c, g2, iconR.x, iconR.y);
		if (text != null) {
			int y = textR.y + fm.getAscent();
			if (label.isEnabled())
				paintEnabledText(label, g2, zobrazeny, textR.x, y);
			else
				paintDisabledText(label, g2, zobrazeny, textR.x, y);
		}
		g2.dispose();
	}
}
