/*
 * Validates one DSRA record string field by field and adds a catalog message to the shared
 * Rueckgabe for each rule that fails. It then validates up to three attached data modules. The
 * fixed fields lie before offset 351, and the modules DBRA, DBAP and DBNA follow back to back in
 * that order. A module is present only when its flag is J and its four-character ID is found at
 * the running offset. Each module checker gets the same Rueckgabe, Vorlaufsatz and processing date
 * as this checker. A record too short for a field yields F_910, a missing flagged module stops all
 * further checks, and a final test compares the record length with the base length plus the
 * modules found.
 */
package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.TotalabweisungException;
import de.lorvabex.caldatra.Utility;

public class SatzDSRAPruefer extends SatzPruefer implements SatzDSRAPrueferFehlerkatalog {
	public static final String KENNUNG = "DSRA";
	private static final String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01";
	private static final String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02";
	private static final String ABGABEGRUND_MUTTERSCHAFT = "03";
	private static final String GUELTIGE_VERSIONSNUMMER = "01";
	/**
	 * This value is both the length of the fixed part, as returned by getLaenge, and the offset
	 * where the first module is looked for.
	 */
	private static final int BEGINN_BAUSTEINE_INDEX = 351;

	private BausteinDBRAPruefer bausteinDBRAPruefer;
	private BausteinDBAPPruefer bausteinDBAPPruefer;
	private BausteinDBNAPruefer bausteinDBNAPruefer;
	/**
	 * Holds the three module checkers in record order. The loops that sum lengths and reset
	 * modules rely on this order and on a null Satz meaning the module is absent.
	 */
	private Pruefer[] bausteinPruefer = new Pruefer[3];
	private String bBNREmpfaenger;
	/**
	 * Scratch value that every field check overwrites; it carries no meaning from one check to the
	 * next.
	 */
	private String aktuellerWert;
	/**
	 * Holds the raw two characters read by pruefeGDUndSetzeAbgabegrund, even when they fail the
	 * digit or value check. It stays null until that check has run.
	 */
	private String abgabegrund;

	public SatzDSRAPruefer() {
		bausteinPruefer[0] = bausteinDBRAPruefer = new BausteinDBRAPruefer();
		bausteinPruefer[1] = bausteinDBAPPruefer = new BausteinDBAPPruefer();
		bausteinPruefer[2] = bausteinDBNAPruefer = new BausteinDBNAPruefer();
	}

	public String getAbgabegrund() {
		return abgabegrund;
	}

	/**
	 * Only modules already cut out count toward the offset, so calling this after DBRA is set
	 * gives the DBAP position. For example, if DBRA's length is 100, the next module is looked for
	 * at 451.
	 */
	private int getBeginnIndexDesNaechstenBausteins() {
		return BEGINN_BAUSTEINE_INDEX + getLaengeAllerImSatzVorhandenenBausteine();
	}

	/**
	 * Covers only the fixed fields; pruefeFehler910 adds the module lengths separately.
	 */
	public int getLaenge() {
		return BEGINN_BAUSTEINE_INDEX;
	}

