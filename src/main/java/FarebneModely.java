/**
 * Farebne tabulky pre hlavnu maticu a legendu: jet a hot, kazda s 256 riadkami {R, G, B}
 * v rozsahu 0..255. Riadok 0 patri pravdepodobnosti 0 a riadok 255 pravdepodobnosti 1.
 */
public class FarebneModely {

	int jet[][] = new int[256][3];	//tmavomodra, modra, azurova, zlta, cervena, tmavocervena
	int hot[][] = new int[256][3];	//cierna, cervena, zlta, biela

	public FarebneModely() {
		for (int i = 0; i < 256; i++) {
			double x = i / 255.0;
			jet[i][0] = zlozka(1.5 - Math.abs(4 * x - 3));
			jet[i][1] = zlozka(1.5 - Math.abs(4 * x - 2));
			jet[i][2] = zlozka(1.5 - Math.abs(4 * x - 1));
			hot[i][0] = zlozka(x * 8 / 3);
			hot[i][1] = zlozka(x * 8 / 3 - 1);
			hot[i][2] = zlozka(x * 4 - 3);
		}
	}

	/**
	 * Orezanie zlozky na 0..1 a prevod na 0..255.
	 */
	private static int zlozka(double hodnota) {
		return (int) Math.round(Math.max(0, Math.min(1, hodnota)) * 255);
	}
}
