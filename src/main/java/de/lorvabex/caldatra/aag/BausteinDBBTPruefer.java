package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

/**
 * Checks contents of the block DBBT.
 *
 */
public class BausteinDBBTPruefer extends Pruefer implements
		BausteinDBBTPrueferFehlerkatalog {

	/**
	 * The last field, RESERVE2, ends exactly at 180, so every field lies inside this length.
	 */
	private static final int BAUSTEIN_LAENGE = 180;

	/**
	 * Erstattungssatz (DBBT082) muss 10 000 enthalten
	 */
	private static final String GUELTIGER_WERT_ERSTATTUNGSSATZ = "10000";
	/**
	 * Compared as a string. For 8-digit yyyymmdd values, string order equals date order.
	 */
	private static final String MUTEN_VERGLEICHSDATUM = "20010101";

	/**
	 * Possible values for DBBT042
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG = "01";

	/**
	 * Possible values for DBBT102
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_BESCHAEFTIGUNGSVERHAELTNIS = "0123";

	/**
	 * Possible values for DBBT012
	 */

	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";
	/**
	 * Only this value of KENNZEICHEN VERARBEITUNG sets storno.
	 */
	private static final String KENNZEICHEN_VERARBEITUNG_STORNO = "1";

	/**
	 * Block DBBT has to be treated different in case of storno.<br>
	 * This flag shows: Storno.<p>
	 */
	private boolean storno = false;

	public static final String KENNUNG = "DBBT";

	/**
	 * For temporary use
	 */
	private String feldWert;

	/**
	 * Für die Prüfungen des Blocks DBBT sind die Variablen
	 * EZEIT-VOM (Beginn des Erstattungszeitraums),
	 * BESCH-SEIT (DSER 191-198)
	 * und DATUM-ERSTELLUNG erforderlich.
	 */
	private String erstattungszeitraumVon;
	/**
	 * Supplies BESCH-SEIT and DATUM-ERSTELLUNG. While null, F_024 and F_026 are never checked.
	 */
	private SatzDSERPruefer satzPruefer;

	public void setSatzPruefer(SatzDSERPruefer pruefer){
		this.satzPruefer = pruefer;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvabex.caldatra.Pruefer#getLaenge()
	 */
	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}

	public boolean isStorno() {
		return storno;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvabex.caldatra.Pruefer#pruefe()
	 */
	@Override
	public void pruefe() {

		/*
		 * The storno flag is set again by pruefeKENNZV.
		 */
		storno = false;

		// Order matters: pruefeKENNZV sets storno before EZEITVOM, RESERVE1 and MUTEN read it.
		// EZEITVOM also sets erstattungszeitraumVon before EZEITBIS compares against it.
		try {
			this.pruefeKEFehler001();

			this.pruefeKENNZV();
			this.pruefeEZEITVOMUndSetzeErstattungszeitraumVon();
			this.pruefeEZEITBIS();
			this.pruefeARTAB();
			this.pruefeRESERVE1();
			this.pruefeFBRUTAU();
			this.pruefeFAGANT();
			this.pruefeESATZ();
			this.pruefeEBU();
			this.pruefeARTBV();
			this.pruefeMUTEN();
			this.pruefeEZB();
			this.pruefeRESERVE2();

			this.pruefeKEFehler910();
		}
		catch (DatenlaengeNichtErwartetException e) {
			/*
			 * Throwing this exception just signals: "Stop
			 * processing" or "do not report further errors".
			 */
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * {@link #F_040} {@link #F_042}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeARTAB()
			throws DatenlaengeNichtErwartetException {
		// Both F_040 and F_042 can be reported for the same value.
		feldWert = Utility.getSubstring(getSatz(), 21, 22);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}
		// The one-character field is looked up in "01", so only '0' and '1' pass.
		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	/**
	 * {@link #F_100} {@link #F_102}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeARTBV()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}
		// The one-character field must be one of '0' to '3'.
		if (GUELTIGE_KENNZEICHEN_ART_BESCHAEFTIGUNGSVERHAELTNIS
				.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_102);
		}
	}

	/**
	 * {@link #F_090} {@link #F_092}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeEBU()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 53, 62);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		}
		// The digit check and the zero check are independent, so both F_090 and F_092 can be
		// reported.
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_092);
		}
	}

	/**
	 * {@link #F_080} {@link #F_082}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeESATZ()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 48, 53);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
		}
		// This is an exact match on the five characters, so any other spelling of the value fails.
		if (!GUELTIGER_WERT_ERSTATTUNGSSATZ.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
	}

	/**
	 * {@link #F_120}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeEZB()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 71, 80);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_120);
		}
	}

	/**
	 * {@link #F_030} {@link #F_032} {@link #F_034} {@link #F_036}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeEZEITBIS()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 13, 21);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return; // Following tests do not work or make sense
		}
		if (!Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return; // Following tests do not work or make sense
		}
		// erstattungszeitraumVon is null when EZEIT-VOM was invalid, which skips both
		// cross-checks.
		if (erstattungszeitraumVon != null &&
				feldWert.compareTo(erstattungszeitraumVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_034);
		}
		// Compares only the year digits. Example: 20221201 to 20230131 gives F_036.
		if (erstattungszeitraumVon != null &&
				!feldWert.substring(0, 4).equals(
					erstattungszeitraumVon.substring(0, 4))) {
			/**
			 * Jahr von EZEIT-BIS ungleich Jahr von EZEIT-VON: Fehler
			 */
			getRueckgabe().addRueckgabeMeldung(F_036);
		}
	}

	/**
	 * {@link #F_020} {@link #F_022} {@link #F_024} {@link #F_026}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeEZEITVOMUndSetzeErstattungszeitraumVon()
			throws DatenlaengeNichtErwartetException {
		// Set before validation and reset to null on failure, so pruefeEZEITBIS only compares
		// against a valid date.
		erstattungszeitraumVon = feldWert = Utility.getSubstring(getSatz(), 5,
				13);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_020);
			return; // Following tests do not work or make sense
		}
		if (!Utility.istDatumLogischRichtig(feldWert)) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_022);
			return; // Following tests do not work or make sense
		}
		if (satzPruefer != null &&
				satzPruefer.getBeschaeftigtSeit() != null &&
				feldWert.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_024);
		}
		if (!this.storno) {
			if (satzPruefer != null &&
					satzPruefer.getDatumErstellung() != null) {
				// Example: DATUM-ERSTELLUNG 20240115 allows EZEIT-VOM up to 20240215. A storno
				// skips this limit.
				if (feldWert.compareTo(
					Utility.addTage(satzPruefer.getDatumErstellung(), 31)) > 0) {
					getRueckgabe().addRueckgabeMeldung(F_026);
				}
			}
		}
	}

	/**
	 * {@link #F_070}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeFAGANT()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 39, 48);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
	}

	/**
	 * {@link #F_060} {@link #F_062}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeFBRUTAU()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 30, 39);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	/**
	 * {@link #F_001}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKEFehler001()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * {@link #F_910}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKEFehler910()
			throws DatenlaengeNichtErwartetException {
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * {@link #F_010} {@link #F_012}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKENNZV()
			throws DatenlaengeNichtErwartetException {
		// Both F_010 and F_012 can be reported for the same value.
		feldWert = Utility.getSubstring(getSatz(), 4, 5);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}

		// storno is only ever set here and is reset at the start of pruefe.
		if(KENNZEICHEN_VERARBEITUNG_STORNO.equals(feldWert))
			this.storno=true;
	}

	/**
	 * {@link #F_110} {@link #F_112} {@link #F_114}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeMUTEN()
			throws DatenlaengeNichtErwartetException {
		// All zeros counts as Grundstellung and skips the date checks. A storno skips everything
		// after the digit check.
		feldWert = Utility.getSubstring(getSatz(), 63, 71);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
			return; // Following tests do not work or make sense
		}
		/*
		 * Storno: no further tests.
		 */
		if (!this.storno) {
			/*
			 * If the date is not grundstellung, is has to be OK.
			 */
			if (!Utility.bestehtNurAusZero(feldWert)) {
				if (!Utility.istDatumLogischRichtig(feldWert)) {
					getRueckgabe().addRueckgabeMeldung(F_112);
					return; // Report no further errors
				}
			}
			/*
			 * Test, whether the date is before 2001 01 01.
			 */
			if (!Utility.bestehtNurAusZero(feldWert)) {
				// Example: 20001231 gives F_114, while 20010101 passes.
				if (feldWert.compareTo(MUTEN_VERGLEICHSDATUM) < 0) {
					getRueckgabe().addRueckgabeMeldung(F_114);
				}
			}
		}
	}

	/**
	 * {@link #F_056}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE1()
			throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 22, 30);
		// A storno may carry content in this reserve field.
		if (!this.isStorno()) {
			if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
				getRueckgabe().addRueckgabeMeldung(F_056);
			}
		}
	}

	/**
	 * {@link #F_130}
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE2()
			throws DatenlaengeNichtErwartetException {
		// The remaining 100 characters up to the fixed block length.
		feldWert = Utility.getSubstring(getSatz(), 80, BAUSTEIN_LAENGE);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
		}
	}

}
