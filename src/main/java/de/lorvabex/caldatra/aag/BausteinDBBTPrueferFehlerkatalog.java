/*
 * Message texts the DBBT checker adds to its result, each starting with the block name and a
 * three-digit code. One record can collect several texts, since most field checks go on after a
 * failure. The codes rise with the position of the checked field in the block.
 */
package de.lorvabex.caldatra.aag;

/**
 * Error catalog for the block DBBT.
 *
 */
public interface BausteinDBBTPrueferFehlerkatalog {

	public static final String F_001 = "DBBT001 KENNUNG ungleich DBBT";

	public static final String F_010 = "DBBT010 KENNZEICHEN VERARBEITUNG muss numerisch sein";

	public static final String F_012 = "DBBT012 KENNZEICHEN VERARBEITUNG muss 0 oder 1 sein";

	public static final String F_020 = "DBBT020 BEGINN DES ERSTATTUNGSZEITRAUMS muss numerisch sein";

	public static final String F_022 = "DBBT022 BEGINN DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";

	/**
	 * Added when EZEIT-VOM compares as text below BESCH-SEIT, which is taken from the DSER
	 * checker.
	 */
	public static final String F_024 = "DBBT024 EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER 191-198)sein";

	/**
	 * Not checked for storno records, nor when no DSER checker or creation date is set.
	 */
	public static final String F_026 = "DBBT026 EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 31 Tage sein";

	public static final String F_030 = "DBBT030 ENDE DES ERSTATTUNGSZEITRAUMS muss numerisch sein";

	public static final String F_032 = "DBBT032 ENDE DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";

	/**
	 * This check and F_036 run only when EZEIT-VOM passed its digit and date checks.
	 */
	public static final String F_034 = "DBBT034 EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein";

	public static final String F_036 = "DBBT036 JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13) sein";

	public static final String F_040 = "DBBT040 ART DER ABRECHNUNG muss numerisch sein";

	/**
	 * The one-digit value is checked by looking it up in the text "01".
	 */
	public static final String F_042 = "DBBT042 ART DER ABRECHNUNG darf nur 0 oder 1 sein";

	public static final String F_056 = "DBBT056 Reservefeld muss leer sein";

	public static final String F_060 = "DBBT060 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss numerisch sein";

	public static final String F_062 = "DBBT062 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss größer 0 sein";

	public static final String F_070 = "DBBT070 FORTGEZAHLTE ARBEITGEBERANTEILE muss numerisch sein";

	public static final String F_080 = "DBBT080 ERSTATTUNGSSATZ darf nur numerisch sein";

	public static final String F_082 = "DBBT082 ERSTATTUNGSSATZ darf nur 10000 sein";

	public static final String F_090 = "DBBT090 ERSTATTUNGSBETRAG muss numerisch sein";

	public static final String F_092 = "DBBT092 ERSTATTUNGSBETRAG darf nur größer 0 sein";

	public static final String F_100 = "DBBT100 ART DES BESCHÄFTIGUNGSVERBOTES darf nur numerisch sein";

	public static final String F_102 = "DBBT102 ART DES BESCHÄFTIGUNGSVERBOTES darf nur 0, 1, 2 oder 3 sein";

	public static final String F_110 = "DBBT110 Mutmaßlicher Entbindungstag muss numerisch sein";

	/**
	 * Not checked for storno records; an all-zero date counts as Grundstellung and passes.
	 */
	public static final String F_112 = "DBBT112 MUTM. ENTBINDUNGSTAG muss logisch richtig o. Grundstellung sein";

	public static final String F_114 = "DBBT114 MUTMASSLICHER ENTBINDUNGSTAG vor dem 01.01.2001 ist unzulässig";

	public static final String F_120 = "DBBT120 ERSTATTUNGSFAEHIGE ARBEITGEBERZUWENDUNGEN muss numerisch sein";

	public static final String F_130 = "DBBT130 RESERVEFELD muss Grundstellung (Leerzeichen) sein";

	/**
	 * Also added when a field read throws, which ends the remaining checks.
	 */
	public static final String F_910 = "DBBT910 DBBT unzulässige Länge";

}
