/*
 * Holds the fixed message texts for checking a DBBV block, each starting with its code DBBV plus
 * three digits; the DBBV checker implements this interface and passes the matching constant to
 * addRueckgabeMeldung when a field check fails.
 */
package de.lorvabex.caldatra.aag;

/**
 * Fehlerkatalog für den Baustein "DBBV".
 *
 */
public interface BausteinDBBVPrueferFehlerkatalog {

	String F_001 = "DBBV001 KENNUNG muss DBBV sein";
	String F_010 = "DBBV010 ÜBERW.OD.VERRECH./GUTSCHRIFT BEITRAGSKONTO muss numerisch sein";
	String F_012 = "DBBV012 ÜBERW.OD. VERRECH./GUTSCHRIFT BEITRAGSKONTO muss 0,1 oder 2 sein";
	String F_020 = "DBBV020 VERRECHNUNG MIT DEM BEITRAGSNACHWEISMONAT muss numerisch sein";
	String F_022 = "DBBV022 JAHR UND MONAT DER VERRECHNUNG müssen logisch richtig sein";
	String F_024 = "DBBV024 Wenn Feld ÜBVER=1 muss Feld Verrechnungsmonat gefüllt sein";
	String F_034 = "DBBV034 Reservefeld muss leer sein";
	String F_044 = "DBBV044 Reservefeld muss leer sein";
	String F_050 = "DBBV050 IBAN muss da sein, wenn Überweis.od.Verrech./Gutschr.= 0 ist";
	String F_052 = "DBBV052 Ländercode muss zulässig sein";
	String F_054 = "DBBV054 Ländercode=DE(Stellen1-2), muss IBAN numerisch sein(Stellen3-22)";
	/**
	 * Only reported when the satz creation date lies before 20140201.
	 */
	String F_060 = "DBBV060 BIC muss gefüllt,wenn Stelle 005 = 0 und ED < 01.02.14 u. LC=DE";
	String F_062 = "DBBV062 Der BIC muss da sein, wenn Stelle 005 = 0 ist und LC <> DE";
	String F_070 = "DBBV070 KONTOINHABER muss da sein, wenn Überw./Verrech./Gutschr. =0 ist";
	/**
	 * Also added when reading a field throws DatenlaengeNichtErwartetException, which ends all
	 * later checks.
	 */
	String F_910 = "DBBV910 DBBV darf nur 174 Zeichen lang sein";

}
