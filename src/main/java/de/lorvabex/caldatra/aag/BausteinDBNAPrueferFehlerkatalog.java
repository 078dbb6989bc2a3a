/*
 * Holds the fixed message texts for checks on a DBNA record as string constants. Each text starts
 * with its code, whose three digits match the constant's suffix; for example, F_014 carries
 * DBNA014. A class implementing this interface reaches the constants by bare name, as
 * BausteinDBRAPruefer does with its own catalog. The interface declares no methods.
 */
package de.lorvabex.caldatra.aag;

/**
 * Interface fields are implicitly public static final, so the modifiers below add nothing, and
 * implementing the interface only brings the names into scope.
 */
public interface BausteinDBNAPrueferFehlerkatalog
{
  /**
   * F_001 concerns the record's KENNUNG; codes 005 to 022 concern FMNA.
   */
  public static final String F_001 = "DBNA001 KENNUNG ungleich DBNA";
  public static final String F_005 = "DBNA005 FMNA fehlt";
  /**
   * Codes are grouped by tens per field, and the last digit repeats per rule across fields. A
   * final 0 marks consecutive special and blank characters (010, 030, 040, 060, 080), and a final
   * 4 marks an invalid character (014, 034, 044, 064, 084).
   */
  public static final String F_010 = "DBNA010 FMNA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
  public static final String F_011 = "DBNA011 FMNA beginnt mit mindestens 3 gleichen Buchstaben";
  public static final String F_012 = "DBNA012 FMNA enthält vor oder nach Bindestrichen Leerzeichen";
  public static final String F_014 = "DBNA014 FMNA unzulässiges Zeichen";
  public static final String F_015 = "DBNA015 FMNA mehr als 2 Ziff. / 2 Ziff. nicht unmittelbar hintereinander";
  public static final String F_018 = "DBNA018 FMNA enthält vor einer Ziffer kein Leerzeichen";
  public static final String F_020 = "DBNA020 FMNA beginnt mit unzulässigem Zeichen";
  public static final String F_021 = "DBNA021 Im FMNA + nicht auf erster Stelle und Rest nicht Leerzeichen";
  public static final String F_022 = "DBNA022 FMNA endet mit einem unzulässigen Zeichen";
  /**
   * Codes 028 to 037 concern VONA, while 038 and 039 cover FMNA and VONA together.
   */
  public static final String F_028 = "DBNA028 VONA fehlt";
  public static final String F_029 = "DBNA029 VONA besteht nicht aus mindestens 2 Buchstaben";
  public static final String F_030 = "DBNA030 VONA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
  public static final String F_031 = "DBNA031 VONA beginnt mit mindestens 3 gleichen Buchstaben";
  public static final String F_032 = "DBNA032 VONA enthält vor oder nach Bindestrichen Leerzeichen";
  public static final String F_034 = "DBNA034 VONA unzulässiges Zeichen";
  public static final String F_035 = "DBNA035 VONA enthält fiktiven Vornamen";
  public static final String F_036 = "DBNA036 VONA enthält auf erster/letzter Stelle unzulässiges Zeichen";
  public static final String F_037 = "DBNA037 Im VONA + nicht auf erster Stelle und Rest nicht Leerzeichen";
  public static final String F_038 = "DBNA038 VONA und FMNA enthalten unzulässige Angaben";
  public static final String F_039 = "DBNA039 Angabe + in beiden Feldern FMNA und VONA unzulässig";
  /**
   * Codes 040 to 050 concern VOSA and 060 to 070 concern NAZU, with the same rule layout; 050 and
   * 070 refer to lookup tables.
   */
  public static final String F_040 = "DBNA040 VOSA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
  public static final String F_044 = "DBNA044 VOSA unzulässiges Zeichen";
  public static final String F_046 = "DBNA046 VOSA beginnt nicht mit einem Buchstaben";
  public static final String F_048 = "DBNA048 VOSA enthält Punkt; davor keinen Buchstaben";
  public static final String F_050 = "DBNA050 VOSA nicht in Tabelle (Anlage 6 Gemeinsames Rundschreiben)";
  public static final String F_060 = "DBNA060 NAZU enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
  public static final String F_064 = "DBNA064 NAZU unzulässiges Zeichen";
  public static final String F_066 = "DBNA066 NAZU beginnt nicht mit einem Buchstaben";
  public static final String F_068 = "DBNA068 NAZU enthält Punkt; davor keinen Buchstaben";
  public static final String F_070 = "DBNA070 NAZU nicht in Tabelle (Anlage 7 Gemeinsames Rundschreiben)";
  /**
   * Codes 080 to 089 concern TITEL, and 090 and 092 concern KENNZAB.
   */
  public static final String F_080 = "DBNA080 TITEL enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
  public static final String F_081 = "DBNA081 TITEL beginnt mit mindestens 3 gleichen Buchstaben";
  public static final String F_082 = "DBNA082 TITEL enthält vor oder nach Bindestrichen Leerzeichen";
  public static final String F_084 = "DBNA084 TITEL unzulässiges Zeichen";
  public static final String F_086 = "DBNA086 TITEL beginnt nicht mit einem Buchstaben";
  public static final String F_088 = "DBNA088 TITEL enthält Punkt; davor keinen Buchstaben";
  public static final String F_089 = "DBNA089 TITEL endet nicht mit Buchstabe, Punkt oder schließende Klammer";
  public static final String F_090 = "DBNA090 KENNZAB unzulässiges Zeichen";
  public static final String F_092 = "DBNA092 KENNZAB unzulässig";
  /**
   * F_910 is the only text that states an abort, unlike the per-field check messages.
   */
  public static final String F_910 = "DBNA910 Länge DBNA falsch, Abbruch";
}
