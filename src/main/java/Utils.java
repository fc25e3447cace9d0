import java.io.File;

/**
 * Pomocne funkcie pre pracu so subormi.
 */
public class Utils {

	/**
	 * Pripona suboru za poslednou bodkou, malymi pismenami, alebo null ked nazov bodku nema.
	 */
	public static String getExtension(File f) {
		String nazov = f.getName();
		int bodka = nazov.lastIndexOf('.');
		if (bodka < 0)
			return null;
		return nazov.substring(bodka + 1).toLowerCase();
	}
}
