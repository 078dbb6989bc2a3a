/*
 * Holds the message texts for every DSRA rule that SatzDSRAPruefer reports; that class implements
 * this interface, so it uses the constants unqualified. Each text begins with DSRA and the same
 * three digits as its constant name, then states the rule. The text is passed unchanged to
 * addRueckgabeMeldung.
 */
package de.lorvabex.caldatra.aag;

public interface SatzDSRAPrueferFehlerkatalog {
	/**
	 * pruefeKE adds this when the procedure mark of the Vorlaufsatz is not accepted.
	 */
	public static final String F_004 = "DSRA004 VOSZ ist nur AGAAG / KVAAG / WLTKV / KVTWL als VFMM erlaubt";
	public static final String F_040 = "DSRA040 VERSIONSNUMMER muss numerisch sein";
	public static final String F_042 = "DSRA042 VERSIONSNUMMER muss = 01 sein";
	public static final String F_020 = "DSRA020 BBNNRAB ist unvollständig oder nicht plausibel";
	public static final String F_030 = "DSRA030 BBNNREP ist unvollständig oder nicht plausibel";
	public static final String F_050 = "DSRA050 ERSTELLUNGSDATUM muss numerisch sein";
	public static final String F_052 = "DSRA052 ERSTELLUNGSDATUM muss logisch richtig sein";
	public static final String F_054 = "DSRA054 ERSTELLUNGSDATUM darf nicht größer als VERARB.-DATUM sein";
	public static final String F_056 = "DSRA056 ERSTELLUNGSDATUM muss eine logisch richtige Uhrzeit haben";
	public static final String F_070 = "DSRA070 FEHLER-ANZAHL muss numerisch sein";
	/**
	 * Reported only when the error count is numeric and the flag means error-free.
	 */
	public static final String F_072 = "DSRA072 FEHLER-KENNZEICHEN = 0 dann muss auch FEHLER-ANZAHL = 0 sein";
	public static final String F_060 = "DSRA060 FEHLER-KENNZEICHEN muss numerisch sein";
	public static final String F_062 = "DSRA062 FEHLER-KENNZEICHEN es sind nur 0 oder 1 zugelassen";
	public static final String F_080 = "DSRA080 VERSICHERUNGSNUMMER muss alphanumerisch sein";
	public static final String F_082 = "DSRA082 VERSICHERUNGSNUMMER ist unvollständig oder nicht plausibel";
	public static final String F_084 = "DSRA084 VERSICHERUNGSNUMMER enthält eine unzulässige Bereichsnummer";
	public static final String F_086 = "DSRA086 GEB.-DAT. in VERSICHERUNGS-NR ist unlogisch bzw. ist unzulässig";
	public static final String F_088 = "DSRA088 VERSICHERUNGSNUMMER enthält eine falsche Prüfziffer";
	/**
	 * Reported only under the AGAAG procedure mark.
	 */
	public static final String F_090 = "DSRA090 Interimsversicherungsnummer in VERSICHERUNGS-NR unzulässig";
	public static final String F_160 = "DSRA160 GRUND DER ABGABE muss numerisch sein";
	public static final String F_162 = "DSRA162 GRUND DER ABGABE muss 01 / 02 / 03 sein";
	public static final String F_130 = "DSRA130 BBNR-AG muss vollständig und plausibel sein";
	public static final String F_150 = "DSRA150 BBNR-AS mit BBNR muss vollständig und plausibel sein";
	public static final String F_190 = "DSRA190 MMAP muss J sein";
	public static final String F_200 = "DSRA200 MMNA muss J sein";
	public static final String F_170 = "DSRA170 KENNZ-STORNO nur N oder J zulässig";
	/**
	 * Used in two cases: when a field lies beyond the record end, and when the record length
	 * differs from 351 plus the modules found.
	 */
	public static final String F_910 = "DSRA910 Gesamtlänge DSRA einschließl. der angeh. Datenbausteine falsch";
	/**
	 * A flag other than J reports this and treats the module as absent. F_190 and F_200 work the
	 * same way for DBAP and DBNA.
	 */
	public static final String F_180 = "DSRA180 MMRM muss J sein";
	/**
	 * Unlike the flag messages, this one and F_192 and F_202 end all further checks of the record.
	 */
	public static final String F_182 = "DSRA182 MMRM = J, dann muss Datenbaustein DBRA vorhanden sein";
	public static final String F_192 = "DSRA192 MMAP = J, dann muss Datenbaustein DBAP vorhanden sein";
	public static final String F_202 = "DSRA202 MMNA = J, dann muss Datenbaustein DBNA vorhanden sein";
}
