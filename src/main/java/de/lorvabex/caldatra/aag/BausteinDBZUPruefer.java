package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;

/**
 * Checks contents of the block DBZU (Mutterschaft), 138 characters.
 *
 */
public class BausteinDBZUPruefer extends Pruefer implements
		BausteinDBZUPrueferFehlerkatalog {

	/**
	 * RESERVE ends exactly at 138, so every field lies inside this length.
	 */
	private static final int BAUSTEIN_LAENGE = 138;

	/**
	 * Possible values for DBZU012
	 */
	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";

	/**
	 * Only this value of KENNZEICHEN VERARBEITUNG sets storno.
	 */
	private static final String KENNZEICHEN_VERARBEITUNG_STORNO = "1";

	public static final String KENNUNG = "DBZU";

	/**
	 * Set by pruefeKENNZV, reset for every record.
	 */
	private boolean storno = false;

	/**
	 * For temporary use
	 */
	private String feldWert;

	/**
	 * EZEIT-VOM, null when it is not a valid date.
	 */
	private String erstattungszeitraumVon;

	/**
	 * Supplies BESCH-SEIT and DATUM-ERSTELLUNG for F_024 and F_026.
	 */
	private SatzDSERPruefer satzPruefer;

	public void setSatzPruefer(SatzDSERPruefer pruefer) {
		this.satzPruefer = pruefer;
	}

	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}

	public boolean isStorno() {
		return storno;
	}

	/**
	 * Order matters: pruefeKENNZV sets storno before EZEIT-VOM and ENTBINDUNGSTAG read it, and
	 * EZEIT-VOM sets erstattungszeitraumVon before EZEIT-BIS compares against it.
	 */
	@Override
	public void pruefe() {
		storno = false;

		try {
			pruefeKEFehler001();
			pruefeKENNZV();
			pruefeEZEITVOMUndSetzeErstattungszeitraumVon();
			pruefeEZEITBIS();
			pruefeEBU();
			pruefeENTBINDUNGSTAG();
			pruefeRESERVE();

			pruefeKEFehler910();
		}
		catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * {@link #F_040} {@link #F_042}
	 */
	private void pruefeEBU() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 21, 30);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}
		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	/**
	 * {@link #F_050} {@link #F_052}
	 */
	private void pruefeENTBINDUNGSTAG() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 30, 38);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
			return;
		}
		if (!storno && !Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}
	}

	/**
	 * {@link #F_030} {@link #F_032} {@link #F_034} {@link #F_036}
	 */
	private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 13, 21);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return;
		}
		if (!Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return;
		}
		if (erstattungszeitraumVon != null) {
			if (feldWert.compareTo(erstattungszeitraumVon) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_034);
			}
			if (!feldWert.substring(0, 4).equals(erstattungszeitraumVon.substring(0, 4))) {
				getRueckgabe().addRueckgabeMeldung(F_036);
			}
		}
	}

	/**
	 * {@link #F_020} {@link #F_022} {@link #F_024} {@link #F_026}
	 */
	private void pruefeEZEITVOMUndSetzeErstattungszeitraumVon() throws DatenlaengeNichtErwartetException {
		erstattungszeitraumVon = null;
		feldWert = Utility.getSubstring(getSatz(), 5, 13);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}
		if (!Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}
		erstattungszeitraumVon = feldWert;
		if (satzPruefer == null) {
			return;
		}
		if (satzPruefer.getBeschaeftigtSeit() != null
				&& feldWert.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_024);
		}
		if (!storno && satzPruefer.getDatumErstellung() != null
				&& feldWert.compareTo(Utility.addTage(satzPruefer.getDatumErstellung(), 31)) > 0) {
			getRueckgabe().addRueckgabeMeldung(F_026);
		}
	}

	/**
	 * {@link #F_001}
	 */
	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * {@link #F_910}
	 */
	private void pruefeKEFehler910() {
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * {@link #F_010} {@link #F_012}
	 */
	private void pruefeKENNZV() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 4, 5);
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}
		storno = KENNZEICHEN_VERARBEITUNG_STORNO.equals(feldWert);
	}

	/**
	 * {@link #F_060}
	 */
	private void pruefeRESERVE() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(getSatz(), 38, BAUSTEIN_LAENGE);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
	}

}
