/*
 * Defines the error messages for the DBAU checks as constants that the checker inherits by
 * implementing the interface. Each message starts with the record identifier and a three-digit
 * code that matches the constant's suffix, followed by German text. The checker passes the
 * constant to addRueckgabeMeldung, so these strings are what the caller receives.
 */
package de.lorvabex.caldatra.aag;

/**
 * Interface fields are implicitly public, static and final, so implementing classes can use the
 * names without qualification.
 */
public interface BausteinDBAUPrueferFehlerkatalog {
	
	String F_001 = 
		"DBAU001 KENNUNG ungleich DBAU";		
	
	String F_010 = 
		"DBAU010 KENNZEICHEN VERARBEITUNG muss numerisch sein";		
	
	String F_012 = 
		"DBAU012 KENNZEICHEN VERARBEITUNG es ist nur 0 oder 1 zulässig";	
	
	String F_020 = 
		"DBAU020 BEGINN DES ERSTATTUNGSZEITRAUM muss numerisch sein";	
	
	String F_022 = 
		"DBAU022 BEGINN DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
	
	String F_024 = 
		"DBAU024 EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER=191-198)sein";
	
	String F_026 = 
		"DBAU026 EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 1 Tag sein";	
	
	String F_030 = 
		"DBAU030 ENDE DES ERSTATTUNGSZEITRAUM muss numerisch sein";
	
	String F_032 = 
		"DBAU032 ENDE DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
	
	String F_034 = 
		"DBAU034 EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein";
	
	String F_036 = 
		"DBAU036 JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13)sein";
	
	String F_040 = 
		"DBAU040 ART DER ABRECHNUNG muss numerisch sein";
	
	String F_042 = 
		"DBAU042 ART DER ABRECHNUNG muss 0 oder 1 sein";
	
	String F_050 = 
		"DBAU050 ENTGELT muss numerisch sein";
	
	String F_052 = 
		"DBAU052 ENTGELT ist nur ein Wert größer 0 zulässig";
	
	String F_060 = 
		"DBAU060 ART DES ENTGELTS muss numerisch sein";
	
	String F_062 = 
		"DBAU062 ART DES ENTGELTS darf nur 1, 2 oder 3 sein";
	
	String F_070 = 
		"DBAU070 ABTRETUNG muss J oder N sein";	
	
	String F_071 = 
		"DBAU071 Feld „Kennzeichen Unfall“ (080)Wert „1“, nur „J“ zulässig";
	
	String F_080 = 
		"DBAU080 AUSFALLZEIT darf nur numerisch sein";
	
	String F_082 = 
		"DBAU082 Im Feld „Ausfallzeit“ ist nur ein Wert größer „0“ zulässig";
	
	String F_090 = 
		"DBAU090 ART DER AUSFALLZEIT muss numerisch sein";
	
	String F_092 = 
		"DBAU092 ART DER AUSFALLZEIT darf nur 1, 2 oder 3 sein";	
	
	String F_100 = 
		"DBAU100 WÖCHENTLICHE ARBEITSZEIT muss numerisch sein";
	
	String F_102 = 
		"DBAU102 ART DER AUSFALLZEIT (39-39) = 3 dann muss AZWOECH > 0 sein";
	
	String F_110 = 
		"DBAU110 TÄGLICHE ARBEITSZEIT muss numerisch sein";
	
	String F_112 = 
		"DBAU112 ART DER AUSFALLZEIT (39-39) unzulässige Angabe";	
	
	String F_120 = 
		"DBAU120 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss numerisch sein";
	
	String F_122 = 
		"DBAU122 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss größer 0 sein";
	
	String F_130 = 
		"DBAU130 FORTGEZAHLTE ARBEITGEBERANTEILE muss numerisch sein";
	
	String F_140 = 
		"DBAU140 PROZENTSATZ DER ERSTATTUNG muss numerisch sein";
	
	String F_142 = 
		"DBAU142 PROZENTSATZ DER ERSTATTUNG muss größer 0 sein";
	
	String F_150 = 
		"DBAU150 ERSTATTUNGSBETRAG muss numerisch sein";
	
	String F_152 = 
		"DBAU152 ERSTATTUNGSBETRAG muss größer 0 sein";	
	
	String F_160 = 
		"DBAU160 KENNZEICHEN UNFALL muss numerisch sein";	
	
	String F_162 = 
		"DBAU162 KENNZEICHEN UNFALL muss 0,1 oder 2 sein";
	
	String F_170 = 
		"DBAU170 KENNZEICHEN 1.ARBEITSUNFÄHIGKEITSTAG muss J oder N sein";
	
	String F_184 = 
		"DBAU184 Reservefeld muss leer sein";
	
	String F_190 = 
		"DBAU190 LETZTER ARBEITSTAG muss numerisch sein";
	
	String F_192 = 
		"DBAU192 LETZTER ARBEITSTAG muss logisch richtig sein";
	
	String F_194 = 
		"DBAU194 Datum „Letzter Arbeitstag“ muss kleiner „EZEIT-VOM“ sein";
	
	String F_200 = 
		"DBAU200 ERSTATTUNGSFAEHIGE ARBEITGEBERZUWENDUNGEN muss numerisch sein";
	
	String F_210 = 
		"DBAU210 RESERVEFELD muss Grundstellung (Leerzeichen) sein";	
	
	String F_910 = 
		"DBAU910 DBAU unzulässige Länge";		
		
}
