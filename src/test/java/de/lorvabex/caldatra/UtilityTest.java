/*
 * Checks the Utility validators for Betriebsnummer, Versicherungsnummer and dates against fixed
 * good and bad values.
 */
package de.lorvabex.caldatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilityTest {

	@Test
	public void betriebsnummer() {
		assertTrue(Utility.istBBNRPlausibel("12345671"));
		assertTrue(Utility.istBBNRPlausibel("12345676"));
		assertFalse(Utility.istBBNRPlausibel("12345672"));
		assertFalse(Utility.istBBNRPlausibel("10512347"));
		assertFalse(Utility.istBBNRPlausibel("00012344"));
		// A Betriebsnummer needs exactly eight digits, so seven digits or a trailing letter fail.
		assertFalse(Utility.istBBNRPlausibel("1234567"));
		assertFalse(Utility.istBBNRPlausibel("1234567A"));
	}

	@Test
	public void versicherungsnummer() {
		assertTrue(Utility.istGueltigePruefzifferEinerVersicherungsnummer("65170839J003"));
		assertFalse(Utility.istGueltigePruefzifferEinerVersicherungsnummer("65170839J004"));
		// Only the letter differs from the valid number, so the letter takes part in the check
		// digit.
		assertFalse(Utility.istGueltigePruefzifferEinerVersicherungsnummer("65170839K003"));
		assertTrue(Utility.istBereichsnummerEinerVersicherungsnummer("65"));
		assertFalse(Utility.istBereichsnummerEinerVersicherungsnummer("22"));
		assertTrue(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("170839"));
		// A day field of 49 is accepted, while day 32 with month 13 is rejected.
		assertTrue(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("490839"));
		assertFalse(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("321339"));
	}

	@Test
	public void datum() {
		assertTrue(Utility.istDatumLogischRichtig("20240229"));
		assertFalse(Utility.istDatumLogischRichtig("20230229"));
		assertFalse(Utility.istDatumLogischRichtig("20241301"));
		// Dates must be exactly eight characters, so seven digits or a trailing letter fail.
		assertFalse(Utility.istDatumLogischRichtig("2024031"));
		assertFalse(Utility.istDatumLogischRichtig("20240315X"));
		assertTrue(Utility.istJahrMonatLogischRichtig("202412"));
		assertFalse(Utility.istJahrMonatLogischRichtig("202400"));
		assertTrue(Utility.istZeitLogischRichtig("235959"));
		assertFalse(Utility.istZeitLogischRichtig("240000"));
		assertEquals("20240301", Utility.addTage("20240229", 1));
		// 10 January plus 31 days gives 10 February because January has 31 days; the line before
		// crosses the 2024 leap day.
		assertEquals("20240210", Utility.addTage("20240110", 31));
	}
}
