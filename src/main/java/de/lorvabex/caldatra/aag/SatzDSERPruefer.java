/*
 * Validates one DSER record: a fixed part of 455 characters, followed by the data blocks that its
 * J/N markers at positions 348 to 354 announce. Each broken rule adds a coded message to
 * getRueckgabe(). pruefe() reads the fields in a fixed order and stores the recipient BBNR, the
 * BBNR-KK, the reason code and two dates, which later checks read. It then clears the seven block
 * checkers and goes marker by marker. Each announced block is cut out at 455 plus the lengths of
 * the blocks already assigned, so blocks are expected in the order DBAU, DBBT, DBZU, DBBV, DBNA,
 * DBAA, DBBF. The DBAU, DBBT and DBZU checkers report whether the record is a cancellation, which
 * then steers the reason, record-ID, DBBV and DBAA checks.
 */
package de.lorvabex.caldatra.aag;

import de.lorvabex.caldatra.DatenlaengeNichtErwartetException;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.TotalabweisungException;
import de.lorvabex.caldatra.Utility;

import java.util.Calendar;

/**
 * The stored fields are overwritten early in each pruefe() run, so after a run they describe the
 * last record checked. A run that an exception cuts short leaves the later fields holding values
 * from the record before.
 */
public class SatzDSERPruefer extends SatzPruefer implements
		SatzDSERPrueferFehlerkatalog {

	/**
	 * These are the reason codes of GRUND DER ABGABE at positions 188 and 189. Each one selects a
	 * required marker combination and the one block whose marker must then be J.
	 */
	private final static String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01"; // => abgabegrund.equals(ABGABEGRUND_ARBEITSUNFAEHIGKEIT);
	private final static String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02"; // => abgabegrund.equals(ABGABEGRUND_BESCHAEFTIGUNGSVERBOT);
	private final static String ABGABEGRUND_MUTTERSCHAFT = "03"; // => abgabegrund.equals(ABGABEGRUND_MUTTERSCHAFT);

	/**
	 * bei Abgabegrund Arbeitunfähigkeit
	 */
	private final static String BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "JNN";

	/**
	 * bei Abgabegrund Beschäftigungsverbot
	 */
	private final static String BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "NJN";

	/**
	 * bei Abgabegrund Mutterschaft
	 */
	private final static String BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT = "NNJ";

	/**
	 * BBNRs, die <b>NICHT</b> als BBNR-KK zugelassen sind, wenn das
	 * Verfahrensmerkmal = AGAAG ist
	 */
	private final static String[] UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG = {
		"32023311",
		"35382142",
		"37912580",
		"47056789",
		"15451439"
	};

	/**
	 * Wenn die <b>ARTVERS = 3</b> ist, muss die <b>BBNRKK</b> einer der
	 * Minijobzentralen {@link #BBNRS_DER_MINIJOB_ZENTRALE} oder dieser BBNR
	 * gleich sein.
	 */
	private final static String BBNR_AUSGLEICHSKASSE_FUER_AUGENOPTIKER = "33868451";

	/**
	 * Minijobzentralen
	 */
	private final static String[] BBNRS_DER_MINIJOB_ZENTRALE = {
		"98000006",
		"98094032",
	};
	
	private final static int BEGINN_BAUSTEINE_INDEX = 455;
	
	/**
	 * This value is searched with indexOf for the one-character program field. So "1" (index 0)
	 * and "2" (index 1) pass, while any other digit gives -1 and DSER251.
	 */
	private final static String GUELTIGE_PROGRAMMART = "12";
	private final static String GUELTIGE_VERSIONSNUMMER = "04";
	
	/**
	 * Der Zeichensatz für den Feld "Datensatz-ID"
	 * 
	 * @see #pruefeDSIDMitStornobezug(boolean)
	 */
	private final static String ZEICHENSATZ_DATENSATZ_ID = Utility.ZEICHENSATZ_ALPHAS_LOWER + Utility.ZEICHENSATZ_ALPHAS_UPPER +
		"1234567890 " +
		".-/";

	public final static String KENNUNG = "DSER";

	/**
	 * MMDBAU, MMDBBT and MMDBZU sit at positions 348, 349 and 350. Together with the start index
	 * below, this count selects exactly those three markers for the combination check.
	 */
	private final static int MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG = 3;

	private final static int MERKMALE_BAUSTEINE_BEGINN_INDEX = 348;
	
	/**
	 * Erforderlich für {@link #bestehtNurAusGueltigenZeichenFuerAktenzeichenVerursacher(String)}
	 */
	private final static String SONDERZEICHEN_AKTENZEICHEN_VERURSACHER = " .-/";

	/**
	 * This is the length of the fixed part only. Blocks start right after it, so the same value is
	 * also the base of every block offset.
	 */
	private final static int SATZ_LAENGE = 455;

	/**
	 * Erforderlich für Prüfung, ob BBNRKK eine bestimmte Bedingung erfuellt,
	 * wenn ArtVers=3
	 */
	private final static String VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG = "3";

	/**
	 * These are the four accepted ART-VERS values. Only "3" adds a condition on BBNR-KK in
	 * pruefeARTVERS().
	 */
	private final static String VERSICHERUNGSART_GKV = "0";
	private final static String VERSICHERUNGSART_LKK = "2";
	private final static String VERSICHERUNGSART_PRIVAT = "1";
	
	/**
	 * Die Prüfer aller möglichen Datenbausteine.
	 */
	private Pruefer[] bausteinPruefer = new Pruefer[7];

	/**
	 * Set from BESCH-SEIT and reset to null when that value is not numeric or not a valid date. A
	 * valid date later than the processing date is kept, and DSER142 is reported.
	 */
	private String beschaeftigtSeit;

	/**
	 * Each typed block-checker field points to the same object as one slot of bausteinPruefer. A
	 * satz set through the field is therefore also seen by the length sum and the reset loop.
	 */
	private BausteinDBAAPruefer bausteinDBAAPruefer;

	private BausteinDBAUPruefer bausteinDBAUPruefer;

	private BausteinDBBFPruefer bausteinDBBFPruefer;

	private BausteinDBBTPruefer bausteinDBBTPruefer;

	private BausteinDBBVPruefer bausteinDBBVPruefer;
	private BausteinDBNAPruefer bausteinDBNAPruefer;

	private BausteinDBZUPruefer bausteinDBZUPruefer;

	/**
	 * Scratch value of the field being checked. Every check overwrites it, so it only means
	 * something inside the method that just set it.
	 */
	private String feldWert;
	
	/**
	 * Holds the first 8 digits of ERSTELLUNGSDATUM, or null when that part is not numeric or not a
	 * valid date.
	 */
	private String datumErstellung;
	/**
	 * Holds the raw two-character GRUND DER ABGABE, stored even when it fails DSER130 or DSER131.
	 * Later checks compare it with the three codes, and any other value matches none of them.
	 */
	private String abgabegrund;

	/**
	 * {@link #pruefeBBNREPUndSetzeBBNREmpfaenger()}
	 */
	private String bBNREmpfaenger;
	
	/**
	 * Der Wert des Feldes <b>BBNR-KK</b>
	 */
	private String bBNREinzugsstelleKrankenkasse;

	/**
	 * Legt für jeden Datenbaustein einen Prüfer an.
	 */
	public SatzDSERPruefer() {
		super();
		
		// The slot order here does not decide the order in which blocks are read from the record.
		// That order is fixed by the sequence of marker checks in pruefe().
		bausteinPruefer[0] = bausteinDBAAPruefer = new BausteinDBAAPruefer();
		bausteinPruefer[1] = bausteinDBAUPruefer = new BausteinDBAUPruefer();
		bausteinPruefer[2] = bausteinDBBFPruefer = new BausteinDBBFPruefer();
		bausteinPruefer[3] = bausteinDBBTPruefer = new BausteinDBBTPruefer();
		bausteinPruefer[4] = bausteinDBBVPruefer = new BausteinDBBVPruefer();
		bausteinPruefer[5] = bausteinDBNAPruefer = new BausteinDBNAPruefer();
		bausteinPruefer[6] = bausteinDBZUPruefer = new BausteinDBZUPruefer();
	}

	/**
	 * Prüft, ob die angegebene Zeichenkette nur aus Buchstaben, Ziffern oder
	 * zugelassenen Sondezeichen besteht. <br/>
	 * 
	 * Zugelassen sind: <br/>
	 * Blank .-/ <br/>
	 * Dieser Check findet bei der Prüfung des Feldes <b>Aktenzeichen des
	 * Verursachers</b> statt.
	 * 
	 * @see #pruefeAZVU()
	 */
	private boolean bestehtNurAusGueltigenZeichenFuerAktenzeichenVerursacher(String zeichenkette) {

		// An empty string passes because the loop never runs. Character.isDigit also accepts
		// digits from other scripts, while letters are judged by Utility.istBuchstabe.
		for (int i = 0; i < zeichenkette.length(); i++) {
			char c = zeichenkette.charAt(i);
			
			if (Utility.istBuchstabe(c, false) || Character.isDigit(c)) {
				continue;
			} else if (SONDERZEICHEN_AKTENZEICHEN_VERURSACHER.indexOf(c) >= 0) {
				continue;
			} else {
				return false;
			}
		}

		return true;
	}

	
	/**
	 * Beispiel
	 * 
	 * <pre>
	 * 
	 * 455 Der erste Datenbaustein startet hier
	 * 455 + Laenge DBAA 
	 * 455 + Laenge DBAA + Laenge DBAU
	 * </pre>
	 * 
	 * @see #getLaengeAllerImSatzVorhandenenBausteine()
	 */
	private int getBeginnIndexDesNaechstenBausteins() {
		// Example: with DBAU (length a) and DBBT (length b) already assigned, the next block
		// starts at 455 + a + b. Before any block is assigned it starts at 455.
		return SATZ_LAENGE + getLaengeAllerImSatzVorhandenenBausteine();
	}

	/**
	 * Null after a failed BESCH-SEIT check, otherwise the eight-digit value from the last pruefe()
	 * run.
	 */
	public String getBeschaeftigtSeit() {
		return beschaeftigtSeit;
	}


	/**
	 * Null when ERSTELLUNGSDATUM was not numeric or not a valid date in the last run.
	 */
	public String getDatumErstellung() {
		return datumErstellung;
	}

	
	@Override
	public int getLaenge() {
		// This is the fixed part only; the block lengths are added separately in
		// pruefeFehler910().
		return SATZ_LAENGE;
	}

	/**
	 * Summe der Längen aller Bausteine, die im Satz vorhanden sind.
	 * 
	 * @see #pruefeFehler910()
	 */
	private int getLaengeAllerImSatzVorhandenenBausteine() {
		// Only checkers whose satz is non-null are counted, so the result depends on which blocks
		// the marker checks have assigned so far. With none assigned the sum is 0.
		int laenge = 0;

		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			
			// Der Baustein kommt im Satz vor
			
			if (einBausteinPruefer.getSatz() != null) {
				
				laenge += einBausteinPruefer.getLaenge();
				continue;
			}
		}
		return laenge;
	}

	/**
	 * Setzt die Bausteine auf <b>NICHT vorhanden</b>, um keine alten Werte
	 * aus einer früheren Prüfung zu haben.
	 */
	private void initialisiereBausteine() {
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			
			// Without this reset, a satz left from the previous record would still count in the
			// offset sum. That would shift where the next block is looked for and distort the
			// DSER910 length check.
			einBausteinPruefer.setSatz(null);
		}
	}

	/**
	 * Used only by the ART-VERS rule for value 3. A null argument gives false, because
	 * String.equals rejects null.
	 */
	private boolean istBBNREinerMinijobzentrale(String bBNR) {
		
		for (String bBNRMinijobzentrale : BBNRS_DER_MINIJOB_ZENTRALE) {
			
			if (bBNRMinijobzentrale.equals(bBNR)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Looks only at the current offset, so a block placed out of the expected order is not found
	 * there.
	 */
	private boolean istDatenbausteinVorhanden(String kennung) {
		String kennungImSatz;
		
		try {
			// Reads the four characters at the current block offset and compares them with the
			// block ID. With no block assigned yet, these are the characters from 455 up to 459
			// exclusive.
			kennungImSatz = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins() + 4);
		
		} catch (DatenlaengeNichtErwartetException e) {
			
			// Dort sind keine Bausteine
			
			return false;
		}
		return kennungImSatz.equals(kennung);
	}

	/**
	 * Prüft, ob die angegebene Bausteinkombination zum Abgabegrund passt
	 * 
	 * @see #pruefeGDMitStornobezug(boolean)
	 */
	private boolean passtAbgabegrundZurBausteinkombination(String abgabegrund) {
		
		// A record shorter than 351 characters cannot hold all three markers, so the check returns
		// true and no DSER132 follows.
		if (getSatz().length() < MERKMALE_BAUSTEINE_BEGINN_INDEX + MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG) {
			
			// Die Merkmale MMDBAU, MMDBBT und MMDBZU sind nicht vollständig vorhanden
			
			return true;
		}
		String merkmale;
		
		try {
			merkmale = Utility.getSubstring(getSatz(), MERKMALE_BAUSTEINE_BEGINN_INDEX,
					MERKMALE_BAUSTEINE_BEGINN_INDEX + MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG);
		
		} catch (DatenlaengeNichtErwartetException e) {
			
			// Kann nicht vorkommen
			
			return true;
		}

		// Any marker other than J or N also returns true, leaving that error to DSER180, DSER190
		// or DSER200.
		for (int i = 0; i < MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG; i++) {
			char c = merkmale.charAt(i);
			
			if (c != 'J' && c != 'N') {
				
				// Jeder der 3 Buchstaben muss entweder J oder N sein
				
				return true;
			}
		}
		
		// Example: reason 01 needs JNN, so markers JJN return false. Reason 02 needs NJN and
		// reason 03 needs NNJ.
		if (abgabegrund.equals(ABGABEGRUND_ARBEITSUNFAEHIGKEIT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT);
		
		} else if (abgabegrund.equals(ABGABEGRUND_BESCHAEFTIGUNGSVERBOT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT);
		
		} else if (abgabegrund.equals(ABGABEGRUND_MUTTERSCHAFT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT);
		}
		
		// Unbekannter Abgabegrund

		return true;
	}

	
	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		// Becomes true when any of the DBAU, DBBT or DBZU checkers reports a cancellation, and
		// nothing resets it within the run.
		boolean isStorno = false;

		try {
			pruefeKE();
			pruefeBBNRAB();
			// BBNR-EP is stored before BBNR-KK is read, because the AGAAG rule compares the two.
			pruefeBBNREPUndSetzeBBNREmpfaenger();
			pruefeVERNR();
			pruefeEDUndSetzeDatumErstellung();
			pruefeFEKZ();
			pruefeFEAN();
			pruefeVSNR();
			pruefeGEBDA();
			pruefeBBNRVU();
			// Reihenfolge wegen der *UndSetze*-Methoden
			pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse();
			pruefeBBNRAS();
			// The reason code must be stored before the gender check and the marker checks, which
			// all read abgabegrund.
			pruefeGDUndSetzeAbgabegrund();
			pruefeBESCHSEITUndSetzeBeschaeftigtSeit();
			// ART-VERS follows BBNR-KK because its value-3 rule reads the stored BBNR-KK.
			pruefeARTVERS();
			pruefeGE();
			pruefeAPRO();
			pruefeRESERVE1();
			pruefeRESERVE2();
			
			/*
			 * Die alten Bausteine müssen vorher gelöscht werden.
			 */
			initialisiereBausteine();
			
			// ********************************************************
			// ******************** Bausteine DBAU ********************
			// ********************************************************
			
			pruefeMMDBAUUndSetzeSatzImBaustein();

			// Each announced block is checked right after it is cut out, before the next marker is
			// read. Its checker gets the shared result list, header record, processing date and
			// this checker.
			if (bausteinDBAUPruefer.getSatz() != null) {
				bausteinDBAUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBAUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBAUPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBAUPruefer.setSatzPruefer(this);
				bausteinDBAUPruefer.pruefe();

				// A cancellation reported by any one of the three blocks is enough to set the
				// flag.
				if (bausteinDBAUPruefer.isStorno()) {
					isStorno = true;
				}
			}
			
			// ********************************************************
			// ******************** Bausteine DBBT ********************
			// ********************************************************
			
			pruefeMMDBBTUndSetzeSatzImBaustein();

			if (bausteinDBBTPruefer.getSatz() != null) {
				bausteinDBBTPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBTPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBTPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBBTPruefer.setSatzPruefer(this);
				bausteinDBBTPruefer.pruefe();
			
				if (bausteinDBBTPruefer.isStorno()) {
					isStorno = true;
				}
			}
			
			// ********************************************************
			// ******************** Bausteine DBZU ********************
			// ********************************************************
			
			pruefeMMDBZUUndSetzeSatzImBaustein();

			if (bausteinDBZUPruefer.getSatz() != null) {
				bausteinDBZUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBZUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBZUPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBZUPruefer.setSatzPruefer(this);
				bausteinDBZUPruefer.pruefe();
				
				if (bausteinDBZUPruefer.isStorno()) {
					isStorno = true;
				}
			}

			// These two checks run only after DBAU, DBBT and DBZU are done, because both need the
			// final cancellation flag.
			pruefeGDMitStornobezug(isStorno);
			pruefeDSIDMitStornobezug(isStorno);
		
			// ********************************************************
			// ******************** Bausteine DBBV ********************
			// ********************************************************
			
			pruefeMMDBBVUndSetzeSatzImBaustein();
			
			if (bausteinDBBVPruefer.getSatz() != null) {
				
				bausteinDBBVPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBVPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBVPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				// DBBV receives the cancellation flag through setStorno, unlike DBAU, DBBT and
				// DBZU, which report it.
				bausteinDBBVPruefer.setStorno(isStorno);
				bausteinDBBVPruefer.setSatzPruefer(this);
				bausteinDBBVPruefer.pruefe();
			}

			// ********************************************************
			// ******************** Bausteine DBNA ********************
			// ********************************************************
			
			pruefeMMDBNAUndSetzeSatzImBaustein();
			
			// The DBNA, DBAA and DBBF checkers get the result list, header record and processing
			// date, but no setSatzPruefer call.
			if (bausteinDBNAPruefer.getSatz() != null) {
				bausteinDBNAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBNAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBNAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBNAPruefer.pruefe();
			}
			
			// ********************************************************
			// ******************** Bausteine DBAA ********************
			// ********************************************************

			pruefeMMDBAAUndSetzeSatzImBaustein();
			
			// For a cancellation the DBAA block is still cut out above, so the DBBF offset that
			// follows stays correct. Only its content check and the AZVU check are skipped.
			if (! isStorno) {
				
				if (bausteinDBAAPruefer.getSatz() != null) {
					bausteinDBAAPruefer.setRueckgabe(getRueckgabe());
					bausteinDBAAPruefer.setVorlaufsatz(getVorlaufsatz());
					bausteinDBAAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
					bausteinDBAAPruefer.pruefe();
				}
	
				pruefeAZVU();
			}
			// Runs in both cases: a cancellation forbids J in MMDBAA, and any other record
			// requires it.
			pruefeMMDBAAMitStornoBezug(isStorno);
			
			// ********************************************************
			// ******************** Bausteine DBBF ********************
			// ********************************************************
			
			pruefeMMDBBFUndSetzeSatzImBaustein();

			// DBBF comes last, so every other assigned block is already part of the offset it is
			// read from.
			if (bausteinDBBFPruefer.getSatz() != null) {
				bausteinDBBFPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBFPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBFPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBBFPruefer.pruefe();
			}

			// The length comparison runs last, after every block that was found has been assigned
			// and so counts in the sum.
			pruefeFehler910();
		
		} catch (DatenlaengeNichtErwartetException e) {
			// A DatenlaengeNichtErwartetException from any read ends all remaining checks. It is
			// reported with the same DSER910 text as a wrong total length.
			getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
		
		} catch (TotalabweisungException e) {
			
			// Bei Totalabweisung entfällt das Prüfen der übrigen Felder
			return;
		}
	}

	private void pruefeAPRO() throws DatenlaengeNichtErwartetException {
		
		// One character at position 200. Example: "3" is numeric but not in "12", so it gives
		// DSER251.
		feldWert = Utility.getSubstring(getSatz(), 200, 201);
		
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER250 ABRECHNUNGS-PROGRAMM muss numerisch sein");
			return;
		}

		if (GUELTIGE_PROGRAMMART.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung("DSER251 ABRECHNUNGS-PROGRAMM es sind nur 1 oder 2 zugelassen");
		}
	}

	private void pruefeARTVERS() throws DatenlaengeNichtErwartetException {
		
		// One character at position 198.
		feldWert = Utility.getSubstring(getSatz(), 198, 199);
			
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER150 ART-VERS muss numerisch sein");
		
		} else if (! (VERSICHERUNGSART_GKV.equals(feldWert) 
				|| VERSICHERUNGSART_PRIVAT.equals(feldWert)
				|| VERSICHERUNGSART_LKK.equals(feldWert)
				|| VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(feldWert))) {
		
			getRueckgabe().addRueckgabeMeldung("DSER151 ART-VERS nur 0,1, 2 oder 3 zul\u00e4ssig");
		} 

		// This rule runs apart from DSER150 and DSER151 and uses the trimmed BBNR-KK stored
		// earlier. "98000006" or the listed optician BBNR passes; any other value, including an
		// empty one, gives DSER152.
		if (VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(feldWert)) {
			boolean fehler = true;
			
			if (istBBNREinerMinijobzentrale(bBNREinzugsstelleKrankenkasse)) {
				fehler = false;
			
			} else if (BBNR_AUSGLEICHSKASSE_FUER_AUGENOPTIKER.equals(bBNREinzugsstelleKrankenkasse)) {
				fehler = false;
			}
			
			if (fehler) {
				getRueckgabe().addRueckgabeMeldung("DSER152 Da FELD ARTVERS = 3 falsche BBNRKK");
			
			} 
		}
	}

	private void pruefeAZVU() throws DatenlaengeNichtErwartetException {
		
		// Positions 98 to 117, trimmed on the right so trailing blanks are not judged. This check
		// is called only when the record is not a cancellation.
		feldWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 98, 118));
		
		if (!bestehtNurAusGueltigenZeichenFuerAktenzeichenVerursacher(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER240 Feld Aktenzeichen \u2013 Verursacher enth\u00e4lt ung\u00fcltige Zeichen");
		}
	}

	private void pruefeBBNRAB() throws DatenlaengeNichtErwartetException {
		
		// Positions 9 to 23, trimmed on the right before the plausibility check.
		feldWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 9, 24));
		
		if (! Utility.istBBNRPlausibel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER020 BBNNRAB ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}
	}

	private void pruefeBBNRAS() throws DatenlaengeNichtErwartetException {
		
		// BBNR-AS at positions 173 to 187 is optional. An all-blank value passes, and anything
		// else must be a plausible BBNR after trimming.
		feldWert = Utility.getSubstring(getSatz(), 173, 188);
		
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			return;
		}

		if (! Utility.istBBNRPlausibel(Utility.trimRechts(feldWert))) {
			getRueckgabe().addRueckgabeMeldung("DSER120 BBNR-AS mit BBNR muss vollst\u00e4ndig und plausibel sein");
		}
	}

	/**
	 * Prüft das Feld <b>BBNR-EP</b>
	 * 
	 * @see #bBNREmpfaenger
	 */
	private void pruefeBBNREPUndSetzeBBNREmpfaenger() throws DatenlaengeNichtErwartetException {
		
		// The trimmed value is stored even when it is not plausible, so the AGAAG comparison in
		// the BBNR-KK check still uses it.
		bBNREmpfaenger = Utility.trimRechts(Utility.getSubstring(getSatz(), 24, 39));
		
		if (! Utility.istBBNRPlausibel(bBNREmpfaenger)) {
			getRueckgabe().addRueckgabeMeldung("DSER030 BBNNREP ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}
	}

	/**
	 * Prüft das Feld <b>BBNR-KK</b>
	 */
	private void pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse() throws DatenlaengeNichtErwartetException {
		
		// Positions 138 to 152, stored trimmed for the ART-VERS rule.
		bBNREinzugsstelleKrankenkasse = feldWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 138, 153));
		
		if (! Utility.istBBNRPlausibel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER110 BBNR-KK muss vollst\u00e4ndig und plausibel sein");
		}

		// Under AGAAG, BBNR-KK must not be one of the five listed numbers and must equal the
		// trimmed BBNR-EP. Both messages can appear for the same record.
		if (getVorlaufsatz().getVerfahrensmerkmal().equals("AGAAG")) {
			
			if (unzulaessigeBBNRFuerVerfahrenAGAAG(feldWert)) {
				getRueckgabe().addRueckgabeMeldung("DSER111 BBNR-KK darf nicht die DATENANNAHMESTELLE sein");
			}
			if (! feldWert.equals(bBNREmpfaenger)) {
				getRueckgabe().addRueckgabeMeldung("DSER112 BBNR-KK und BBNR-EP m\u00fcssen gleich sein");
			}
		}
	}

	private void pruefeBBNRVU() throws DatenlaengeNichtErwartetException {
		
		// Positions 83 to 97.
		feldWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 83, 98));
		
		if (! Utility.istBBNRPlausibel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER100 BBNR-VU muss vollst\u00e4ndig und plausibel sein");
			return;
		}
	}

	private void pruefeBESCHSEITUndSetzeBeschaeftigtSeit() throws DatenlaengeNichtErwartetException {

		// Positions 190 to 197, read as an eight-digit date.
		beschaeftigtSeit = feldWert = Utility.getSubstring(getSatz(), 190, 198);
		
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			beschaeftigtSeit = null;
			getRueckgabe().addRueckgabeMeldung("DSER140 BESCH-SEIT muss numerisch sein");
			return;
		}
		
		if (! Utility.istDatumLogischRichtig(feldWert)) {
			beschaeftigtSeit = null;
			getRueckgabe().addRueckgabeMeldung("DSER141 BESCH-SEIT muss logisch richtig sein");
			return;
		}
		
		if (feldWert.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung("DSER142 BESCH-SEIT darf nicht gr\u00f6\u00dfer als das VERARB-DATUM sein");
			return;
		}
	}

	/**
	 * Wird nur geprüft, wenn kein Storno vorliegt.
	 */
	private void pruefeDSIDMitStornobezug(boolean isStorno) throws DatenlaengeNichtErwartetException {
		
		// Positions 216 to 247, 32 characters.
		feldWert = Utility.getSubstring(getSatz(), 216, 248);
		
		/*
		 * Bei Storno oder leerem Feld "Datensatz-ID" entfällt die Prüfung
		 */
		if (isStorno || Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			return;
		}
		
		/*
		 * Alle Zeichen müssen zum Zeichensatz gehören
		 */
		for (int i = 0; i < feldWert.length(); i++) {
			char c = feldWert.charAt(i);

			if (ZEICHENSATZ_DATENSATZ_ID.indexOf(c) < 0) {
				getRueckgabe().addRueckgabeMeldung("DSER260 Feld Datensatz-ID enth\u00e4lt ung\u00fcltige Zeichen");
				return;
			}
		}
	}

	/**
	 * Prüft das Erstellungsdatum und merkt sich das Datum.
	 * 
	 * @see #datumErstellung
	 **/
	private void pruefeEDUndSetzeDatumErstellung() throws DatenlaengeNichtErwartetException {
		
		// Twenty characters at positions 41 to 60: the first 8 are the date and characters 8 to 13
		// the time. The last six are covered only by the numeric check.
		feldWert = Utility.getSubstring(getSatz(), 41, 61);
		
		// Reset first, so that a failed check never leaves the previous record's date behind.
		datumErstellung = null;
		
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER050 ERSTELLUNGSDATUM muss numerisch sein");
			return;
		}

		datumErstellung = feldWert.substring(0, 8);

		if (! Utility.istDatumLogischRichtig(datumErstellung)) {
			datumErstellung = null;
			getRueckgabe().addRueckgabeMeldung("DSER051 ERSTELLUNGSDATUM muss logisch richtig sein");
			return;
		}
		
		// Unlike DSER051, this case keeps datumErstellung and goes on to the time check.
		if (datumErstellung.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung("DSER052 ERSTELLUNGSDATUM darf nicht gr\u00f6\u00dfer als VERARB.-DATUM sein");
		}

		String nurZeit = feldWert.substring(8, 14);
		
		if (! Utility.istZeitLogischRichtig(nurZeit)) {
			
			getRueckgabe().addRueckgabeMeldung("DSER053 ERSTELLUNGSDATUM muss eine logisch richtige Uhrzeit haben");
		}
	}

	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		// One character at position 62.
		feldWert = Utility.getSubstring(getSatz(), 62, 63);

		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER070 FEHLER-ANZAHL muss numerisch sein");
			return;
		}
		
		// Only a fault-free record ties the error count to 0; a faulty record may carry any digit.
		if (getFehlerkennzeichen().equals(Utility.FEHLERKENNZEICHEN_FEHLERFREI)) {
			if (! feldWert.equals(Utility.WERT_0)) {
				getRueckgabe().addRueckgabeMeldung("DSER071 FEHLER-KENNZEICHEN = 0 dann muss auch FEHLER-ANZAHL = 0 sein");
			}
		}
	}

	/**
	 * Prüft, ob die Gesamtlänge des Satzes zur Länge des DSER und der
	 * vorhandenen Bausteine passt.
	 * 
	 * @see #getLaengeAllerImSatzVorhandenenBausteine()
	 */
	private void pruefeFehler910() throws DatenlaengeNichtErwartetException {
		// For records flagged as faulty, the total length is not compared at all.
		if (getFehlerkennzeichen().equals(Utility.FEHLERKENNZEICHEN_FEHLERHAFT)) {
			return;
		}

		// Example: a record carrying only DBAU (length a) and DBBV (length b) must be exactly 455
		// + a + b characters long.
		if (getLaengeAllerImSatzVorhandenenBausteine() + getLaenge() != getSatz().length()) {
			getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
		}
	}

	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		// Taken from the inherited getter rather than from a substring of the record.
		feldWert = getFehlerkennzeichen();

		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER060 FEHLER-KENNZEICHEN muss numerisch sein");
			return;
		}

		if (! Utility.istFehlerkennzeichen(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER061 FEHLER-KENNZEICHEN es sind nur 0 oder 1 zugelassen");
		}
	}

	/**
	 * @see #passtAbgabegrundZurBausteinkombination(String)
	 */
	private void pruefeGDMitStornobezug(boolean istStorno) {

		if (istStorno) {
			return;
		}

		// A mismatch becomes DSER132 only under AGAAG; other procedures accept any combination.
		if (passtAbgabegrundZurBausteinkombination(abgabegrund)) {
			return;
		}

		if (getVorlaufsatz().getVerfahrensmerkmal().equals("AGAAG")) {
			getRueckgabe().addRueckgabeMeldung("DSER132 KOMBINATION Datenbausteine ung\u00fcltig (siehe Anlage 3)");
		}
	}

	private void pruefeGDUndSetzeAbgabegrund() throws DatenlaengeNichtErwartetException {

		// Positions 188 and 189.
		abgabegrund = Utility.getSubstring(getSatz(), 188, 190);
		
		if (! Utility.bestehtNurAusDigits(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung("DSER130 GRUND DER ABGABE muss numerisch sein");
			return;
		}

		// Empty branch: a valid code needs no further action.
		if (ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund) || ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)
				|| ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
		
		} else {
			getRueckgabe().addRueckgabeMeldung("DSER131 GRUND DER ABGABE muss 01 / 02 / 03 sein");
		}
	}

	private void pruefeGE() throws DatenlaengeNichtErwartetException {
		
		// One character at position 199.
		feldWert = Utility.getSubstring(getSatz(), 199, 200);
		
		if (! Utility.istGeschlechtskuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER160 GESCHLECHT muss M / W sein");
		}
		// Reasons 02 and 03 also require the female code, so an invalid value can draw both
		// DSER160 and DSER161.
		if (ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund) || ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
			if (! Utility.sindGleich(Utility.KUERZEL_WEIBLICH, feldWert, false)) {
				getRueckgabe().addRueckgabeMeldung("DSER161 Bei Abgabe \u201e02\u201c und \u201e03\u201c muss Angabe \u201eW\u201c sein");
			}
		}
	}

	/**
	 * Wenn man nur das Jahr <b>kennt</b>, dann kann man <b>=0000JJJJ</b>
	 * schreiben, wenn man nur Jahr und Monat <b>kennt</b>, dann <b>=00MMJJJJ</b>
	 */
	private void pruefeGEBDA() throws DatenlaengeNichtErwartetException {
		
		// Positions 75 to 82, read as year, month and day in the order JJJJMMTT.
		feldWert = Utility.getSubstring(getSatz(), 75, 83);
		
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER090 GEBURTSDATUM muss numerisch sein");
			return;
		
		} 
		
		// Only an invalid full date reaches the partial-date rules. That branch does no age check
		// and no future-date check.
		if (! Utility.istDatumLogischRichtig(feldWert)) {
			
			String tag = feldWert.substring(6);
			String monat = feldWert.substring(4, 6);
			String jahr = feldWert.substring(0, 4);
			
			// Example: JJJJ0300 has day 00 and becomes JJJJ0301, which passes if that date is
			// valid, and JJJJ0000 becomes JJJJ0101. JJJJ1300 becomes JJJJ1301 and fails. A nonzero
			// invalid day such as 32 fails at once.
			if (Utility.bestehtNurAusZero(tag)) {
				
				// Also ein Wert der Art =00MMJJJJ
				
				tag = "01";
				
				if (Utility.bestehtNurAusZero(monat)) {
					
					// Also ein Wert der Art =0000JJJJ
					
					monat = "01";
				} 
				
				if (! Utility.istDatumLogischRichtig(jahr + monat + tag)) {
					getRueckgabe().addRueckgabeMeldung("DSER091 GEB.-DATUM =00MMJJJJ oder =0000JJJJ ist erlaubt, wenn unbekannt");
				}
				
			} else {
				
				// Falscher Tag
				
				getRueckgabe().addRueckgabeMeldung("DSER091 GEB.-DATUM =00MMJJJJ oder =0000JJJJ ist erlaubt, wenn unbekannt");
			}
		

		} else {
			
			// A null result skips only the age rule; the future-date check below still runs.
			Calendar geburtsdatumCalendar = Utility.getDatumAlsCalendar(feldWert);
			
			if (geburtsdatumCalendar != null) {
			
				// Alter des Versicherten darf nicht > 150 sein
				
				geburtsdatumCalendar.add(Calendar.YEAR, 150);
	
				// Example: a birth date 151 years before the processing date lands one year before
				// it after adding 150 years. The processing date then compares greater, and
				// DSER093 follows.
				if (getVerarbeitungsdatum().compareTo(geburtsdatumCalendar) > 0) {
					getRueckgabe().addRueckgabeMeldung("DSER093 VERARB.DAT minus GEBURTSDATUM darf nicht > 150 Jahre sein");
				}
			}
			
			if (feldWert.compareTo(getVerarbeitungsdatumString()) > 0) {
				getRueckgabe().addRueckgabeMeldung("DSER094 GEBURTSDATUM darf nicht gr\u00f6\u00dfer als VERARB.-DATUM sein");
			}
		}
	}

	private void pruefeKE() {
		// The allowed procedure codes are decided by the inherited check; this method only adds
		// the message.
		if (! istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe().addRueckgabeMeldung("DSER010 VOSZ es nur AGAAG / KVAAG /WLTKV / KVTWL als VFMM erlaubt");
		}
	}

	/**
	 * @see #pruefeMMDBAAUndSetzeSatzImBaustein()
	 */
	private void pruefeMMDBAAMitStornoBezug(boolean istStorno) throws DatenlaengeNichtErwartetException {
		
		// Re-reads MMDBAA at position 353, because feldWert has been overwritten since the marker
		// was first checked.
		feldWert = Utility.getSubstring(getSatz(), 353, 354);
		
		if (istStorno) {
			
			// Bei Storno muss MMDBAA N sein
			if (Utility.istJaKuerzel(feldWert)) {
				getRueckgabe().addRueckgabeMeldung("DSER234 Stornierung; MMDBAA muss N sein");
			}

		} else {
			// Any value other than J gives DSER233, including an invalid one already reported as
			// DSER230.
			if (! Utility.istJaKuerzel(feldWert)) {
				getRueckgabe().addRueckgabeMeldung("DSER233 Keine Stornierung; MMDBAA muss J sein");
			}
		} 
	}

	private void pruefeMMDBAAUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBAA at position 353.
		feldWert = Utility.getSubstring(getSatz(), 353, 354);

		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER230 MMDBAA muss J oder N sein");
			return;
		}

		if (Utility.istJaKuerzel(feldWert)) {

			// Throwing here ends pruefe() after this message, and no later block is looked for.
			if (! istDatenbausteinVorhanden("DBAA")) {
				
				getRueckgabe().addRueckgabeMeldung("DSER232 MMDBAA = J, dann muss Datenbaustein DBAA vorhanden sein");
				throw new TotalabweisungException();
			
			} else {
				// The slice is cut to the DBAA checker's own length from the current offset.
				// Assigning it moves the offset for DBBF on by that length.
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBAAPruefer.getLaenge());
				
				bausteinDBAAPruefer.setSatz(feldWert);
			}
		} else {
		
			// Wenn MMDBAA gleich N ist, aber der Baustein trotzdem existiert, dann wird er behandelt als ob "MMDBAA" == "J"
			
			if (istDatenbausteinVorhanden("DBAA")) {

				getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBAAPruefer.getLaenge());
				
				bausteinDBAAPruefer.setSatz(feldWert);
			}
		} 
	}

	/**
	 * DBAU enthält die Angaben bei Beginn einer Arbeitsunfähigkeit
	 */
	private void pruefeMMDBAUUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBAU at position 348. DBAU is the first block looked for, so with J it is expected at
		// 455.
		feldWert = Utility.getSubstring(getSatz(), 348, 349);
		
		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER180 MMDBAU muss J / N sein");
			return;
		}

		if (Utility.istJaKuerzel(feldWert)) {

			if (! istDatenbausteinVorhanden("DBAU")) {
				
				getRueckgabe().addRueckgabeMeldung("DSER181 MMDBAU = J, dann muss Datenbaustein DBAU vorhanden sein");
				throw new TotalabweisungException();
			
			} else {
				
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBAUPruefer.getLaenge());
				
				bausteinDBAUPruefer.setSatz(feldWert);
			}
		} else {
			
			// Reason 01 requires J, so an N draws DSER182 whether or not a block follows.
			if (ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)) {
				
				getRueckgabe().addRueckgabeMeldung("DSER182 Bei ABGABE-GRUND \u201e01\u201c ist nur ein \u201eJ\u201c zul\u00e4ssig");
			}
			
			// A block present despite N is still assigned, with DSER910, so the offsets of later
			// blocks stay right.
			if (istDatenbausteinVorhanden("DBAU")) {

				getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBAUPruefer.getLaenge());
				
				bausteinDBAUPruefer.setSatz(feldWert);
			}
		} 
	}

	private void pruefeMMDBBFUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBBF at position 354.
		feldWert = Utility.getSubstring(getSatz(), 354, 355);

		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER270 MMDBBF muss J oder N sein");
			return;
		}

		if (Utility.istJaKuerzel(feldWert)) {
			
			// Under AGAAG a J draws DSER274, but the block is still looked for and assigned.
			if (getVorlaufsatz().getVerfahrensmerkmal().equals("AGAAG")) {
				getRueckgabe().addRueckgabeMeldung("DSER274 BEI VFMM = AGAAG ist nur N zul\u00e4ssig");
			}

			if (! istDatenbausteinVorhanden("DBBF")) {
				
				getRueckgabe().addRueckgabeMeldung("DSER276 MMDBBF= J, dann muss Datenbaustein DBBF vorhanden sein");
				throw new TotalabweisungException();
			
			} else {
				
				// Unlike the other blocks, DBBF is handed the whole rest of the record from the
				// current offset, through extractSatz instead of setSatz.
				bausteinDBBFPruefer.extractSatz(Utility.getSubstring(getSatz(), getBeginnIndexDesNaechstenBausteins()));
			}
		} else {
			if (istDatenbausteinVorhanden("DBBF")) {

				getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				bausteinDBBFPruefer.extractSatz(Utility.getSubstring(getSatz(), getBeginnIndexDesNaechstenBausteins()));
			}
		} 
	}

	private void pruefeMMDBBTUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBBT at position 349.
		feldWert = Utility.getSubstring(getSatz(), 349, 350);
		
		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER190 MMDBBT muss J / N sein");
			return;
		}

		if (Utility.istJaKuerzel(feldWert)) {

			if (! istDatenbausteinVorhanden("DBBT")) {
				
				getRueckgabe().addRueckgabeMeldung("DSER191 MMDBBT = J, dann muss Datenbaustein DBBT vorhanden sein");
				throw new TotalabweisungException();
			
			} else {
				
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBBTPruefer.getLaenge());
				
				bausteinDBBTPruefer.setSatz(feldWert);
			}
		} else {

			// Reason 02 requires J here.
			if (ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)) {
				
				getRueckgabe().addRueckgabeMeldung("DSER192 Bei ABGABE-GRUND \u201e02\u201c ist nur ein \u201eJ\u201c zul\u00e4ssig");
			}
			
			if (istDatenbausteinVorhanden("DBBT")) {

				getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBBTPruefer.getLaenge());
				
				bausteinDBBTPruefer.setSatz(feldWert);
			}
		} 
	}

	private void pruefeMMDBBVUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBBV at position 351 accepts only J. With any other value, including N, the DBBV block
		// is not looked for.
		feldWert = Utility.getSubstring(getSatz(), 351, 352);
		
		if (! Utility.istJaKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER210 MMDBBV muss J sein");
			return;
		}

		if (! istDatenbausteinVorhanden("DBBV")) {
			
			getRueckgabe().addRueckgabeMeldung("DSER211 MMDBBV = J, dann muss Datenbaustein DBBV vorhanden sein");
			throw new TotalabweisungException();
		
		} else {

			feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBBVPruefer.getLaenge());
			
			bausteinDBBVPruefer.setSatz(feldWert);
		}
	}

	private void pruefeMMDBNAUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBNA at position 352, which likewise accepts only J.
		feldWert = Utility.getSubstring(getSatz(), 352, 353);
		
		if (! Utility.istJaKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER220 MMDBNA muss J sein");
			return;
		}

		if (! istDatenbausteinVorhanden("DBNA")) {
			
			getRueckgabe().addRueckgabeMeldung("DSER221 MMDBNA = J, dann muss Datenbaustein DBNA vorhanden sein");
			throw new TotalabweisungException();
		
		} else {

			feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBNAPruefer.getLaenge());
			
			bausteinDBNAPruefer.setSatz(feldWert);
		}
	}

	private void pruefeMMDBZUUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException,
			TotalabweisungException {
		
		// MMDBZU at position 350.
		feldWert = Utility.getSubstring(getSatz(), 350, 351);
		
		if (! Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER200 MMDBZU muss J / N sein");
			return;
		}

		if (Utility.istJaKuerzel(feldWert)) {

			if (! istDatenbausteinVorhanden("DBZU")) {
				
				getRueckgabe().addRueckgabeMeldung("DSER201 MMDBZU = J, dann muss Datenbaustein DBZU vorhanden sein");
				throw new TotalabweisungException();
			
			} else {

				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBZUPruefer.getLaenge());
				
				bausteinDBZUPruefer.setSatz(feldWert);
			}
		} else {

			// Reason 03 requires J here.
			if (ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
				
				getRueckgabe().addRueckgabeMeldung("DSER202 Bei ABGABE-GRUND \u201e03\u201c ist nur ein \u201eJ\u201c zul\u00e4ssig");
			}
			
			if (istDatenbausteinVorhanden("DBZU")) {

				getRueckgabe().addRueckgabeMeldung("DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				
				feldWert = Utility.getSubstringSoweitMoeglich(getSatz(), 
						getBeginnIndexDesNaechstenBausteins(), 
						getBeginnIndexDesNaechstenBausteins() + bausteinDBZUPruefer.getLaenge());
				
				bausteinDBZUPruefer.setSatz(feldWert);
			}
		} 
	}

	private void pruefeRESERVE1() throws DatenlaengeNichtErwartetException {
		
		// Positions 248 to 347, 100 characters.
		feldWert = Utility.getSubstring(getSatz(), 248, 348);
		
		if (! Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER170 RESERVEFELD muss Grundstellung (Leerzeichen) sein");
		}
	}

	private void pruefeRESERVE2() throws DatenlaengeNichtErwartetException {
		
		// Positions 355 to 454, the rest of the fixed part after the seven markers.
		feldWert = Utility.getSubstring(getSatz(), 355, SATZ_LAENGE);
		
		if (! Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER280 RESERVEFELD muss Grundstellung (Leerzeichen) sein");
		}
	}

	private void pruefeVERNR() throws DatenlaengeNichtErwartetException {
		
		// Positions 39 and 40. A non-numeric value gives only DSER040.
		feldWert = Utility.getSubstring(getSatz(), 39, 41);
		
		if (! Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER040 VERSIONSNUMMER muss numerisch sein");
			
		} else if (! GUELTIGE_VERSIONSNUMMER.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER041 VERSIONSNUMMER muss = 04 sein");
		}
	}

	private void pruefeVSNR() throws DatenlaengeNichtErwartetException {
		
		// Twelve characters at positions 63 to 74. An all-blank value is accepted without further
		// checks.
		feldWert = Utility.getSubstring(getSatz(), 63, 75);
		
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			return;
		}

		if (! Utility.bestehtNurAusAlphanums(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER080 VERSICHERUNGSNUMMER muss alphanumerisch sein");
			return;
		}

		// The split is 2 area digits, 6 birth-date digits, one letter, 2 serial digits and 1 check
		// digit: 2+6+1+2+1 = 12.
		String bereichsnummer = feldWert.substring(0, 2);
		String geburtsdatum = feldWert.substring(2, 8);
		String anfangsbuchstabeGeburtsname = feldWert.substring(8, 9);
		String seriennummer = feldWert.substring(9, 11);
		String pruefziffer = feldWert.substring(11, 12);

		// The first malformed part stops the check with DSER081. Only a well-formed number reaches
		// the three content checks below, and each of them can add its own message.
		if (! Utility.bestehtNurAusDigits(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung("DSER081 VERSICHERUNGSNUMMER ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}
		if (! Utility.bestehtNurAusDigits(geburtsdatum)) {
			getRueckgabe().addRueckgabeMeldung("DSER081 VERSICHERUNGSNUMMER ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}
		if (! Utility.bestehtNurAusAlphas(anfangsbuchstabeGeburtsname, Utility.MODUS_UPPER_CASE)) {
			getRueckgabe().addRueckgabeMeldung("DSER081 VERSICHERUNGSNUMMER ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}
		if (! Utility.bestehtNurAusDigits(seriennummer)) {
			getRueckgabe().addRueckgabeMeldung("DSER081 VERSICHERUNGSNUMMER ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}
		if (! Utility.bestehtNurAusDigits(pruefziffer)) {
			getRueckgabe().addRueckgabeMeldung("DSER081 VERSICHERUNGSNUMMER ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}

		
		if (! Utility.istBereichsnummerEinerVersicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung("DSER082 VERSICHERUNGSNUMMER enth\u00e4lt eine unzul\u00e4ssige Bereichsnummer");
		}
		if (! Utility.istGeburtsdatumDerVersicherungsnummerGueltig(geburtsdatum)) {
			getRueckgabe().addRueckgabeMeldung("DSER083 GEB.-DAT. in VERSICHERUNGS-NR ist unlogisch bzw. ist unzul\u00e4ssig");
		}
		// The check digit is verified over the whole 12-character value, not just the last part.
		if (! Utility.istGueltigePruefzifferEinerVersicherungsnummer(feldWert)) {
			getRueckgabe().addRueckgabeMeldung("DSER084 VERSICHERUNGSNUMMER enth\u00e4lt eine falsche Pr\u00fcfziffer");
		}

		// Interim numbers are rejected only under AGAAG.
		if ("AGAAG".equals(getVorlaufsatz().getVerfahrensmerkmal())) {
			if (Utility.istBereichEinerInterimsversicherungsnummer(bereichsnummer)) {
				getRueckgabe().addRueckgabeMeldung("DSER085 Interimsversicherungsnummer in VERSICHERUNGS-NR unzul\u00e4ssig");
			}
		}
	}


	/**
	 * @see #UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG
	 */
	private boolean unzulaessigeBBNRFuerVerfahrenAGAAG(String zeichenkette) {
		// Exact match against the five listed BBNRs. The caller passes the trimmed BBNR-KK.
		for (String bBNR : UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG) {

			if (bBNR.equals(zeichenkette)) {
				return true;
			}
		}
		return false;
	}
}
