/*
 * Fixed message texts that the DBZU checker adds to the return object. Each text starts with its
 * seven-character number, which Testsaetze.nummern reads back after the four-character prefix the
 * return object puts in front.
 */
package de.lorvabex.caldatra.aag;

/**
 * Error catalog for the block DBZU (Mutterschaft).
 *
 */
public interface BausteinDBZUPrueferFehlerkatalog {

	public static final String F_001 = "DBZU001 KENNUNG ungleich DBZU";

	public static final String F_010 = "DBZU010 KENNZEICHEN VERARBEITUNG muss numerisch sein";

	/**
	 * The check looks the value up in the string 01, so only a single 0 or 1 passes.
	 */
	public static final String F_012 = "DBZU012 KENNZEICHEN VERARBEITUNG muss 0 oder 1 sein";

	public static final String F_020 = "DBZU020 BEGINN DES ERSTATTUNGSZEITRAUMS muss numerisch sein";

	public static final String F_022 = "DBZU022 BEGINN DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";

	public static final String F_024 = "DBZU024 EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER 191-198)sein";

	/**
	 * Compared as yyyyMMdd strings against the date 31 days after DATUM-ERSTELLUNG, and skipped
	 * for a storno.
	 */
	public static final String F_026 = "DBZU026 EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 31 Tage sein";

	public static final String F_030 = "DBZU030 ENDE DES ERSTATTUNGSZEITRAUMS muss numerisch sein";

	public static final String F_032 = "DBZU032 ENDE DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";

	public static final String F_034 = "DBZU034 EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein";

	/**
	 * Only the first four characters, the year, are compared.
	 */
	public static final String F_036 = "DBZU036 JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13) sein";

	public static final String F_040 = "DBZU040 ERSTATTUNGSBETRAG muss numerisch sein";

	public static final String F_042 = "DBZU042 ERSTATTUNGSBETRAG darf nur größer 0 sein";

	public static final String F_050 = "DBZU050 ENTBINDUNGSTAG muss numerisch sein";

	public static final String F_052 = "DBZU052 ENTBINDUNGSTAG muss logisch richtig sein";

	/**
	 * RESERVE spans Java indexes 38 to 138 and must be all blanks.
	 */
	public static final String F_060 = "DBZU060 RESERVEFELD muss Grundstellung (Leerzeichen) sein";

	/**
	 * Reported both for a wrong length and when a check stops with
	 * DatenlaengeNichtErwartetException.
	 */
	public static final String F_910 = "DBZU910 DBZU unzulässige Länge";

}
