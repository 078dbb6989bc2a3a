/*
 * Runs SatzDSRAPruefer on Testsaetze records and compares the reported error numbers, covering a
 * clean record, field errors, missing blocks, record length and the module version.
 */
package de.lorvabex.caldatra.aag;

import static de.lorvabex.caldatra.aag.Testsaetze.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import de.lorvabex.caldatra.DefaultRueckgabe;

public class SatzDSRAPrueferTest {

	@Test
	public void gueltigerSatzMitDBRADBAPDBNAHatKeineMeldung() throws Exception {
		// Flags JJJ at DSRA index 248 mark DBRA, DBAP and DBNA, which follow in that order.
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSRAPruefer(), "KVAAG", satz(dsra(), dbra(), dbap(), dbna()));

		assertEquals(DefaultRueckgabe.RETURN_CODE_OK, rueckgabe.getReturnCode());
		assertNull(rueckgabe.getRueckgabeMeldungen());
	}

	@Test
	public void fehlerhafterSatzMeldetSatzUndBausteinFehler() throws Exception {
		// 03 at DSRA index 145 is reported as DBRA074; an e-mail address with nothing before the @
		// gives DBAP050 and DBAP054.
		DefaultRueckgabe rueckgabe = pruefe(new SatzDSRAPruefer(), "KVAAG",
			satz(dsra().setze(145, "03"), dbra(), dbap().setze(75, "@beispiel.de    "), dbna()));

		assertEquals(DefaultRueckgabe.RETURN_CODE_FEHLER, rueckgabe.getReturnCode());
		assertEquals(Arrays.asList("DBRA074", "DBAP050", "DBAP054"), nummern(rueckgabe));
	}

	@Test
	public void fehlenderBausteinWeistDenSatzAb() throws Exception {
		// Without DBRA the record is rejected with DSRA182; AGDEU also gives DSRA004 before it.
		assertEquals(Arrays.asList("DSRA004", "DSRA182"), nummern(pruefe(new SatzDSRAPruefer(), "AGDEU",
			satz(dsra(), dbap(), dbna()))));
		assertEquals(Arrays.asList("DSRA202"), nummern(pruefe(new SatzDSRAPruefer(), "KVAAG", satz(dsra(), dbra(), dbap()))));
	}

	@Test
	public void gesamtlaenge() throws Exception {
		assertEquals(Arrays.asList("DSRA910"), nummern(pruefe(new SatzDSRAPruefer(), "KVAAG",
			satz(dsra(), dbra(), dbap(), dbna(), " "))));
		// A record of only nine characters also ends in DSRA910.
		assertEquals(Arrays.asList("DSRA910"), nummern(pruefe(new SatzDSRAPruefer(), "KVAAG", "DSRAKVAAG")));
	}

	@Test
	public void versionDesModuls() {
		assertEquals("1.6", Version.getInstance().getVersion());
	}
}
