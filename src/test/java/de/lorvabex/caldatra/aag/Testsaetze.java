/*
 * Builds valid fixed-width test records. Each Satz starts as spaces, and the factory methods write
 * field values at Java indexes, so untouched fields keep their blank default. pruefe wires a
 * checker exactly as a caller does, and nummern extracts the error numbers for comparison.
 */
package de.lorvabex.caldatra.aag;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import de.lorvabex.caldatra.DefaultRueckgabe;
import de.lorvabex.caldatra.Vorlaufsatz;

/**
 * Gültige Sätze und Bausteine für die Tests. Ein Test ändert nur die Stellen, um die es ihm geht;
 * gesetzt wird an Java-Indizes (Stelle - 1). Verarbeitungsdatum ist der 15.03.2024.
 */
final class Testsaetze {
	/**
	 * BBNR_AB passes Utility.istBBNRPlausibel, as UtilityTest shows.
	 */
	static final String BBNR_AB = "12345671";
	static final String BBNR_KK = "87654322";
	static final String BBNR_VU = "29876540";

	/** Ein Satz aus Leerzeichen, in den Werte geschrieben werden. */
	static final class Satz {
		private final StringBuilder zeichen;

		Satz(int laenge) {
			zeichen = new StringBuilder(" ".repeat(laenge));
		}

		Satz setze(int index, String wert) {
			// Overwrites exactly wert.length() characters; writing past the end lengthens the
			// record, since StringBuilder.replace clamps the end.
			zeichen.replace(index, index + wert.length(), wert);
			// Returns the same object, so a Satz reused in several asserts carries every earlier
			// change.
			return this;
		}

		@Override
		public String toString() {
			return zeichen.toString();
		}
	}

	static String vosz(String vfmm) {
		// The VFMM goes to indexes 4 to 9, where Vorlaufsatz reads it.
		return new Satz(47).setze(0, "VOSZ").setze(4, vfmm).setze(9, BBNR_AB).setze(24, BBNR_KK).setze(39, "20240310").toString();
	}

	/** merkmale: MMDBAU, MMDBBT, MMDBZU, MMDBBV, MMDBNA, MMDBAA, MMDBBF (Stellen 349-355). */
	static Satz dser(String abgabegrund, String merkmale) {
		// Index 190 holds BESCH-SEIT (DSER 191-198), index 348 the seven MM flags, and index 61
		// the FEHLER-KENNZEICHEN 0 that SatzPruefer reads.
		return new Satz(455).setze(0, "DSERAGAAG").setze(9, BBNR_AB).setze(24, BBNR_KK).setze(39, "04")
			.setze(41, "20240310120000000000").setze(61, "00").setze(63, "65170839J003").setze(75, "19390817")
			.setze(83, BBNR_VU).setze(98, "AZ-4711").setze(138, BBNR_KK).setze(188, abgabegrund)
			.setze(190, "20200101").setze(198, "0W1").setze(348, merkmale);
	}

	static Satz dbau() {
		return new Satz(202).setze(0, "DBAU0").setze(5, "2024030120240308").setze(21, "0000250000").setze(31, "1N00005")
			.setze(38, "140000800").setze(47, "000100000000020000").setze(65, "08000000096000").setze(79, "0J")
			.setze(85, "20240229000000000");
	}

	static Satz dbbt() {
		return new Satz(180).setze(0, "DBBT0").setze(5, "20240201202402290").setze(30, "000100000000020000")
			.setze(48, "10000000096000").setze(62, "1").setze(63, "00000000000000000");
	}

	static Satz dbzu() {
		// Passes every DBZU rule. EZEIT-VOM 20240201 is after BESCH-SEIT 20200101 and before
		// 20240410, the creation date plus 31 days. EZEIT-BIS 20240515 is later in the same year,
		// and the amount 000096000 is non-zero.
		return new Satz(138).setze(0, "DBZU0").setze(5, "2024020120240515").setze(21, "000096000").setze(30, "20240310");
	}

	static Satz dbbv() {
		return new Satz(174).setze(0, "DBBV0000000").setze(29, "DE89370400440532013000").setze(74, "Erika Mustermann");
	}

	static Satz dbna() {
		return new Satz(125).setze(0, "DBNA").setze(4, "Mustermann").setze(34, "Erika");
	}

	static Satz dbaa() {
		return new Satz(321).setze(0, "DBAA").setze(5, "Max Muster").setze(35, "0301234567");
	}

	static Satz dbbf() {
		return new Satz(92).setze(0, "DBBF1").setze(20, "FEHLER");
	}

	/** Merkmale MMRM, MMAP, MMNA an Stellen 249-251. */
	static Satz dsra() {
		return new Satz(351).setze(0, "DSRAKVAAG").setze(9, BBNR_KK).setze(24, BBNR_AB).setze(39, "01")
			.setze(41, "20240310120000000000").setze(61, "00").setze(63, "65170839J003").setze(95, BBNR_AB)
			.setze(145, "01N").setze(248, "JJJ");
	}

	static Satz dbra() {
		return new Satz(140).setze(0, "DBRA2024030120240308000250000000096000" + "01");
	}

	static Satz dbap() {
		return new Satz(321).setze(0, "DBAPMMax Muster").setze(35, "0301234567").setze(75, "info@beispiel.de")
			.setze(145, "Muster GmbH").setze(235, "10115").setze(245, "Berlin");
	}

	/**
	 * Joins the parts through their toString, so Satz objects and plain strings can be mixed.
	 */
	static String satz(Object... teile) {
		StringBuilder satz = new StringBuilder();
		for (Object teil : teile) {
			satz.append(teil);
		}
		return satz.toString();
	}

	/** Prüft wie ein Aufrufer und liefert die Rückgabe. */
	static DefaultRueckgabe pruefe(SatzPruefer pruefer, String vfmm, String satz) throws Exception {
		DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
		pruefer.setVorlaufsatz(new Vorlaufsatz(vosz(vfmm)));
		pruefer.setRueckgabe(rueckgabe);
		// Calendar months count from 0, so 2 is March, giving 15 March 2024.
		pruefer.setVerarbeitungsdatum(new GregorianCalendar(2024, 2, 15));
		pruefer.setSatz(satz);
		pruefer.pruefe();
		return rueckgabe;
	}

	/** Die Fehlernummern der Meldungen, z.B. DSER233. */
	static List<String> nummern(DefaultRueckgabe rueckgabe) {
		List<String> nummern = new ArrayList<String>();
		// getRueckgabeMeldungen is null when nothing was reported, which yields an empty list.
		if (rueckgabe.getRueckgabeMeldungen() != null) {
			for (String meldung : rueckgabe.getRueckgabeMeldungen()) {
				// Skips the four-character prefix and keeps the seven-character number, e.g.
				// DSER233.
				nummern.add(meldung.substring(4, 11));
			}
		}
		return nummern;
	}

	private Testsaetze() {
	}
}
