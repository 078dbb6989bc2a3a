/*
 * Pins down how DefaultRueckgabe merges return codes, caps its list at nine messages, and formats
 * each message and its toString.
 */
package de.lorvabex.caldatra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DefaultRueckgabeTest {

	@Test
	public void codesWerdenOderVerknuepftUndAbbruchVerwirftAlteMeldungen() {
		DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
		rueckgabe.addRueckgabeMeldung("H", DefaultRueckgabe.RETURN_CODE_HINWEIS);
		rueckgabe.addRueckgabeMeldung("F");
		// A message with the OK code is dropped, so only two are kept, and the hint code ORed with
		// the one-argument code gives 3.
		rueckgabe.addRueckgabeMeldung("ignoriert", DefaultRueckgabe.RETURN_CODE_OK);
		assertEquals(3, rueckgabe.getReturnCode());
		assertEquals(2, rueckgabe.getRueckgabeMeldungen().length);

		// An Abbruch discards every earlier message and keeps only its own, prefixed with DBFE.
		rueckgabe.addRueckgabeMeldung("A", DefaultRueckgabe.RETURN_CODE_ABBRUCH);
		assertEquals(DefaultRueckgabe.RETURN_CODE_ABBRUCH, rueckgabe.getReturnCode());
		assertEquals("DBFEA", rueckgabe.getRueckgabeMeldungen()[0].trim());
		assertEquals(1, rueckgabe.getRueckgabeMeldungen().length);
	}

	@Test
	public void hoechstensNeunMeldungenEinFehlerVerdraengtDenNeuntenHinweis() {
		DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
		for (int i = 1; i <= 10; i++) {
			rueckgabe.addRueckgabeMeldung("H" + i, DefaultRueckgabe.RETURN_CODE_HINWEIS);
		}
		assertEquals(9, rueckgabe.getRueckgabeMeldungen().length);
		// F1 takes the ninth place from H9, H1 to H8 keep theirs, and F2 is not added.
		rueckgabe.addRueckgabeMeldung("F1");
		rueckgabe.addRueckgabeMeldung("F2");
		String[] meldungen = rueckgabe.getRueckgabeMeldungen();
		assertEquals(9, meldungen.length);
		assertEquals("DBFEH8", meldungen[7].trim());
		assertEquals("DBFEF1", meldungen[8].trim());
		assertEquals(3, rueckgabe.getReturnCode());
	}

	@Test
	public void meldungenHaben76ZeichenUndToStringCodeUndAnzahl() {
		DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
		assertNull(rueckgabe.getRueckgabeMeldungen());
		assertEquals("00", rueckgabe.toString());

		// An 80-character text is cut to 76 characters including the prefix, giving DBFE plus 72
		// X.
		String lang = "X".repeat(80);
		rueckgabe.addRueckgabeMeldung(lang);
		rueckgabe.addRueckgabeMeldung("kurz");
		String[] meldungen = rueckgabe.getRueckgabeMeldungen();
		assertEquals("DBFE" + "X".repeat(72), meldungen[0]);
		assertEquals(String.format("%-76s", "DBFEkurz"), meldungen[1]);
		assertArrayEquals(meldungen, rueckgabe.getRueckgabeMeldungen());
		// toString starts with 00 when empty and with 22 here, matching code 2 and two messages,
		// followed by the messages themselves.
		assertEquals("22" + meldungen[0] + meldungen[1], rueckgabe.toString());
	}
}
