/*
 * Exercises EdcaVypocet directly, with no window. Before each test vytvorMaticu builds a 13 × 25
 * matrix starting at 0 and vynulujPocitadlo clears the entries; vstupOkienko then changes station
 * counts and vypocet fills the result maps.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/**
 * Pravidla zaznamov stanic (vstupOkienko) a vypoctu pre rozne AIFS.
 */
public class EdcaVypocetTest {

	EdcaVypocet v = new EdcaVypocet();

	@Before
	public void matica() {
		v.vytvorMaticu(0, 13, 0, 25);
		v.vynulujPocitadlo();
	}

	@Test
	public void pocetNeklesnePodNulu() {
		v.vstupOkienko(2, 3, 1);
		v.vstupOkienko(2, 3, -2);
		// A decrement larger than the count is dropped whole: 1 − 2 leaves the count at 1 instead
		// of clamping it to 0.
		assertEquals(1, v.pocitadlo[3][0]);
		assertEquals(1, v.pocet[2][3]);
		v.vstupOkienko(2, 3, -1);
		v.vstupOkienko(2, 3, -1);
		v.vstupOkienko(4, 7, -1);
		assertEquals(0, v.pocetPrvkov);
		assertEquals(0, v.pocetStanic);
		assertEquals(0, v.pocet[2][3]);
		assertEquals(0, v.pocet[4][7]);
	}

	@Test
	public void zaznamSNulouSaOdstraniAOstatnePosunu() {
		v.vstupOkienko(2, 3, 1);
		v.vstupOkienko(4, 7, 1);
		v.vstupOkienko(7, 15, 2);
		v.vstupOkienko(4, 7, -1);
		assertEquals(2, v.pocetPrvkov);
		assertEquals(3, v.pocetStanic);
		assertEquals(7, v.pocitadlo[0][1]);
		assertEquals(15, v.pocitadlo[1][1]);
		// Removing the emptied (4,7) entry shifts (7,15) into column 1, whose row 2 holds 7 + 15 =
		// 22 and row 3 the count 2. The freed column 2 is filled by the next new cell.
		assertEquals(22, v.pocitadlo[2][1]);
		assertEquals(2, v.pocitadlo[3][1]);
		assertEquals(0, v.pocitadlo[3][2]);
		assertEquals(0, v.pocet[4][7]);
		v.vstupOkienko(4, 7, 1);
		assertEquals(1, v.pocitadlo[3][2]);
	}

	@Test
	public void mensieAifsVyhravaCastejsie() {
		// AIFS 2 a 3, obe CW 3: prva vyhra pri a <= b (10/16), druha pri a >= b + 2 (3/16)
		v.vstupOkienko(2, 3, 1);
		v.vstupOkienko(3, 3, 1);
		v.vypocet(0, v.AIFS, 0, v.CW);
		assertEquals(0.625, v.pWBud[2][3], 1e-9);
		assertEquals(0.1875, v.pWBud[3][3], 1e-9);
		assertEquals(0.1875, v.pCBud[2][3], 1e-9);
		assertEquals(0, v.pWBud[4][3], 1e-9);
	}
}