	private int getLaengeAllerImSatzVorhandenenBausteine() {
		int laenge = 0;
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			if (einBausteinPruefer.getSatz() != null) {
				laenge += einBausteinPruefer.getLaenge();
			}
		}
		return laenge;
	}

	/**
	 * Clears modules left over from the previous record, so offsets start again at 351 and absent
	 * modules are skipped.
	 */
	private void initialisiereBausteine() {
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			einBausteinPruefer.setSatz(null);
		}
	}

	/**
	 * Reads four characters at the running offset. A record too short to hold them counts as no
	 * module, so the caller reports the missing module rather than F_910.
	 */
	private boolean istDatenbausteinVorhanden(String kennung) {
		String kennungImSatz;
		try {
			kennungImSatz = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins() + 4);
		} catch (DatenlaengeNichtErwartetException e) {
			return false;
		}
		return kennungImSatz.equals(kennung);
	}

	public void pruefe() throws DatenlaengeNichtErwartetException {
		// Runs outside the try block, so its message is added even when a later check aborts.
		pruefeKE();

		try {
			pruefeBBNRAB();
			pruefeBBNREPUndSetzeBBNREmpfaenger();
			pruefeVERNR();
			pruefeED();
			pruefeFEKZ();
			pruefeFEAN();
			pruefeVSNR();
			pruefeBBNRAG();
			pruefeBBNRAS();
			pruefeGDUndSetzeAbgabegrund();
			pruefeKENNZST();
			// Must come before the flag checks, because each flag check computes its offset from
			// the modules already set. The DBRA, DBAP, DBNA order below matches their order in the
			// record.
			initialisiereBausteine();
			pruefeMMRMUndSetzeSatzImBaustein();
			if (bausteinDBRAPruefer.getSatz() != null) {
				bausteinDBRAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBRAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBRAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				// Only the DBRA checker is given a reference back to this record checker.
				bausteinDBRAPruefer.setSatzPruefer(this);
				bausteinDBRAPruefer.pruefe();
			}
			pruefeMMAPUndSetzeSatzImBaustein();
			if (bausteinDBAPPruefer.getSatz() != null) {
				bausteinDBAPPruefer.setRueckgabe(getRueckgabe());
				bausteinDBAPPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBAPPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBAPPruefer.pruefe();
			}
			pruefeMMNAUndSetzeSatzImBaustein();
			if (bausteinDBNAPruefer.getSatz() != null) {
				bausteinDBNAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBNAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBNAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBNAPruefer.pruefe();
			}
			pruefeFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		} catch (TotalabweisungException e) {
			return;
		}
	}

	private void pruefeBBNRAB() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 9, 24));
		if (!Utility.istBBNRPlausibel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
		}
	}

	private void pruefeBBNRAG() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 95, 110));
		if (!Utility.istBBNRPlausibel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
		}
	}

	private void pruefeBBNRAS() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 130, 145);
		// BBNR-AS is optional, so a blank or empty field means there is nothing to check.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}
		if (!Utility.istBBNRPlausibel(Utility.trimRechts(aktuellerWert))) {
			getRueckgabe().addRueckgabeMeldung(F_150);
		}
	}

	private void pruefeBBNREPUndSetzeBBNREmpfaenger() throws DatenlaengeNichtErwartetException {
		bBNREmpfaenger = Utility.trimRechts(Utility.getSubstring(getSatz(), 24, 39));
		if (!Utility.istBBNRPlausibel(bBNREmpfaenger)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
		}
	}

	private void pruefeED() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 41, 61);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
			return;
		}

		// The first eight digits are the date and are compared with the processing date as
		// strings. An illogical date returns before both that comparison and the time check.
		String nurDatum = aktuellerWert.substring(0, 8);
		if (!Utility.istDatumLogischRichtig(nurDatum)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
			return;
		} else if (nurDatum.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung(F_054);
		}

		// Characters 8 to 14 of the field are checked as a time, so only 14 of the 20 digits read
		// are used.
		String nurZeit = aktuellerWert.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			getRueckgabe().addRueckgabeMeldung(F_056);
		}

	}

	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
			return;
		}

		// When the error flag marks the record as error-free, the error count must be 0.
		if (getFehlerkennzeichen().equals(Utility.FEHLERKENNZEICHEN_FEHLERFREI) && !aktuellerWert.equals(Utility.WERT_0)) {
			getRueckgabe().addRueckgabeMeldung(F_072);
		}

	}

	private void pruefeFehler910() throws DatenlaengeNichtErwartetException {
		// Length is checked only for records not flagged as faulty.
		if (getFehlerkennzeichen().equals(Utility.FEHLERKENNZEICHEN_FEHLERHAFT)) {
			return;
		}

		// Example: with no module set, a 351-character record passes and a 352-character one gets
		// F_910. When modules are set, their lengths are added to 351.
		if (getLaengeAllerImSatzVorhandenenBausteine() + getLaenge() != getSatz().length()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}

	}

	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		aktuellerWert = getFehlerkennzeichen();
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
			return;
		}

		// Runs only once the value is all digits, so a non-numeric flag yields F_060 alone.
		if (!Utility.istFehlerkennzeichen(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}

	}

	private void pruefeGDUndSetzeAbgabegrund() throws DatenlaengeNichtErwartetException {
		abgabegrund = Utility.getSubstring(getSatz(), 145, 147);
		if (!Utility.bestehtNurAusDigits(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung(F_160);
			return;
		}

		// Example: 02 passes, 04 gets F_162, and 0A stops earlier with F_160.
		if (!ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund) && !ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)
				&& !ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung(F_162);
		}

	}

	private void pruefeKE() {
		if (!istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe().addRueckgabeMeldung(F_004);
		}
	}

	private void pruefeKENNZST() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 147, 148);
		if (!Utility.istJaOderNeinKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_170);
			return;
		}

	}

	private void pruefeMMAPUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 249, 250);
		// A value other than J adds F_190 and leaves the DBAP module null, so pruefe skips its
		// check.
		if (!Utility.istJaKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_190);
			return;
		}

		// When the flag is J but no DBAP ID is found at the running offset, the whole record is
		// rejected.
		if (!istDatenbausteinVorhanden("DBAP")) {
			getRueckgabe().addRueckgabeMeldung(F_192);
			throw new TotalabweisungException();
		} else {
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(),
					getBeginnIndexDesNaechstenBausteins() + bausteinDBAPPruefer.getLaenge());
			bausteinDBAPPruefer.setSatz(aktuellerWert);
		}
	}

	private void pruefeMMNAUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 250, 251);
		// As with DBAP, a value other than J leaves the DBNA module absent.
		if (!Utility.istJaKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_200);
			return;
		}

		if (!istDatenbausteinVorhanden("DBNA")) {
			getRueckgabe().addRueckgabeMeldung(F_202);
			throw new TotalabweisungException();
		} else {
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(),
					getBeginnIndexDesNaechstenBausteins() + bausteinDBNAPruefer.getLaenge());
			bausteinDBNAPruefer.setSatz(aktuellerWert);
		}
	}

	private void pruefeMMRMUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 248, 249);
		// As with DBAP, a value other than J leaves the DBRA module absent.
		if (!Utility.istJaKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_180);
			return;
		}

		if (!istDatenbausteinVorhanden("DBRA")) {
			getRueckgabe().addRueckgabeMeldung(F_182);
			throw new TotalabweisungException();
		} else {
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(),
					getBeginnIndexDesNaechstenBausteins() + bausteinDBRAPruefer.getLaenge());
			bausteinDBRAPruefer.setSatz(aktuellerWert);
		}
	}

	private void pruefeVERNR() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 39, 41);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
			return;
		}

		// A numeric value other than 01 gets F_042.
		if (!GUELTIGE_VERSIONSNUMMER.equals(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}

	}

	private void pruefeVSNR() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 63, 75);
		// A blank insurance number is allowed and is not checked further.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}
		if (!Utility.bestehtNurAusAlphanums(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
		} else {
			// The 12 characters split into a 2-digit area, a 6-digit birth date, one uppercase
			// letter, a 2-digit serial and a check digit. Any part of the wrong kind gives F_082
			// and skips the detail checks.
			String bereichsnummer = aktuellerWert.substring(0, 2);
			String geburtsdatum = aktuellerWert.substring(2, 8);
			String anfangsbuchstabeGeburtsname = aktuellerWert.substring(8, 9);
			String seriennummer = aktuellerWert.substring(9, 11);
			String pruefziffer = aktuellerWert.substring(11, 12);
			if (!Utility.bestehtNurAusDigits(bereichsnummer) || !Utility.bestehtNurAusDigits(geburtsdatum)
					|| !Utility.bestehtNurAusAlphas(anfangsbuchstabeGeburtsname, Utility.MODUS_UPPER_CASE) || !Utility.bestehtNurAusDigits(seriennummer)
					|| !Utility.bestehtNurAusDigits(pruefziffer)) {
				getRueckgabe().addRueckgabeMeldung(F_082);
			} else {
				if (!Utility.istBereichsnummerEinerVersicherungsnummer(bereichsnummer)) {
					getRueckgabe().addRueckgabeMeldung(F_084);
				}

				if (!Utility.istGeburtsdatumDerVersicherungsnummerGueltig(geburtsdatum)) {
					getRueckgabe().addRueckgabeMeldung(F_086);
				}

				// The check digit test gets the full 12-character value, not just its last
				// character.
				if (!Utility.istGueltigePruefzifferEinerVersicherungsnummer(aktuellerWert)) {
					getRueckgabe().addRueckgabeMeldung(F_088);
				}

				// Interim numbers are rejected only under the AGAAG procedure mark.
				if ("AGAAG".equals(getVorlaufsatz().getVerfahrensmerkmal())
						&& Utility.istBereichEinerInterimsversicherungsnummer(bereichsnummer)) {
					getRueckgabe().addRueckgabeMeldung(F_090);
				}

			}
		}
	}

}
