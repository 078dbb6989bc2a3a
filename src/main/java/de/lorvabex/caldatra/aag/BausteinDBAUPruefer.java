/*
 * Checks one fixed-width DBAU record against field-level rules and collects a message from the
 * error catalogue for every rule it breaks. pruefe runs one check per field in a fixed order over
 * the record from getSatz, writing each failure to getRueckgabe. Several checks save a value that
 * later checks read: storno, the start of the refund period, the type of downtime and the cause
 * code. The optional SatzDSERPruefer supplies dates from another record for two comparisons. The
 * record is also checked against its expected length.
 */
package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

public class BausteinDBAUPruefer 
	extends Pruefer 
	implements BausteinDBAUPrueferFehlerkatalog {
	
	private static final String ARBEITSZEIT_TAEGLICH_MAX = "2400";

	private static final String ARBEITSZEIT_TAEGLICH_MIN = "0001";

	private static final int BAUSTEIN_LAENGE = 202;

	/**
	 * Gültige Werte: 0, 1
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG = "01";

	/**
	 * Gültige Werte: 1, 2, 3
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_AUSFALLZEIT = "123";

	/**
	 * Gültige Werte: 1, 2, 3
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DES_ENTGELDS = "123";

	/**
	 * Gültige Werte: 0, 1, 2
	 */
	private static final String GUELTIGE_KENNZEICHEN_URSACHE_AU = "012";

	/**
	 * Gültige Werte: 0, 1
	 */
	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";

	/**
	 * Kennung "DBAU"
	 */
	public static final String KENNUNG = "DBAU";

	private static final char KENNZEICHEN_SCHAEDIGUNG_DURCH_DRITTE = '1';
	
	/**
	 * KENNZEICHEN-Verarbeitung: 1 = Storno
	 */
	private static final String KENNZEICHEN_VERARBEITUNG_STORNO = "1";
	
	/**
	 * Holds the raw one-character code from the column the messages call (39-39). The daily and
	 * weekly working-time checks read it, so it must be set before they run.
	 */
	private String artDerAusfallzeit;
	
	/**
	 * Inhalt des Felds EZEIT-VOM
	 */
	private String erstattungszeitraumVon;

	/**
	 * Optional; when it is null, the checks against the employment start date and the creation
	 * date are skipped.
	 */
	private SatzDSERPruefer satzPruefer;

	/**
	 * Set only by pruefeKENNZV; it relaxes several later checks.
	 */
	private boolean storno = false;

	/**
	 * Scratch value holding whichever field is being checked; each check overwrites it.
	 */
	private String feldWert;

	/**
	 * Set by pruefeURAU and read by pruefeABTG, which runs after it.
	 */
	private char ursacheDerAU;
	
	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}

	public boolean isStorno() {
		return storno;
	}

	@Override
	public void pruefe() {	
		// Reset so that a storno flag from a previously checked record on the same instance does
		// not carry over.
		storno = false;
		try {
			pruefeKEFehler001();
			pruefeKENNZV();
			pruefeEZEITVOMUndSetzeErstattungszeitraum();
			pruefeEZEITBIS();
			pruefeARTAB();
			pruefeEG();
			pruefeARTEG();
			pruefeAUSFALLZ();
			pruefeARTAUSFALLZUndSetzeArtDerAusfallzeit();
			pruefeAZWOECH();
			pruefeAZTGL();
			pruefeFBRUTAU();
			pruefeFAGANT();
			pruefeESATZ();
			pruefeEBU();
			pruefeURAU();
			pruefeABTG();
			pruefeAUTG();
			pruefeRESERVE1();
			pruefeLAT();
			pruefeEZB();
			pruefeRESERVE2();
			pruefeKEFehler910();
		}
		catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}		
	}

	private void pruefeABTG() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 32, 33);
		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}

		//Bei Unfall J
		if (! isStorno()) {
			// When the cause code is '1', the assignment field must be J. Storno records are
			// exempt from this rule.
			if (ursacheDerAU == KENNZEICHEN_SCHAEDIGUNG_DURCH_DRITTE) {
				if (! Utility.istJaKuerzel(feldWert)) {
					getRueckgabe().addRueckgabeMeldung(F_071);
				}
			}			
		}
	}

	private void pruefeARTAB() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 21, 22);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}
		// Works for this one-character field: "01".indexOf("1") is 1 and passes, while "5" gives
		// -1 and adds F_042.
		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	private void pruefeARTAUSFALLZUndSetzeArtDerAusfallzeit()
		throws DatenlaengeNichtErwartetException {
		// The messages cite columns as 1-based, so indexes 38 to 39 correspond to column (39-39).
		artDerAusfallzeit = feldWert = Utility.getSubstring(getSatz(), 38, 39);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		}
		if (GUELTIGE_KENNZEICHEN_ART_DER_AUSFALLZEIT.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_092);
		}
	}

	private void pruefeARTEG()
		throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 31, 32);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
		// For storno records only the numeric check applies; the 1/2/3 check is skipped.
		if (!isStorno()) {
			if (GUELTIGE_KENNZEICHEN_ART_DES_ENTGELDS.indexOf(feldWert) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_062);
			}
		}
	}

	private void pruefeAUSFALLZ() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 33, 38);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
		} else if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
	}

	private void pruefeAUTG()
		throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 80, 81);
		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_170);
		}	
	}

	private void pruefeAZTGL() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 43, 47);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
		}
		// The range check runs only when the type of downtime is '3'. For example, "0800" passes
		// because it lies between the bounds "0001" and "2400".
		if (artDerAusfallzeit.charAt(0) == '3') {
			if (!Utility.istZwischen(
					feldWert,
					ARBEITSZEIT_TAEGLICH_MIN,
					ARBEITSZEIT_TAEGLICH_MAX)) {
				getRueckgabe().addRueckgabeMeldung(F_112);
			}
		}	
	}

	private void pruefeAZWOECH() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 39, 43);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}
		// The weekly working time must be non-zero only when the type of downtime is '3'.
		if (artDerAusfallzeit.charAt(0) == '3') {
			if (Utility.bestehtNurAusZero(feldWert)) {
				getRueckgabe().addRueckgabeMeldung(F_102);
			}
		}			
	}

	private void pruefeEBU() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 70, 79);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_150);
		}	
		// The zero check is independent of the digit check, so both F_150 and F_152 can be
		// reported for the same field.
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_152);
		}
	}

	private void pruefeEG() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 22, 31);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
		}
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}
	}

	private void pruefeESATZ() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 65, 70);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_140);
		}
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_142);
		}		
	}

	private void pruefeEZB() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 93, 102);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_200);
			return;
		}
	}

	/**
	 * The dates are compared as strings. This orders them correctly because both are same-width,
	 * all-digit and validated, and the year comes first, as the 4-character prefix check shows.
	 */
	private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 13, 21);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return;
		}
		if (! Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return;
		}
		// F_034 and F_036 are tested separately, so an end date that is earlier and in a different
		// year reports both.
		if (erstattungszeitraumVon != null) {
			if (feldWert.compareTo(erstattungszeitraumVon) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_034);				
			}
		}
		if (erstattungszeitraumVon != null) {
			if (! feldWert.substring(0,4).equals(erstattungszeitraumVon.substring(0,4))) {
				getRueckgabe().addRueckgabeMeldung(F_036);						
			}
		}
	}

	private void pruefeEZEITVOMUndSetzeErstattungszeitraum()
		throws DatenlaengeNichtErwartetException {
		erstattungszeitraumVon = feldWert = Utility.getSubstring(getSatz(), 5, 13);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}
		if (! Utility.istDatumLogischRichtig(feldWert)) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}

		// The start date must not lie before the employment start date supplied by the other
		// record's checker.
		if (satzPruefer != null && satzPruefer.getBeschaeftigtSeit() != null) {
			if (feldWert.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_024);
			}
		}

		// For non-storno records, the start date may be at most one day after the creation date;
		// anything later adds F_026.
		if (! storno) {
			if (satzPruefer != null && satzPruefer.getDatumErstellung() != null) {
				if (feldWert.compareTo(Utility.addTage(satzPruefer.getDatumErstellung(), 1)) > 0) {
					getRueckgabe().addRueckgabeMeldung(F_026);
				}
			}
		}
	}

	private void pruefeFAGANT() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 56, 65);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
		}
	}

	private void pruefeFBRUTAU() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 47, 56);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_120);
		}
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_122);
		}
	}

	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 0, 4);
		if (! KENNUNG.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		// The field reads can succeed on a record longer than 202 characters, so the exact length
		// is checked here at the end.
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeKENNZV() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 4, 5);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}	
		// This runs after the validity checks, so only the value "1" marks a storno and anything
		// else leaves the flag false.
		if (KENNZEICHEN_VERARBEITUNG_STORNO.equals(feldWert)) {
			storno = true;
		}
	}

	private void pruefeLAT() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 85, 93);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_190);
			return;
		}
		if (! Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_192);
			return;
		}
		if (erstattungszeitraumVon != null) {
			// The last working day must be strictly before the start date; an equal date also adds
			// F_194.
			if (feldWert.compareTo(erstattungszeitraumVon) >= 0) {
				getRueckgabe().addRueckgabeMeldung(F_194);						
			}
		}					
	}

	private void pruefeRESERVE1() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 81, 85);
		// This reserve field must be blank only for non-storno records.
		if (! isStorno()) {
			if (! Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
				getRueckgabe().addRueckgabeMeldung(F_184);
			}
		}		
	}

	private void pruefeRESERVE2() throws DatenlaengeNichtErwartetException {
		// The trailing reserve covers indexes 102 up to the record length, which is 100
		// characters.
		feldWert = Utility.getSubstring(getSatz(), 102, BAUSTEIN_LAENGE);
		if (! Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_210);
		}		
	}

	private void pruefeURAU() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 79, 80);
		// The first character is stored before validation, so pruefeABTG compares against it even
		// when it is invalid.
		ursacheDerAU = feldWert.charAt(0);
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_160);
		}
		if (GUELTIGE_KENNZEICHEN_URSACHE_AU.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_162);
		}		
	}

	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		this.satzPruefer = satzPruefer;
	}

}
