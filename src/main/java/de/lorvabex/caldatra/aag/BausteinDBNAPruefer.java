package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;
import de.lorvabex.caldatra.Vorlaufsatz;

public class BausteinDBNAPruefer extends Pruefer
		implements
			BausteinDBNAPrueferFehlerkatalog,
			BausteinDBNAPrueferNamenszusatzKatalog,
			BausteinDBNAPrueferVorsatzwortKatalog {

	private static final int BAUSTEIN_LAENGE = 125;

	/**
	 * Erlaubte Sonderzeichen für den Familiennamen
	 */
	private static final String SONDERZEICHEN_FAMILIENNAME = " -'.";

	/**
	 * Erlaubte Sonderzeichen für Vorsatzworte
	 */
	private static final String SONDERZEICHEN_VORSATZWORT = " .'";

	/**
	 * Erlaubte Sonderzeichen für den Namenszusatz
	 */
	private static final String SONDERZEICHEN_NAMENSZUSATZ = " .'";

	/**
	 * Erlaubte Sonderzeichen für den Titel
	 */
	private static final String SONDERZEICHEN_TITEL = " .-()";

	/**
	 * Erlaubte Sonderzeichen für den Vornamen
	 */
	private static final String SONDERZEICHEN_VORNAME = " -";

	/**
	 * Erlaubte Zeichen für den Familiennamen
	 */
	private static final String ZEICHENSATZ_FAMILIENNAME = Utility.ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN
		+ Utility.ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN + " -.()0123456789+'";

	/**
	 * Erlaubte Zeichen für den Vornamen
	 */
	private static final String ZEICHENSATZ_VORNAME = Utility.ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN
		+ Utility.ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN + " -+'";

	public static final String KENNUNG = "DBNA";

	/**
	 * Vordefinierte Namen, welche nicht in ein Melde-Feld eingetragen werden
	 * dürfen.
	 */
	private static final String[] UNZULAESSIGE_NAMEN = new String[]{"storno",
			"unbekannt", "gelöscht", "ungültig", "geloescht", "ungueltig"};

	/**
	 * Vordefinierte Namen, die nicht als Vorname verwendet werden können.
	 */
	private static final String[] FIKTIVE_VORNAMEN = new String[]{"ohne",
			"unbekannt", "herr", "frau"};

	private static final String VERFAHRENSMERKMAL_MELDUNG_DER_ARBEITGEBER = "AGDEU";

	private static final String MELDUNG_AN_RENTENVERSICHERUNG_POSTFIX = "TRV";

	private static final String MELDUNG_AN_KRANKENKASSE_POSTFIX = "TWL";

	@Override
	public int getLaenge() {
		// Equals the last field end of 125. pruefeKEFehler910 compares the record length against
		// this value.
		return BAUSTEIN_LAENGE;
	}

	/**
	 * An empty value passes, but callers skip blank values before calling this.
	 */
	private boolean bestehtNurAusZeichenEinesFamiliennamens(String familienname) {
		for (int i = 0; i < familienname.length(); i++) {
			if (ZEICHENSATZ_FAMILIENNAME.indexOf(familienname.charAt(i)) < 0) {
				return false;
			}
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesNamenszusatzes(String namenszusatz) {

		for (int i = 0; i < namenszusatz.length(); i++) {
			char c = namenszusatz.charAt(i);
			if (!Utility.istBuchstabe(c) && (SONDERZEICHEN_NAMENSZUSATZ.indexOf(c)) < 0) {
				return false;
			}
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesTitels(String titel) {
		for (int i = 0; i < titel.length(); i++) {
			char c = titel.charAt(i);
			if (!Utility.istBuchstabe(c) && SONDERZEICHEN_TITEL.indexOf(c) < 0) {
				return false;
			}
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesVornamens(String vorname) {

		for (int i = 0; i < vorname.length(); i++) {
			if (ZEICHENSATZ_VORNAME.indexOf(vorname.charAt(i)) < 0) {
				return false;
			}
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesVorsatzes(String vorsatz) {

		for (int i = 0; i < vorsatz.length(); i++) {
			char c = vorsatz.charAt(i);
			if (!Utility.istBuchstabe(c) && SONDERZEICHEN_VORSATZWORT.indexOf(c) < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false when there is no Vorlaufsatz. Otherwise it is true only if the last three
	 * characters are TWL or TRV.
	 */
	private boolean istMeldungAnWeiterleitungsstelleOderRentenversicherung() {
		Vorlaufsatz vorlaufsatz = getVorlaufsatz();
		if (vorlaufsatz == null) {
			return false;
		}
		if (!MELDUNG_AN_KRANKENKASSE_POSTFIX.equals(vorlaufsatz.getVerfahrensmerkmalLetzten3Stellen())
				&& !MELDUNG_AN_RENTENVERSICHERUNG_POSTFIX.equals(vorlaufsatz.getVerfahrensmerkmalLetzten3Stellen())) {
			return false;
		}
		return true;
	}

	/**
	 * The whole trimmed value is compared with each entry, so a name that only contains an entry
	 * is not found by this loop.
	 */
	private boolean istFiktiverVorname(String vorname) {
		for (String fiktiverVorname : FIKTIVE_VORNAMEN) {
			if (Utility.sindGleich(fiktiverVorname, vorname, false)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false when there is no Vorlaufsatz, so DBNA092 is never raised without one.
	 */
	private boolean istMeldungDerArbeitgeber() {
		Vorlaufsatz vorlaufsatz = getVorlaufsatz();
		if (vorlaufsatz == null) {
			return false;
		}
		return VERFAHRENSMERKMAL_MELDUNG_DER_ARBEITGEBER.equals(vorlaufsatz.getVerfahrensmerkmal());
	}

	private boolean istNamenszusatzAusKatalog(String namenszusatz) {
		for (String e : NAMENSZUSAETZE) {
			if (Utility.sindGleich(e, namenszusatz, false)) {
				return true;
			}
		}
		return false;
	}

	private boolean istUnzulaessigeKombinationAusVornameFamilienname(
			String vorname) {

		// familienname is set before the first-name check runs, so it is not null here. FMNA is
		// always checked before VONA.
		if (vorname.equals(familienname)) {
			for (String unzulaessigeNamen : UNZULAESSIGE_NAMEN) {
				if (Utility.sindGleich(unzulaessigeNamen, aktuellerWert, false)) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	private boolean istVorsatzAusKatalog(String vorsatz) {
		for (String e : VORSATZWORTE) {
			if (Utility.sindGleich(e, vorsatz, false)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every digit must follow a space or another digit, and the name must not start with a digit.
	 * "Meier 12" passes and "Meier12" fails. An empty value passes.
	 */
	private boolean istVorZahlEinLeerzeichenImFamiliennamen(String familienname) {

		int len = familienname.length();
		if (len == 0) {
			return true;
		}

		if (Character.isDigit(familienname.charAt(0))) {
			return false;
		}

		for (int i = 1; i < len; i++) {
			if (Character.isDigit(familienname.charAt(i))) {
				char c = familienname.charAt(i - 1);
				if (!Character.isDigit(c) && c != ' ') {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * <p>
	 * Folgende Regeln gelten:
	 * <ul>
	 * <li>höchstens 2 Ziffern sind zulässig und</li>
	 * <li>2 Ziffern müssen unmittelbar hintereinander stehen
	 * </ul>
	 * 
	 * @param s
	 * @return wenn Ziffernformat gültig ist
	 */

	private boolean istZiffernImFamiliennamenGueltig(String s) {

		// Anzahl: höchstens zwei Ziffern erlaubt
		{
			int erstePos = -1;
			int zweitePos = -1;

			// Stelle der Ziffern (Index)
			for (int k = 0; k < s.length(); k++) {
				if (!Character.isDigit(s.charAt(k))) {
					continue;
				}

				// merke erste Position
				if (erstePos == -1) {
					erstePos = k;
				} else
				// merke zweite Position
				if (zweitePos == -1) {
					zweitePos = k;
				} else
				// Dritte Ziffer ist unzulässig
				{
					return false;
				}
			}

			// Ziffern sind nicht unmittelbar hintereinander
			if (zweitePos != -1) {
				if (zweitePos - erstePos != 1) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public void pruefe() {
		try {
			pruefeKEFehler001();

			// Must run before pruefeVONA, which reads familienname for DBNA038 and DBNA039.
			pruefeFMNAUndSetzeFamilienname();

			pruefeVONA();

			pruefeVOSA();

			pruefeNAZU();

			pruefeTITEL();

			pruefeKENNZAB();

			// DBNA910 muss immer geprueft werden (Abschluss Pruefung)
			pruefeKEFehler910();

		} catch (DatenlaengeNichtErwartetException e) {
			// DBNA910
			getRueckgabe().addRueckgabeMeldung(F_910);
			// kann nicht weitergeprueft werden
		}
	}

	private void pruefeFMNAUndSetzeFamilienname()
			throws DatenlaengeNichtErwartetException {
		// Field offsets run on from each other: 0–4 KENNUNG, 4–34 FMNA, 34–64 VONA, 64–84 VOSA,
		// 84–104 NAZU, 104–124 TITEL, 124–125 KENNZAB. That adds up to the 125 of getLaenge.
		familienname = aktuellerWert = Utility.trimRechts(Utility.getSubstring(
				getSatz(), 4, 34));

		// Nicht Leer
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			addRueckgabeMeldung(F_005);
			// Rest der Pruefung entfaellt
			return;
		}

		int laenge = aktuellerWert.length();
		// Safe because the blank check above returned first, so the trimmed value has at least one
		// character. Leading blanks are kept, so "  Meier" starts with a blank and gets DBNA020.
		char erstesZeichenLengenbereinigt = aktuellerWert.charAt(0);
		char letztesZeichenLengenbereinigt = aktuellerWert.charAt(laenge - 1);

		// Wenn dann nur fuehrend
		if (aktuellerWert.indexOf('+') >= 0 && laenge > 1) {
			addRueckgabeMeldung(F_021);
		}

		// Wenn + reicht der Rest
		if (aktuellerWert.equals("+")) {
			// Rest der Pruefung entfaellt
			return;
		}

		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert,
				SONDERZEICHEN_FAMILIENNAME)) {
			addRueckgabeMeldung(F_010);
		}

		// Nicht ersten 3 Buchstaben identisch
		if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert)) {
			addRueckgabeMeldung(F_011);
		}

		// Nicht Leerzeichen vor oder nach Bindestriche
		if (Utility.istVorOderNachEinenBindestrichEinLeerzeichen(aktuellerWert)) {
			addRueckgabeMeldung(F_012);
		}

		// Nur ASCII/ANSI Zeichen
		if (!bestehtNurAusZeichenEinesFamiliennamens(aktuellerWert)) {
			addRueckgabeMeldung(F_014);
		}

		// Pruefung der Ziffer
		{
			if (!istZiffernImFamiliennamenGueltig(aktuellerWert)) {
				addRueckgabeMeldung(F_015);
			}
		}

		// Pruefung der Ziffernleerzeichen

		if (!istVorZahlEinLeerzeichenImFamiliennamen(aktuellerWert)) {
			addRueckgabeMeldung(F_018);
		}

		// Darf mit Buchstabe (nicht Eszett), mit ' , mit + beginnen
		if ((!Utility.istBuchstabe(erstesZeichenLengenbereinigt)
				&& erstesZeichenLengenbereinigt != '\''
				&& erstesZeichenLengenbereinigt != '+')
				|| erstesZeichenLengenbereinigt == 'ß') {
			addRueckgabeMeldung(F_020);
		}

		// Darf mit Buchstabe/Ziffer/)/./' enden
		if (!Utility.istBuchstabe(letztesZeichenLengenbereinigt)
				&& !Character.isDigit(letztesZeichenLengenbereinigt)
				&& letztesZeichenLengenbereinigt != ')'
				&& letztesZeichenLengenbereinigt != '.'
				&& letztesZeichenLengenbereinigt != '\'') {
			addRueckgabeMeldung(F_022);
		}

	}

	/**
	 * Set by pruefeFMNAUndSetzeFamilienname before any check, even when FMNA is blank, and later
	 * read by pruefeVONA.
	 */
	private String familienname;

	/**
	 * Holds the field currently being checked. Each pruefe method overwrites it, so a helper that
	 * reads it depends on which method called it.
	 */
	private String aktuellerWert;

	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		// Kennung
		aktuellerWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(aktuellerWert)) {
			addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * Runs last in pruefe, so the length message follows all field messages.
	 */
	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		// Pruefungen sind abgeschlossen
		if (getSatz().length() != getLaenge()) {
			addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeKENNZAB() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 124, 125);
		// Leer wird nicht geprueft
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}

		char kz = aktuellerWert.charAt(0);

		// Only uppercase 'A' and 'M' are accepted. A blank field returned earlier.
		if (!(kz == 'A') && !(kz == 'M')) {
			addRueckgabeMeldung(F_090);
		}

		// 'M' is accepted in general but not when the Verfahrensmerkmal is AGDEU. There, 'M' gets
		// DBNA092 and no DBNA090.
		if (istMeldungDerArbeitgeber()) {
			if (kz == 'M') {
				addRueckgabeMeldung(F_092);
			}
		}
	}

	private void pruefeNAZU() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 84,
				104));

		// Leer wird nicht geprueft
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}

		// nicht mehrere aufeinander folgende Sonder- Leerzeichen
		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert,
				SONDERZEICHEN_NAMENSZUSATZ)) {
			addRueckgabeMeldung(F_060);
		}

		// Nur ASCII/ANSI Zeichen
		if (!bestehtNurAusZeichenEinesNamenszusatzes(aktuellerWert)) {
			addRueckgabeMeldung(F_064);
		}

		// Muss mit Buchstaben beginnen
		if (!Utility.istBuchstabe(aktuellerWert.charAt(0))) {
			addRueckgabeMeldung(F_066);
		}

		// Jeder Punkt muss nach einen Buchstaben kommen.
		if (!Utility.istVorJedemPunktBuchstabe(aktuellerWert)) {
			addRueckgabeMeldung(F_068);
		}

		// Namenszusatz muss im Katalog enthalten sein
		if (!istNamenszusatzAusKatalog(aktuellerWert)) {
			addRueckgabeMeldung(F_070);
		}
	}

	private void pruefeTITEL() throws DatenlaengeNichtErwartetException {

		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 104,
				124));

		// Leer wird nicht geprueft
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}

		// nicht mehrere aufeinander folgende Sonder- Leerzeichen
		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert,
				SONDERZEICHEN_TITEL)) {
			addRueckgabeMeldung(F_080);
		}

		// nicht mit 3 gleichen Buchstaben beginnen
		if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert)) {
			addRueckgabeMeldung(F_081);
		}

		// Nicht Leerzeichen vor oder nach Bindestriche
		if (Utility.istVorOderNachEinenBindestrichEinLeerzeichen(aktuellerWert)) {
			addRueckgabeMeldung(F_082);
		}

		// Nur ASCII/ANSI Zeichen
		if (!bestehtNurAusZeichenEinesTitels(aktuellerWert)) {
			addRueckgabeMeldung(F_084);
		}

		// Muss mit einem Buchstaben beginnen.
		if (!Utility.istBuchstabe(aktuellerWert.charAt(0))) {
			addRueckgabeMeldung(F_086);
		}

		// Jeder Punkt muss nach einen Buchstaben kommen.
		if (!Utility.istVorJedemPunktBuchstabe(aktuellerWert)) {
			addRueckgabeMeldung(F_088);
		}

		// Muss mit einem Buchstaben, Punkt oder schließende Klammer enden
		char endeSatz = aktuellerWert.charAt(aktuellerWert.length() - 1);
		if (!Utility.istBuchstabe(endeSatz) && endeSatz != '.'
				&& endeSatz != ')') {
			addRueckgabeMeldung(F_089);
		}
	}

	/**
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeVONA() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 34,
				64));

		// nicht Leer
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			addRueckgabeMeldung(F_028);
			// Rest der Pruefung entfaellt
			return;
		}

		int laenge = aktuellerWert.length();
		char erstesZeichenLengenbereinigt = aktuellerWert.charAt(0);
		char letztesZeichenLengenbereinigt = aktuellerWert.charAt(laenge - 1);

		// Wenn dann nur fuehrend
		if (aktuellerWert.indexOf('+') >= 0 && laenge > 1) {
			addRueckgabeMeldung(F_037);
		}

		// This runs before the lone '+' return below. It reports only when both fields are exactly
		// "+", and then ends the VONA checks.
		if (Utility.sindGleich(familienname, "+", true) && aktuellerWert.equals("+")) {
			addRueckgabeMeldung(F_039);
			// Rest der Pruefung entfaellt
			return;
		}

		// Wenn + reicht der Rest
		if (aktuellerWert.equals("+")) {
			// Rest der Pruefung entfaellt
			return;
		}

		// nur bei Meldung an Weiterleitungsstelle oder Rentenversicherung
		if (istMeldungAnWeiterleitungsstelleOderRentenversicherung()
				&& !Utility.bestehtAusMindestensNBuchstaben(aktuellerWert, 2)) {
			addRueckgabeMeldung(F_029);
		}

		// nicht mehrere, hintereinander stehende Leerzeichen oder Minuszeichen
		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_VORNAME)) {
			addRueckgabeMeldung(F_030);
		}

		// nicht mit 3 gleichen Buchstaben beginnen
		if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert)) {
			addRueckgabeMeldung(F_031);
		}

		// Kein Leerzeichen vor oder nach Bindestriche
		if (Utility.istVorOderNachEinenBindestrichEinLeerzeichen(aktuellerWert)) {
			addRueckgabeMeldung(F_032);
		}

		// Nur ASCII/ANSI Zeichen sowie Leerzeichen, -, + und '
		if (!bestehtNurAusZeichenEinesVornamens(aktuellerWert)) {
			addRueckgabeMeldung(F_034);
		}

		// Vorname darf nicht fiktiv sein
		if (istFiktiverVorname(aktuellerWert)) {
			addRueckgabeMeldung(F_035);
		}

		// Nicht mit Sonderzeichen(ohne '+') und nicht mit ß beginnen
		if ((!Utility.istBuchstabe(erstesZeichenLengenbereinigt)
				&& erstesZeichenLengenbereinigt != '+')
				|| erstesZeichenLengenbereinigt == 'ß') {
			addRueckgabeMeldung(F_036);
		}

		// Nicht mit Sonderzeichen(ohne ') enden
		if (!Utility.istBuchstabe(letztesZeichenLengenbereinigt)
				&& letztesZeichenLengenbereinigt != '\'') {
			addRueckgabeMeldung(F_036);
		}

		// The list check reads the field aktuellerWert, not the parameter. This works only because
		// the single call passes aktuellerWert as the first name. FMNA and VONA must also be equal
		// under case-sensitive equals, so "Unbekannt" in both fields leads to DBNA038, while
		// differing case does not.
		if (istUnzulaessigeKombinationAusVornameFamilienname(aktuellerWert)) {
			addRueckgabeMeldung(F_038);
		}
	}

	/**
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeVOSA() throws DatenlaengeNichtErwartetException {

		aktuellerWert = Utility.trimRechts(Utility
				.getSubstring(getSatz(), 64, 84));
		// Leer wird nicht geprueft
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}

		// nicht mehrere aufeinander folgende Sonder- Leerzeichen
		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert,
				SONDERZEICHEN_VORSATZWORT)) {
			addRueckgabeMeldung(F_040);
		}

		// Nur ASCII/ANSI Zeichen erlaubte Sonderzeichen : Leerzeichen und .
		// '
		if (!bestehtNurAusZeichenEinesVorsatzes(aktuellerWert)) {
			addRueckgabeMeldung(F_044);
		}

		// Muss mit Buchstaben beginnen
		if (!Utility.istBuchstabe(aktuellerWert.charAt(0))) {
			addRueckgabeMeldung(F_046);
		}

		// Jeder Punkt muss nach einen Buchstaben kommen.
		if (!Utility.istVorJedemPunktBuchstabe(aktuellerWert)) {
			addRueckgabeMeldung(F_048);
		}

		// Vorsatzwort muss im Katalog enthalten sein
		if (!istVorsatzAusKatalog(aktuellerWert)) {
			addRueckgabeMeldung(F_050);
		}
	}
}
