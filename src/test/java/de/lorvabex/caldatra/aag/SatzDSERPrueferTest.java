/*
 * Runs SatzDSERPruefer on complete records built by Testsaetze and compares the error numbers it
 * reports, in order. Each record is the DSER followed by the blocks its seven MM flags mark J, in
 * flag order. Tests change single positions to trigger one rule at a time and check that messages
 * from the DSER and from its blocks come back together.
 */
package de.lorvabex.caldatra.aag;

import static de.lorvabex.caldatra.aag.Testsaetze.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import de.lorvabex.caldatra.DefaultRueckgabe;

public class SatzDSERPrueferTest {

	@Test
	public void gueltigerSatzMitDBAUDBBVDBNADBAAHatKeineMeldung() throws Exception {
		// Flags JNNJJJN mark DBAU, DBBV, DBNA and DBAA, so exactly these four blocks follow.
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna(), dbaa()));

		assertEquals(DefaultRueckgabe.RETURN_CODE_OK, rueckgabe.getReturnCode());
		assertNull(rueckgabe.getRueckgabeMeldungen());
	}

	@Test
	public void fehlerhafterSatzMeldetSatzUndBausteinFehler() throws Exception {
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN").setze(9, "12345672"), dbau().setze(70, "000000000"), dbbv(), dbna(), dbaa()));

		assertEquals(DefaultRueckgabe.RETURN_CODE_FEHLER, rueckgabe.getReturnCode());
		assertEquals(Arrays.asList("DSER020", "DBAU152"), nummern(rueckgabe));
		// Messages come back with the DBFE prefix and padded with spaces, hence the trim.
		assertEquals("DBFEDSER020 BBNNRAB ist unvollst\u00e4ndig oder nicht plausibel", rueckgabe.getRueckgabeMeldungen()[0].trim());
	}

	@Test
	public void beschaeftigungsverbotMitDBBTUndDBBFIstGueltig() throws Exception {
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSERPruefer(), "KVAAG",
			satz(dser("02", "NJNJJJJ"), dbbt(), dbbv(), dbna(), dbaa(), dbbf()));

		assertNull(rueckgabe.getRueckgabeMeldungen());
	}

	@Test
	public void mutterschaftMitDBZUIstGueltig() throws Exception {
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("03", "NNJJJJN"), dbzu(), dbbv(), dbna(), dbaa()));

		assertNull(rueckgabe.getRueckgabeMeldungen());
	}

	@Test
	public void stornoVerlangtMMDBAANUndOhneStornoJ() throws Exception {
		// DBAU, DBBT and DBZU each turn the Storno on.
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJNN"), dbau().setze(4, "1"), dbbv(), dbna()))));
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("02", "NJNJJNN"), dbbt().setze(4, "1"), dbbv(), dbna()))));
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("03", "NNJJJNN"), dbzu().setze(4, "1"), dbbv(), dbna()))));

		// A DBZU without storno requires MMDBAA J (DSER233); a storno DBZU with MMDBAA J gives
		// DSER234.
		assertEquals(Arrays.asList("DSER233"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("03", "NNJJJNN"), dbzu(), dbbv(), dbna()))));
		assertEquals(Arrays.asList("DSER234"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("03", "NNJJJJN"), dbzu().setze(4, "1"), dbbv(), dbna(), dbaa()))));
	}

	@Test
	public void stornoSchaltetDieInhaltspruefungenAb() throws Exception {
		// Without Storno: wrong block combination for Abgabegrund 03 (DSER132), bad Datensatz-ID
		// (DSER260) and DBZU dates that only a Storno may have (DBZU026, DBZU052).
		Testsaetze.Satz dser = dser("03", "NJJJJJN").setze(216, "#");
		// EZEIT-VOM 20240501 lies past DATUM-ERSTELLUNG 20240310 plus 31 days (20240410), giving
		// DBZU026; 20241399 is numeric but not a date, giving DBZU052.
		Testsaetze.Satz dbzu = dbzu().setze(5, "20240501").setze(30, "20241399");
		assertEquals(Arrays.asList("DBZU026", "DBZU052", "DSER132", "DSER260"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser, dbbt(), dbzu, dbbv(), dbna(), dbaa()))));

		// setze changes dser and dbzu in place: MMDBAA at index 353 becomes N, DBAA is left out
		// and DBZU turns storno, which silences all four messages.
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser.setze(353, "N"), dbbt(), dbzu.setze(4, "1"), dbbv(), dbna()))));
	}

	@Test
	public void dbzuRegeln() throws Exception {
		// KZ 2 is numeric but neither 0 nor 1 (012). EZEIT-VOM 20191231 precedes BESCH-SEIT
		// 20200101 (024). EZEIT-BIS 20181231 precedes EZEIT-VOM and falls in another year (034,
		// 036). A zero amount gives 042, and an X in RESERVE gives 060.
		Testsaetze.Satz dbzu = dbzu().setze(4, "2").setze(5, "20191231").setze(13, "20181231").setze(21, "000000000")
			.setze(60, "X");
		assertEquals(Arrays.asList("DBZU012", "DBZU024", "DBZU034", "DBZU036", "DBZU042", "DBZU060"),
			nummern(pruefe(new SatzDSERPruefer(), "AGAAG", satz(dser("03", "NNJJJJN"), dbzu, dbbv(), dbna(), dbaa()))));

		// X fails both 010 and 012; the non-numeric EZEIT-VOM gives 020; 20240230 is numeric but
		// no date (032); the trailing X in the amount and in ENTBINDUNGSTAG gives 040 and 050.
		dbzu = dbzu().setze(4, "X").setze(5, "2024023X").setze(13, "20240230").setze(21, "00000001X").setze(30, "0000000X");
		assertEquals(Arrays.asList("DBZU010", "DBZU012", "DBZU020", "DBZU032", "DBZU040", "DBZU050"),
			nummern(pruefe(new SatzDSERPruefer(), "AGAAG", satz(dser("03", "NNJJJJN"), dbzu, dbbv(), dbna(), dbaa()))));
	}

	@Test
	public void zuKurzerDBZUMeldetDBZU910UndFehlendeBausteineWeisenAb() throws Exception {
		// The DBZU cut to 100 characters raises DBZU910, and the blocks that should follow it are
		// missing, which the DSER check reports as DSER211.
		assertEquals(Arrays.asList("DBZU910", "DSER211"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("03", "NNJJJJN"), dbzu().toString().substring(0, 100)))));
	}

	@Test
	public void fehlenderBausteinWeistDenSatzAb() throws Exception {
		// DBAU is flagged but DBBV stands in its place: DSER181 and nothing after it.
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN").setze(9, "12345672"), dbbv(), dbna(), dbaa()));
		assertEquals(Arrays.asList("DSER020", "DSER181"), nummern(rueckgabe));

		// Leaving out DBNA gives DSER221; leaving out DBAA gives DSER232.
		assertEquals(Arrays.asList("DSER221"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbaa()))));
		assertEquals(Arrays.asList("DSER232"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna()))));
	}

	@Test
	public void gesamtlaengeWirdNurOhneFehlerkennzeichenGeprueft() throws Exception {
		String satz = satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna(), dbaa(), "X");
		assertEquals(Arrays.asList("DSER910"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG", satz)));

		// Overwriting indexes 61 and 62 sets FEHLER-KENNZEICHEN at Stelle 062, after which the
		// extra X no longer counts against the length.
		satz = satz.substring(0, 61) + "13" + satz.substring(63);
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG", satz)));
	}

	@Test
	public void verfahrensmerkmalDesVorlaufsatzes() throws Exception {
		for (String vfmm : new String[] { "KVAAG", "WLTKV", "KVTWL" }) {
			assertEquals(vfmm, Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), vfmm,
				satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna(), dbaa()))));
		}
		// AGDEU is not among the accepted Verfahrensmerkmale, so only DSER010 is reported.
		assertEquals(Arrays.asList("DSER010"), nummern(pruefe(new SatzDSERPruefer(), "AGDEU",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna(), dbaa()))));
		// A one-letter first name is refused only in reports to the forwarding office (…TWL).
		assertEquals(Arrays.asList("DBNA029"), nummern(pruefe(new SatzDSERPruefer(), "KVTWL",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna().setze(34, "E    "), dbaa()))));
	}

	@Test
	public void dbnaKatalogeVorsatzwortUndNamenszusatz() throws Exception {
		// von der and Freiherr are in the VOSA and NAZU catalogs; vonn and Kaiser are not.
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna().setze(64, "von der").setze(84, "Freiherr"), dbaa()))));
		assertEquals(Arrays.asList("DBNA050", "DBNA070"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv(), dbna().setze(64, "vonn").setze(84, "Kaiser"), dbaa()))));
	}

	@Test
	public void dbbvLaenderkatalog() throws Exception {
		// A French IBAN and BIC pass because FR is in the country catalog; XX written over the
		// first two IBAN letters does not pass.
		Testsaetze.Satz dbbv = dbbv().setze(29, "FR1420041010050500013M02606").setze(63, "PSSTFRPPPAR");
		assertEquals(Collections.emptyList(), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv, dbna(), dbaa()))));
		assertEquals(Arrays.asList("DBBV052"), nummern(pruefe(new SatzDSERPruefer(), "AGAAG",
			satz(dser("01", "JNNJJJN"), dbau(), dbbv.setze(29, "XX"), dbna(), dbaa()))));
	}
}
