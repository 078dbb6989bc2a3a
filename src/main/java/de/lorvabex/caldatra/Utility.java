package de.lorvabex.caldatra;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Utility-Klasse für allgemeine Utility-Methoden.
 */
public class Utility {

	/**
	 * Formatierer für Datumse im Format YYYYMMDD
	 */
	private static SimpleDateFormat datumFormatierer = null;

	/**
	 * Kennzeichen 0, kennzeichnet, dass ein Datensatz fehlerfrei ist.
	 */
	public static final String FEHLERKENNZEICHEN_FEHLERFREI = "0";

	/**
	 * Kennzeichen 1, kennzeichnet, dass in einem Datensatz ein Fehler
	 * aufgetreten ist.
	 */
	public static final String FEHLERKENNZEICHEN_FEHLERHAFT = "1";

	/**
	 * Bereiche, innerhalb derer die Bereichsnummer einer Interimsversicherungsnummer liegt.
	 */
	private static final String[] INTERIMSVERSICHERUNGSNUMMER_BEREICHE = {"00", "77", "83", "84", "85", "86",
		"87", "88", "91", "92", "94"};

	/**
	 * Kennung für das 20. Jahrhundert.
	 */
	private static final String JAHRHUNDERT_20 = "19";

	/**
	 * Kennung für das 21. Jahrhundert.
	 */
	private static final String JAHRHUNDERT_21 = "20";

	/**
	 * Formatierer für Datumse im Format YYYYMM
	 */
	private static SimpleDateFormat jahrMonatFormatierer = null;

	/**
	 * Kürzel für Ja.
	 */
	public static final String KUERZEL_JA = "J";

	/**
	 * Kürzel für Männlich.
	 */
	public static final String KUERZEL_MAENNLICH = "M";

	/**
	 * Kürzel für Nein.
	 */
	public static final String KUERZEL_NEIN = "N";

	/**
	 * Kürzel für Weiblich.
	 */
	public static final String KUERZEL_WEIBLICH = "W";

	/**
	 * Konstante für Modus Lowercase. Damit wird festgelegt, dass Kleinbuchstaben zulässig sind.
	 */
	public static final int MODUS_LOWER_CASE = 0x0002;  // Binär wird damit die Konstante auf 0010 gesetzt.

	/**
	 * Konstante für den Modus Umlaute. Damit wird entschieden, ob auch Umlaute und Buchstaben mit
	 * diakritischen Zeichen zulässig sind.
	 */
	public static final int MODUS_UMLAUTE = 0x0004;  // Binär wird damit die Konstante auf 0100 gesetzt.

	/**
	 * Konstante für Modus Uppercase. Damit wird festgelegt, dass Großbuchstaben zulässig sind.
	 */
	public static final int MODUS_UPPER_CASE = 0x0001;  // Binär wird damit die Konstante auf 0001 gesetzt.

	/**
	 * Formatierer für Datumse im Format DDMMYYYY.
	 */
	private static SimpleDateFormat tagMonatJahrFormatierer = null;

	/**
	 * Die Bereichsnummern der Versicherungsnummer.
	 */
	private static final String[] VERSICHERUNGSNUMMER_BEREICHSNUMMERN = { "28", "29", "38", "39", "68", "69", "89" };

	/**
	 * Die Bereiche (von - bis) der Bereichsnummern der Versicherungsnummer.
	 */
	private static final String[][] VERSICHERUNGSNUMMER_BEREICHSNUMMERN_VON_BIS = { { "02", "04" }, { "08", "21" }, { "23", "26" },
		{ "42", "44" }, { "48", "61" }, { "63", "66" }, { "78", "82" } };

	/**
	 * Die Konstante für die Zahl 0, die aber nicht als int, sondern als String zurückgegeben wird.
	 */
	public static final String WERT_0 = "0";

	/**
	 * Die Konstante für die Zahl 1, die aber nicht als int, sondern als String zurückgegeben wird.
	 */
	public static final String WERT_1 = "1";

	/**
	 * Leerstring.
	 */
	public static final String WERT_LEERSTRING = "";

	/**
	 * ' Zeichen.
	 */
	public static final char ZEICHEN_APOSTROPH = 0x0027;

	/**
	 * @ Zeichen.
	 */
	private static final char ZEICHEN_AT = 0x0040;

	/**
	 * ` Zeichen.
	 */
	public static final char ZEICHEN_GRAVIS = 0x0060;

	/**
	 * § Zeichen
	 */
	private static final char ZEICHEN_PARAGRAPH = 0x00A7;

	/**
	 * Der Zeichensatz, der nur aus kleingeschriebenen ASCII-Buchstaben besteht.
	 */
	public static final String ZEICHENSATZ_ALPHAS_LOWER = "eaiobcdfghjklmnpqrstuvwxyz";

	/**
	 * Der Zeichensatz, der aus kleingeschriebenen ASCII-Buchstaben, Umlauten, ß und Buchstaben mit
	 * diakritischen Zeichen besteht.
	 */
	public static final String ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN = "eaiobcdfghjklmnpqrstuvwxyz"
		+ "äöüßàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ";

	/**
	 * Der Zeichensatz, der nur aus großgeschriebenen ASCII-Buchstaben besteht.
	 */
	public static final String ZEICHENSATZ_ALPHAS_UPPER = "EAIOBCDFGHJKLMNPQRSTUVWXYZ";

	/**
	 * Der Zeichensatz, der aus großgeschriebenen ASCII-Buchstaben, Umlauten und Buchstaben mit diakritischen
	 * Zeichen besteht.
	 */
	public static final String ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN = "EAIOBCDFGHJKLMNPQRSTUVWXYZ"
		+ "ÄÖÜÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞŸ";

	/**
	 * Zulässige Zeichen einer E-Mailadresse.
	 */
	private static final String ZEICHENSATZ_EMAIL = ZEICHENSATZ_ALPHAS_UPPER + "ÄÖÜ"
		+ ZEICHENSATZ_ALPHAS_LOWER + "äöü" + "0123456789" + "!\"#$%&()*+,-./:;<=>?§^_" + ZEICHEN_GRAVIS
		+ ZEICHEN_APOSTROPH + ZEICHEN_AT;

	/**
	 * Formatierer für Datumse im Format HHmmss.
	 */
	private static SimpleDateFormat zeitFormatierer = null;

	/**
	 * Methode für das Addieren von Tagen zu einem Datum im Format YYYYMMDD.
	 *
	 * @param datum - das Datum, zu dem die Tage addiert werden sollen
	 * @param tage - die Anzahl der zu addierenden Tage
	 *
	 * @return String - das neue Datum im Format YYYYMMDD
	 */
	public final static String addTage(String datum, int tage) {
		// The date must parse as yyyyMMdd, because getDatumAlsCalendar returns null otherwise. add
		// carries over month and year ends: adding 1 to the 31st of January gives the 1st of
		// February. A negative value subtracts days.
		Calendar tempCalendar = getDatumAlsCalendar(datum);
		tempCalendar.add(Calendar.DAY_OF_MONTH, tage);
		return getDatumAlsString(tempCalendar);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String mit 3 gleichen Buchstaben beginnt (ohne Beachtung der Groß- und
	 * Kleinschreibung). Als Buchstaben werden die ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit
	 * diakritischen Zeichen angesehen.
	 * Beispiel: aAa und xxxY beginnen mit 3 gleichen Buchstaben, aber nicht ab und b$l.
	 *
	 * @param string - der String, der untersucht werden soll
	 *
	 * @return true - falls der String mit 3 gleichen Buchstaben beginnt; sonst false
	 */
	public final static boolean beginntMit3GleichenBuchstaben(String string) {
		int laenge = string.length();
		if (laenge < 3) {
			return false;
		}
		//Das erste Zeichen betrachten
		char zeichen1 = Character.toLowerCase(string.charAt(0));
		if (istBuchstabe(zeichen1)) {
			//Es ist ein Buchstabe, entsprechend die nächsten betrachten
			char zeichen2 = Character.toLowerCase(string.charAt(1));
			char zeichen3 = Character.toLowerCase(string.charAt(2));
			// All three characters are compared after toLowerCase, so "aAa" and "ÄäÄ" match. Only
			// the first character needs the letter check, because the other two must equal it.
			if (zeichen1 == zeichen2 && zeichen2 == zeichen3) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String mit einem Buchstaben beginnt. Als ein Buchstabe werden dabei
	 * die ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen angesehen.
	 *
	 * @param string - der String, der untersucht werden soll
	 *
	 * @return true - falls der String mit einem Buchstaben beginnt; sonst false
	 */
	public final static boolean beginntMitBuchstaben(String string) {
		int laenge = string.length();
		if (laenge == 0) {
			return false;
		}
		//Das erste Zeichen betrachten
		char zeichen1 = string.charAt(0);
		return istBuchstabe(zeichen1);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String mit einem Buchstaben oder einer Ziffer beginnt. Als ein
	 * Buchstabe werden die ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen
	 * angesehen.
	 *
	 * @param string - String, der untersucht werden soll
	 *
	 * @return true - falls der String mit einem Buchstaben oder einer Ziffer beginnt; sonst false
	 */
	public final static boolean beginntMitBuchstabenOderZiffer(String string) {
		int laenge = string.length();
		if (laenge == 0) {
			return false;
		}
		//Das erste Zeichen betrachten
		char zeichen1 = string.charAt(0);
		// Uses Character.isDigit, so digits from other scripts also count, not only 0 to 9.
		if (istBuchstabe(zeichen1) == false && Character.isDigit(string.charAt(0)) == false) {
			return false;
		}
		return true;
	}

	/**
	 * Prüft, ob ein String mindestens eine gegebene Anzahl von Buchstaben enthält. Als Buchstaben werden die
	 * ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen angesehen.
	 *
	 * @param string - der String, der untersucht werden soll
	 * @param minBuchstaben - die Anzahl von Mindestbuchstaben
	 *
	 * @return true - falls Anzahl mindestens erfüllt ist; sonst false
	 */
	public final static boolean bestehtAusMindestensNBuchstaben(String string, int minBuchstaben) {
		//0 oder negative Werte werden als nie erfüllt angesehen.
		if (minBuchstaben < 1) {
			return false;
		}
		int anzahl = 0;
		for (int i = 0; i < string.length(); i++) {
			if (istBuchstabe(string.charAt(i))) {
				anzahl++;
			}
			// Returns as soon as the count is reached, so the rest of the string is not scanned.
			// An empty string gives false.
			if (anzahl == minBuchstaben) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String nur aus Ziffern und Buchstaben besteht. Als Buchstaben werden
	 * die ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen angesehen. Groß- und
	 * Kleinbuchstaben sind zulässig.
	 *
	 * @param string - der String, der untersucht werden soll
	 *
	 * @return true - falls der String nur aus Alphanums besteht; sonst false
	 */
	public final static boolean bestehtNurAusAlphanums(String string) {
		// All three mode bits together give 0x0007, which allows digits, both cases and the
		// extended letters.
		return bestehtNurAusAlphanums(string, MODUS_UPPER_CASE | MODUS_LOWER_CASE | MODUS_UMLAUTE);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String nur aus Ziffern und den über den Modus zugelassenen Buchstaben
	 * besteht. Die Modi können mit or kombiniert werden. Es sind folgende Modi möglich:
	 * MODUS_UMLAUTE: auch Umlaute und Buchstaben mit diakritischen Zeichen sind zulässig; MODUS_LOWER_CASE:
	 * Kleinbuchstaben sind zulässig; MODUS_UPPER_CASE: Großbuchstaben sind zulässig.
	 *
	 * @param string - String, der untersucht werden soll
	 * @param modus - Prüfmodus die zulässigen Zeichen betreffend
	 *
	 * @return true - falls der String nur aus Alphanums besteht; sonst false
	 */
	public final static boolean bestehtNurAusAlphanums(String string, int modus) {
		for (int i = 0; i < string.length(); i++) {
			Character zeichen = string.charAt(i);

			if (Character.isDigit(zeichen) == false) {
				if ((modus & MODUS_UMLAUTE) != 0) {
					// A non-digit passes only if a set enabled by a mode bit contains it. The
					// UMLAUTE bit swaps in the extended sets for both cases. Modus 0 allows digits
					// only, and an empty string is always true.
					if (((modus & MODUS_LOWER_CASE) == 0 || ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN.indexOf(zeichen) < 0)
						&& ((modus & MODUS_UPPER_CASE) == 0 || ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN
							.indexOf(zeichen) < 0)) {
						return false;
					}
				} else if (((modus & MODUS_LOWER_CASE) == 0 || ZEICHENSATZ_ALPHAS_LOWER.indexOf(zeichen) < 0)
					&& ((modus & MODUS_UPPER_CASE) == 0 || ZEICHENSATZ_ALPHAS_UPPER.indexOf(zeichen) < 0)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String nur aus Buchstaben besteht. Als Buchstaben werden die
	 * ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen angesehen. Groß- und
	 * Kleinbuchstaben sind zulässig.
	 *
	 * @param string - String, der untersucht werden soll
	 *
	 * @return true - falls der String nur aus Alphas besteht; sonst false
	 */
	public final static boolean bestehtNurAusAlphas(String string) {
		// All three mode bits together give 0x0007, which allows both cases and the extended
		// letters.
		return bestehtNurAusAlphas(string, MODUS_UPPER_CASE | MODUS_LOWER_CASE | MODUS_UMLAUTE);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String nur aus den über den Modus zugelassenen Buchstaben besteht.
	 * Die Modi können mit or kombiniert werden. Es sind folgende Modi möglich:
	 * MODUS_UMLAUTE: auch Umlaute und Buchstaben mit diakritischen Zeichen sind zulässig; MODUS_LOWER_CASE:
	 * Kleinbuchstaben sind zulässig; MODUS_UPPER_CASE: Großbuchstaben sind zulässig.
	 *
	 * @param string - String, der untersucht werden soll
	 * @param modus - Prüfmodus die zulässigen Zeichen betreffend
	 *
	 * @return true - falls der String nur aus Alphas besteht; sonst false
	 */
	public final static boolean bestehtNurAusAlphas(String string, int modus) {
		for (int i = 0; i < string.length(); i++) {
			Character zeichen = string.charAt(i);
			if ((modus & MODUS_UMLAUTE) != 0) {
				// Same rule as bestehtNurAusAlphanums but without digits. With MODUS_UPPER_CASE
				// alone, "AB" passes and "Ab" fails. With modus 0, only the empty string passes.
				if (((modus & MODUS_LOWER_CASE) == 0 || ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN.indexOf(zeichen) < 0)
					&& ((modus & MODUS_UPPER_CASE) == 0 || ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN.indexOf(zeichen) < 0)) {
					return false;
				}
			} else if (((modus & MODUS_LOWER_CASE) == 0 || ZEICHENSATZ_ALPHAS_LOWER.indexOf(zeichen) < 0)
				&& ((modus & MODUS_UPPER_CASE) == 0 || ZEICHENSATZ_ALPHAS_UPPER.indexOf(zeichen) < 0)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String nur aus Ziffern besteht. Alle anderen Zeichen führen zum
	 * Rückgabewert false.
	 *
	 * @param string - zu untersuchender String
	 *
	 * @return true - falls der String ausschließlich Ziffern enthält; sonst false
	 */
	public final static boolean bestehtNurAusDigits(String string) {
		for (int i = 0; i < string.length(); i++) {
			// An empty string gives true. Character.isDigit also accepts digits from other
			// scripts.
			if (Character.isDigit(string.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String nur aus Leerzeichen besteht oder leer ist.
	 *
	 * @param string - zu untersuchender String
	 *
	 * @return boolean - true wenn der String nur aus Leerzeichen besteht oder leer ist; sonst false
	 */
	public final static boolean bestehtNurAusLeerzeichenOderIstLeer(String string) {
		for (int i = 0; i < string.length(); i++) {
			// Only the space character ' ' counts. A tab makes the result false, and an empty
			// string gives true.
			if (string.charAt(i) != ' ') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String ausschließlich die zulässigen Zeichen einer E-Mailadresse
	 * enthält. Zulässig sind die ASCII-Latin Buchstaben, die Umlaute Ä, Ö, Ü, ä, ö, ü, die Ziffern 0-9 sowie
	 * die Sonderzeichen !"#$%&amp;()*+,-./:;&lt;=&gt;?§^_`'@. Alle anderen Zeichen führen zum Rückgabewert false.
	 *
	 * @param string - zu untersuchender String
	 *
	 * @return true - falls der String nur aus den Zeichen einer E-Mailadresse besteht; sonst false
	 */
	public final static boolean bestehtNurAusZeichenEinerEMailAdresse(String string) {
		for (int i = 0; i < string.length(); i++) {
			// The set contains only ÄÖÜäöü beyond ASCII letters, so ß and accented letters fail
			// here even though istBuchstabe accepts them.
			if (ZEICHENSATZ_EMAIL.indexOf(string.charAt(i)) < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Methode, um zu kontrollieren ob ein String ausschließlich aus dem Zeichen 0 besteht. Alle anderen Zeichen
	 * führen zum Rückgabewert false.
	 *
	 * @param id - zu untersuchender String
	 *
	 * @return true - falls der String ausschließlich Zeros enthält; sonst false
	 */
	public final static boolean bestehtNurAusZero(String id) {
		for (int i = 0; i < id.length(); i++) {
			// An empty string gives true, because there is no character that is not '0'.
			if (id.charAt(i) != '0') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String mit einem Buchstaben endet. Als ein Buchstabe werden
	 * dabei die ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen angesehen.
	 *
	 * @param string - der String, der untersucht werden soll
	 *
	 * @return true - falls der String am Ende einen Buchstaben enthält; sonst false
	 */
	public final static boolean endetMitBuchstaben(String string) {
		int laenge = string.length();
		if (laenge == 0) {
			return false;
		}
		//Das letzte Zeichen betrachten
		char zeichen1 = string.charAt(string.length() - 1);
		return istBuchstabe(zeichen1);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String mit einem Buchstaben oder einer Ziffer endet. Als ein
	 * Buchstabe werden die ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen
	 * angesehen.
	 *
	 * @param string - String, der untersucht werden soll
	 *
	 * @return true - falls der String mit einem Buchstaben oder einer Ziffer endet; sonst false
	 */
	public final static boolean endetMitBuchstabenOderZiffer(String string) {
		int laenge = string.length();
		if (laenge == 0) {
			return false;
		}
		//Das letzte Zeichen betrachten
		char zeichen1 = string.charAt(string.length() - 1);
		if (istBuchstabe(zeichen1) == false && Character.isDigit(zeichen1) == false) {
			return false;
		}
		return true;
	}

	/**
	 * Diese Methode liest das aktuelle Kalenderdatum ein.
	 *
	 * @return Das aktuelle Kalenderdatum.
	 */
	public final static Calendar getAktuellesCalendar() {
		// Every call returns a new instance set to the current moment, using the default time zone
		// and locale.
		return GregorianCalendar.getInstance();
	}

	/**
	 * Methode zum Erstellen eines Kalenderdatums zu dem übergebenen, formatiertem String im Format YYYYMMDD.
	 *
	 * @param string - Der String, welcher das Datum beschreibt
	 *
	 * @return Calendar - Das Kalenderdatum oder falls auf Grund von Fehlformatierung das Datum nicht festgestellt werden
	 * 		konnte, null.
	 */
	public final static Calendar getDatumAlsCalendar(String string) {
		try {
			Calendar tempDatum = new GregorianCalendar();
			// The formatter is non-lenient, so impossible dates such as month 13 end in
			// ParseException and return null.
			tempDatum.setTime(getDatumFormatierer().parse(string));
			return tempDatum;
		} catch (ParseException ex) {
			return null;
		}
	}

	/**
	 * Methode für das Erstellen einer String-Repräsentation eines Kalenderdatums.
	 *
	 * @param cal - Das Kalenderdatum, welches als String benötigt wird
	 *
	 * @return String - Der String, welcher das Datum im Format YYYYMMDD repräsentiert
	 */
	public final static String getDatumAlsString(Calendar cal) {
		// Calendar months start at 0, hence the +1. Month and day are zero-padded, so month 3 and
		// day 5 give "0305". The year is not padded, so only four-digit years give eight
		// characters.
		return cal.get(Calendar.YEAR)
			+ (cal.get(Calendar.MONTH) + 1 < 10 ? "0" : "") + (cal.get(Calendar.MONTH) + 1)
			+ (cal.get(Calendar.DATE) < 10 ? "0" : "") + (cal.get(Calendar.DATE));
	}

	/**
	 * Liefert den nicht nachsichtigen Formatierer für das Format yyyyMMdd und erzeugt ihn beim ersten Aufruf.
	 *
	 * @return SimpleDateFormat: Der Formatierer
	 */
	private final static SimpleDateFormat getDatumFormatierer() {
		// Created on the first call and then shared by every caller for the rest of the run.
		if (datumFormatierer == null) {
			datumFormatierer = new SimpleDateFormat("yyyyMMdd");
			// Non-lenient parsing rejects month 13 or day 32 instead of rolling them into the next
			// month or year. The istXxxLogischRichtig checks rely on this.
			datumFormatierer.setLenient(false);
		}
		return datumFormatierer;
	}

	/**
	 * Liefert den nicht nachsichtigen Formatierer für das Format yyyyMM und erzeugt ihn beim ersten Aufruf.
	 *
	 * @return SimpleDateFormat: Der Formatierer
	 */
	private final static SimpleDateFormat getJahrMonatFormatierer() {
		if (jahrMonatFormatierer == null) {
			jahrMonatFormatierer = new SimpleDateFormat("yyyyMM");
			// Non-lenient parsing rejects month 00 or 13 instead of rolling it over.
			jahrMonatFormatierer.setLenient(false);
		}
		return jahrMonatFormatierer;
	}

	/**
	 * Liest die Kennung eines Satzes aus.
	 *
	 * @param satz - Der Satz, von dem die Kennung ausgelesen werden soll
	 *
	 * @return String - Kennung von satz.
	 *
	 * @throws DatenlaengeNichtErwartetException - Wenn der Satz null oder kleiner als 4 Zeichen lang ist
	 */
	public static final String getKennung(String satz) throws DatenlaengeNichtErwartetException {
		// The identifier is always the first 4 characters. Longer records are cut, and shorter
		// ones throw.
		if (satz == null || satz.length() < 4) {
			throw new DatenlaengeNichtErwartetException(
				"Datensatz ist null oder zu klein für die Bestimmung der Kennung!");
		}
		return satz.substring(0, 4);
	}

	/**
	 * Zum Zurückgeben des benötigten Substrings.
	 *
	 * @param datensatz - Der Satz, von dem das Substring ermittelt werden soll
	 * @param begin - Ab diesem Zeichen wird gelesen (beginnend bei 0)
	 *
	 * @return String - Das Substring von begin bis zum Ende des Datensatzes
	 *
	 * @throws DatenlaengeNichtErwartetException - Wenn der Satz null, leer oder nicht länger als begin Zeichen ist
	 */
	public final static String getSubstring(String datensatz, int begin) throws DatenlaengeNichtErwartetException {
		// begin must be below the length, so the result is never empty. A negative begin still
		// reaches substring and throws there.
		if (datensatz == null || datensatz.length() == 0 || datensatz.length() <= begin) {
			throw new DatenlaengeNichtErwartetException("Datensatz ist null oder zu klein!");
		}
		return datensatz.substring(begin);
	}

	/**
	 * Zum Zurückgeben des benötigten Substrings.
	 *
	 * @param datensatz - Der Satz, von dem das Substring ermittelt werden soll
	 * @param begin - Ab diesem Zeichen wird gelesen (beginnend bei 0)
	 * @param end - Bis zu diesem Zeichen wird gelesen (das Zeichen selbst wird nicht gelesen)
	 *
	 * @return String - Das Substring von begin bis end
	 *
	 * @throws DatenlaengeNichtErwartetException - Wenn der Satz null, leer oder kleiner als end Zeichen lang ist
	 */
	public final static String getSubstring(String datensatz, int begin, int end)
		throws DatenlaengeNichtErwartetException {
		// Only end is checked against the length. begin must lie between 0 and end, otherwise
		// substring throws StringIndexOutOfBoundsException instead of
		// DatenlaengeNichtErwartetException.
		if (datensatz == null || datensatz.length() == 0 || datensatz.length() < end) {
			throw new DatenlaengeNichtErwartetException("Datensatz ist null oder zu klein!");
		}
		return datensatz.substring(begin, end);
	}

	/**
	 * Zum Zurückgeben des benötigten Substrings. Ist der Satz kürzer als end, wird bis zum Ende des Satzes
	 * gelesen.
	 *
	 * @param datensatz - Der Satz, von dem das Substring ermittelt werden soll
	 * @param begin - Ab diesem Zeichen wird gelesen (beginnend bei 0)
	 * @param end - Bis zu diesem Zeichen wird gelesen (das Zeichen selbst wird nicht gelesen; wenn
	 * satzlänge < end, wird bis zum Ende gelesen)
	 *
	 * @return String - Das Substring von begin bis end bzw. bis zum Ende des Satzes
	 *
	 * @throws DatenlaengeNichtErwartetException - Wenn der Satz null, leer oder nicht länger als begin Zeichen ist.
	 */
	public final static String getSubstringSoweitMoeglich(String datensatz, int begin, int end)
		throws DatenlaengeNichtErwartetException {
		if (datensatz == null || datensatz.length() == 0 || datensatz.length() <= begin) {
			throw new DatenlaengeNichtErwartetException("Datensatz ist null oder zu klein!");
		}
		//Wenn der Datensatz kürzer ist
		if (datensatz.length() < end) {
			return datensatz.substring(begin, datensatz.length());
		}
		return datensatz.substring(begin, end);
	}

	/**
	 * Liefert den nicht nachsichtigen Formatierer für das Format ddMMyyyy und erzeugt ihn beim ersten Aufruf.
	 *
	 * @return SimpleDateFormat: Der Formatierer
	 */
	private final static SimpleDateFormat getTagMonatJahrFormatierer() {
		if (tagMonatJahrFormatierer == null) {
			tagMonatJahrFormatierer = new SimpleDateFormat("ddMMyyyy");
			// Non-lenient parsing makes day 00, day 32 or 29 February in a non-leap year fail
			// instead of shifting the date.
			tagMonatJahrFormatierer.setLenient(false);
		}
		return tagMonatJahrFormatierer;
	}

	/**
	 * Methode zum Bereinigen einer Versionsausgabe der Form "$Name: V1-2-3 $". Leere Strings oder Strings aus
	 * Leerzeichen ergeben "Version nicht vorhanden". Beginnt der String mit "$Name: V" bzw. "$Name: ", wird die
	 * Nummer dahinter bis zum letzten Leerzeichen ausgeschnitten und jedes Minus durch einen Punkt ersetzt.
	 * Andere Strings werden unverändert zurückgegeben.
	 *
	 * @param versionString - String mit der langen Versionsnummer
	 *
	 * @return String - mit der verkürzten Versionsnummer
	 */
	public final static String getVersionsnummer(String versionString) {
		//Wenn die Version leer ist, wird die Versionsnummer nicht vorhanden zurückgegeben.
		if (bestehtNurAusLeerzeichenOderIstLeer(versionString)) {
			return "Version nicht vorhanden";
		}
		// This branch must be checked before the "$Name: " one, because every string with this
		// prefix also starts with "$Name: ". For "$Name: V1-2-3 $" the last space sits at index
		// 13, so the result is substring(8, 13) = "1-2-3", which becomes "1.2.3".
		if (versionString.startsWith("$Name: V")) {
			if (versionString.length() == 8) {
				//Sonderfall, es ist nichts drin.
				return "";
			}
			int vorDem = versionString.lastIndexOf(" ");
			//Wenn hinter der Nummer kein Leerzeichen steht, dann ist die Nummer am Ende
			if (vorDem < 8) {
				vorDem = versionString.length();
			}
			return versionString.substring(8, vorDem).replace('-', '.');
		}
		if (versionString.startsWith("$Name: ")) {
			if (versionString.length() == 7) {
				//Sonderfall, es ist nichts drin.
				return "";
			}
			int vorDem = versionString.lastIndexOf(" ");
			//Wenn hinter der Nummer kein Leerzeichen steht, dann ist die Nummer am Ende
			if (vorDem < 7) {
				vorDem = versionString.length();
			}
			return versionString.substring(7, vorDem).trim().replace('-', '.');
		}
		return versionString;
	}

	/**
	 * Liefert den nicht nachsichtigen Formatierer für das Format HHmmss und erzeugt ihn beim ersten Aufruf.
	 *
	 * @return SimpleDateFormat: Der Formatierer
	 */
	private final static SimpleDateFormat getZeitFormatierer() {
		if (zeitFormatierer == null) {
			// Non-lenient parsing rejects hour 24 and minute or second 60, which limits the range
			// to 000000 to 235959.
			zeitFormatierer = new SimpleDateFormat("HHmmss");
			zeitFormatierer.setLenient(false);
		}
		return zeitFormatierer;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Zeichen aus der zeichenFolge im String zweimal direkt hintereinander
	 * vorkommt.
	 *
	 * @param string - der String, der untersucht werden soll
	 * @param zeichenFolge - die Zeichen, deren direkte Wiederholung gesucht wird
	 *
	 * @return true - falls ein Zeichen der zeichenFolge zweimal direkt hintereinander vorkommt; sonst false
	 */
	public final static boolean gleicheZeichenFolgenMehrfachAufeinander(String string, String zeichenFolge) {
		if (string.length() < 2) {
			return false;
		}
		//Die Schleife wird nur bis n-1 ausgeführt, weil jeweils mit dem nächsten Zeichen verglichen wird.
		for (int i = 0; i < string.length() - 1; i++) {
			char zeichen = string.charAt(i);
			//Wenn das Zeichen in der Zeichenfolge enthalten ist und das nächste Zeichen gleich ist, liegt eine
			// Mehrfachfolge vor
			if (zeichenFolge.indexOf(zeichen) >= 0 && zeichen == string.charAt(i + 1)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein String gültige Positionen für At-Zeichen (@ oder §) enthält. Kein
	 * At-Zeichen darf <ul> <li>am Beginn des String auftreten, <li>am Ende des String auftreten. </ul>
	 * Außerdem muss genau ein @ oder genau ein § enthalten sein, aber nicht beide.
	 *
	 * @param string - der String, der untersucht werden soll
	 *
	 * @return true - falls der String korrekte At Zeichen enthält; sonst false
	 */
	public final static boolean istAtZeichenEinerEMailAdresseOK(String string) {
		if (string.length() == 0) {
			return false;
		}
		// A leading or trailing @ or § is rejected before counting. That is why the loop below
		// only scans the inner characters.
		if (string.charAt(0) == ZEICHEN_AT || string.charAt(0) == ZEICHEN_PARAGRAPH) {
			return false;
		}
		if (string.charAt(string.length() - 1) == ZEICHEN_AT || string.charAt(string.length() - 1) == ZEICHEN_PARAGRAPH) {
			return false;
		}
		int anzahlAt = 0;
		int anzahlParagraph = 0;
		for (int i = 1; i < string.length() - 1; i++) {
			if (string.charAt(i) == ZEICHEN_AT) {
				anzahlAt++;
			}
			if (string.charAt(i) == ZEICHEN_PARAGRAPH) {
				anzahlParagraph++;
			}
		}
		// Exactly one of @ or § must appear. "a@b" passes, while "a@b§c", "a@@b" and "ab" fail.
		if (anzahlAt == 0 && anzahlParagraph == 0) {
			return false;
		}
		if (anzahlAt == 1 && anzahlParagraph == 1) {
			return false;
		}
		if (anzahlAt > 1 || anzahlParagraph > 1) {
			return false;
		}
		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob eine Betriebsnummer plausibel ist. Geprüft werden die Länge von 8 Ziffern,
	 * die ersten drei Ziffern (weder 000 noch 100 bis 110) und die Prüfziffer.
	 *
	 * @param bbnr - BBNR, die untersucht werden soll.
	 *
	 * @return boolean - true wenn die BBNR plausibel ist; sonst false
	 */
	public final static boolean istBBNRPlausibel(String bbnr) {
		// Length and digits are checked first because the parseInt calls below rely on exactly 8
		// digits.
		if (bbnr.length() != 8 || bestehtNurAusDigits(bbnr) == false) {
			return false;
		}
		//die einzelnen Zeichen auslesen
		int[] ziffernDerBBNR = new int[8];
		for (int i = 0; i < ziffernDerBBNR.length; i++) {
			ziffernDerBBNR[i] = Integer.parseInt(bbnr.substring(i, i + 1));
		}
		int zahlAusDenErstenDreiZiffern = ziffernDerBBNR[0] * 100 + ziffernDerBBNR[1] * 10 + ziffernDerBBNR[2];
		//Die ersten drei Ziffern dürfen nicht 000 sein
		if (zahlAusDenErstenDreiZiffern == 0) {
			return false;
		}
		//Die ersten drei Ziffern dürfen nicht zwischen 100 und 110 liegen
		if (zahlAusDenErstenDreiZiffern > 99 && zahlAusDenErstenDreiZiffern <= 110) {
			return false;
		}
		//Die zweite, vierte und sechste Ziffer wird verdoppelt
		for (int i = 1; i < 6; i = i + 2) {
			ziffernDerBBNR[i] = ziffernDerBBNR[i] * 2;
		}
		//Wir bilden die Quersummen
		int quersummen = 0;
		for (int i = 0; i < 7; i++) {
			quersummen += quersumme(ziffernDerBBNR[i]);
		}
		//Prüfziffer ist die Einerziffer der Summe oder die Einerziffer + 5
		int pruefziffer = quersummen % 10;
		if (pruefziffer == ziffernDerBBNR[7]) {
			return true;
		}
		if ((pruefziffer + 5) % 10 == ziffernDerBBNR[7]) {
			return true;
		}
		return false;
	}

	/**
	 * Prüft, ob ein String einem der Bereiche einer Interimsversicherungsnummer entspricht. Diese sind: <ul> <li>00
	 * <li>77 <li>83 <li>84 <li>85 <li>86 <li>87 <li>88 <li>91 <li>92 <li>94 </ul>
	 *
	 * @param bereich - der zu prüfende Bereich der Versicherungsnummer
	 *
	 * @return boolean - true wenn der String mit dem Bereich übereinstimmt; sonst false.
	 */
	public final static boolean istBereichEinerInterimsversicherungsnummer(String bereich) {
		// Exact string match against the two-digit list. "0" and "000" do not match "00".
		for (String interimsbereich : INTERIMSVERSICHERUNGSNUMMER_BEREICHE) {
			if (interimsbereich.equals(bereich)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Prüft, ob ein String einer der Bereichsnummern der Versicherungsnummer entspricht.
	 *
	 * @param string - String, der untersucht werden soll
	 *
	 * @return boolean - true wenn der String eine Bereichsnummer der Versicherungsnummer ist; sonst false
	 */
	public final static boolean istBereichsnummerEinerVersicherungsnummer(String string) {
		// Comparison is done as strings and expects two-digit input. "10" lies in 08 to 21 and
		// passes, "22" fails, and "28" only passes through the single-value list below.
		for (String[] vergleichsnummerVonBis : VERSICHERUNGSNUMMER_BEREICHSNUMMERN_VON_BIS) {
			if (istZwischen(string, vergleichsnummerVonBis[0], vergleichsnummerVonBis[1])) {
				return true;
			}
		}
		for (String vergleichsnummer : VERSICHERUNGSNUMMER_BEREICHSNUMMERN) {
			if (string.equals(vergleichsnummer)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Zeichen ein Buchstabe ist. Als Buchstaben werden dabei die
	 * ASCII-Latin Buchstaben, die Umlaute, ß und Buchstaben mit diakritischen Zeichen angesehen.
	 *
	 * @param zeichen - Zeichen, das untersucht werden soll
	 *
	 * @return true - falls das Zeichen ein Buchstabe ist; sonst false
	 */
	public final static boolean istBuchstabe(char zeichen) {
		return istBuchstabe(zeichen, true);
	}

	/**
	 * Methode um herauszufinden, ob ein Zeichen ein Buchstabe ist.
	 *
	 * @param zeichen - Zeichen, das untersucht werden soll
	 * @param istMitUmlauten - true, wenn die Umlaute zu den Buchstaben zu rechnen sind, false wenn nicht
	 *
	 * @return boolean - true wenn das Zeichen ein Buchstabe ist oder sonst false
	 */
	public final static boolean istBuchstabe(char zeichen, boolean istMitUmlauten) {
		String kleinBuchstaben = istMitUmlauten ? ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN
			: ZEICHENSATZ_ALPHAS_LOWER;
		String grossBuchstaben = istMitUmlauten ? ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN
			: ZEICHENSATZ_ALPHAS_UPPER;
		//Wenn das Zeichen nicht klein- oder großgeschrieben ist, ist kein Buchstabe
		if (kleinBuchstaben.indexOf(zeichen) < 0 && grossBuchstaben.indexOf(zeichen) < 0) {
			return false;
		}
		return true;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Datum im Format YYYYMMTT ein gültiges Datum ist.
	 *
	 * @param datum - das Datum im YYYYMMTT-Format, welches untersucht werden soll
	 *
	 * @return true - falls das Datum korrekt ist; sonst false
	 */
	public final static boolean istDatumLogischRichtig(String datum) {
		try {
			// Non-lenient mode makes month 13 or day 30 in February throw ParseException. The parsed
			// date must also read back as the same eight characters, so trailing text or a shortened
			// last field fails.
			return getDatumFormatierer().format(getDatumFormatierer().parse(datum)).equals(datum);
		} catch (ParseException ex) {
			return false;
		}
	}

	/**
	 * Methode, um zu kontrollieren, ob das übergebene Feld ein Fehlerkennzeichen ist.
	 *
	 * @param fehlerkennzeichen - das zu prüfende Feld eines Datensatzes
	 *
	 * @return boolean - true, wenn der String entweder mit dem Kennzeichen für fehlerhaft oder fehlerfrei
	 * 		übereinstimmt; sonst false
	 */
	public final static boolean istFehlerkennzeichen(String fehlerkennzeichen) {
		// Only the exact strings "0" and "1" match. " 0" and "00" fail, and null throws
		// NullPointerException.
		return fehlerkennzeichen.equals(FEHLERKENNZEICHEN_FEHLERFREI)
			|| fehlerkennzeichen.equals(FEHLERKENNZEICHEN_FEHLERHAFT);
	}

	/**
	 * Methode, um zu kontrollieren, ob das Geburtsdatum der Versicherungsnummer den Richtlinien entspricht.
	 *
	 * @param geburtsdatum - im Format TTMMJJ (Tag, Monat, Jahr), welches zu prüfen ist
	 *
	 * @return boolean - true, wenn das Geburtsdatum gültig ist; sonst false
	 */
	public final static boolean istGeburtsdatumDerVersicherungsnummerGueltig(String geburtsdatum) {
		//Wenn das Datum als solches korrekt ist
		if (istTagMonatUndJahrAlsYYLogischRichtig(geburtsdatum)) {
			return true;
		}
		// Needs at least 4 characters, otherwise substring throws. Everything after index 4 is
		// treated as the year.
		String tag = geburtsdatum.substring(0, 2);
		String monat = geburtsdatum.substring(2, 4);
		String jahr = geburtsdatum.substring(4);
		//Der Monat darf 00 sein, wenn der Tag im Bereich 00 - 95 liegt
		if ("00".equals(monat) && istZwischen(tag, "00", "95")) {
			return true;
		}
		if (istZwischen(monat, "01", "12") == false) {
			return false;
		}
		//Tag 00, 32 oder 64 ist zulässig.
		if ("00".equals(tag) || "32".equals(tag) || "64".equals(tag)) {
			return true;
		}
		//wir wandeln den Tag in eine Zahl um.
		int tagAlsInt;
		try {
			tagAlsInt = Integer.parseInt(tag);
		} catch (NumberFormatException ex) {
			return false;
		}
		//Tage von 33 bis 63 werden um 32, Tage von 65 bis 95 um 64 reduziert und dann als Datum geprüft
		int abziehen = 0;
		// Days 33 to 63 are shifted down by 32 and days 65 to 95 by 64, then checked again as a
		// real date. For example "451290" becomes "131290", which is valid. Days 32 and 64 never
		// get here, because they were accepted above.
		if (tagAlsInt >= 33 && tagAlsInt <= 63) {
			abziehen = 32;
		} else if (tagAlsInt >= 65 && tagAlsInt <= 95) {
			abziehen = 64;
		}
		if (abziehen != 0) {
			//Reduzierten Tag zweistellig mit führender Null ausgeben
			tagAlsInt -= abziehen;
			// Zero-padding keeps the day at two characters, so the value keeps the TTMMJJ layout
			// the check below expects. Day 1 becomes "01", not "1".
			if (istTagMonatUndJahrAlsYYLogischRichtig(String.format("%02d", tagAlsInt) + monat + jahr)) {
				return true;
			}
		}
		// Day 97 is accepted for any month 01 to 12. Days 96, 98 and 99, and days 01 to 31 that
		// failed the date check, end up false.
		if (tagAlsInt == 97) {
			//Tag 97 ist zulässig.
			return true;
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob das übergebene Feld ein Geschlechtskürzel ist.
	 *
	 * @param geschlechtskuerzel - das zu prüfende Feld eines Datensatzes
	 *
	 * @return boolean - true wenn der String ein Geschlechtskürzel ist; sonst false
	 */
	public final static boolean istGeschlechtskuerzel(String geschlechtskuerzel) {
		// Only the exact upper-case strings "M" and "W" match. "m" fails.
		return geschlechtskuerzel.equals(KUERZEL_MAENNLICH)
			|| geschlechtskuerzel.equals(KUERZEL_WEIBLICH);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Zeichen ein Großbuchstabe ist. Als Großbuchstaben
	 * werden dabei die ASCII-Latin Buchstaben, die Umlaute und Buchstaben mit diakritischen Zeichen angesehen.
	 *
	 * @param zeichen - zu untersuchendes Zeichen
	 *
	 * @return true - wenn der Buchstabe ein Großbuchstabe ist; sonst false
	 */
	public final static boolean istGrossbuchstabe(char zeichen) {
		return istGrossbuchstabe(zeichen, true);
	}

	/**
	 * Methode zum Untersuchen, ob ein Zeichen ein Großbuchstabe ist.
	 *
	 * @param zeichen - zu untersuchendes Zeichen
	 * @param istMitUmlauten - true, wenn Umlaute in die Prüfung mit einbezogen werden sollen; sonst false
	 *
	 * @return boolean - true wenn der Buchstabe ein Großbuchstabe ist; sonst false
	 */
	public final static boolean istGrossbuchstabe(char zeichen, boolean istMitUmlauten) {
		String grossBuchstaben = istMitUmlauten ? ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN
			: ZEICHENSATZ_ALPHAS_UPPER;
		// The upper-case sets contain no ß, so ß is never reported as upper case.
		if (grossBuchstaben.indexOf(zeichen) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Methode, um zu ermitteln, ob die Pr&uuml;fziffer einer Versicherungsnummer korrekt ist.
	 *
	 * @param schluessel - Versicherungsnummer, bei der die Pr&uuml;fziffer gepr&uuml;ft werden soll
	 *
	 * @return true - wenn die Pr&uuml;fziffer korrekt ist
	 */
	public final static boolean istGueltigePruefzifferEinerVersicherungsnummer(String schluessel) {
		int[] schluesselInt = new int[12];
		//Daten in Integer wandeln
		for (int i = 0; i < 8; i++) {
			schluesselInt[i] = Integer.parseInt(schluessel.substring(i, i + 1));
		}
		//Buchstabe als Zahl mit A=1
		int wertFuerBuchstaben = schluessel.charAt(8) - 'A' + 1;
		//Zehner- und Einerstelle des Buchstabenwertes
		schluesselInt[8] = wertFuerBuchstaben / 10;
		schluesselInt[9] = wertFuerBuchstaben % 10;
		//Die restlichen Zeichen auslesen
		for (int i = 10; i < 12; i++) {
			// Slots 10 and 11 take characters 9 and 10. Character 11 is the check digit, so it is
			// read separately and is not part of the sum.
			schluesselInt[i] = Integer.parseInt(schluessel.substring(i - 1, i));
		}
		//Anwenden der Gewichtung
		schluesselInt[0] *= 2;
		schluesselInt[2] *= 2;
		schluesselInt[3] *= 5;
		schluesselInt[4] *= 7;
		schluesselInt[6] *= 2;
		schluesselInt[8] *= 2;
		schluesselInt[10] *= 2;
		//Quersumme bestimmen
		int quersummen = 0;
		// Products can reach 7*9=63, so each slot contributes its digit sum (63 gives 9) rather
		// than its value.
		for (int i = 0; i < 12; i++) {
			quersummen += quersumme(schluesselInt[i]);
		}
		int pruefziffer = Integer.parseInt(schluessel.substring(11, 12));
		int berechnetePruefziffer = quersummen % 10;
		if (berechnetePruefziffer == pruefziffer) {
			return true;
		}
		return false;
	}

	/**
	 * Methode zum Suchen eines Strings in einem String-Array.
	 *
	 * @param string - der zu suchende String
	 * @param stringArray - das zu durchsuchende String-Array
	 *
	 * @return boolean - true, wenn der String im Array enthalten ist; sonst false
	 */
	public final static boolean istImStringArray(String string, String[] stringArray) {
		for (String elementAusArray : stringArray) {
			// equals is called on each array element, so a null string simply finds no match, but
			// a null element throws NullPointerException.
			if (elementAusArray.equals(string)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Methode um zu erkennen, ob ein Jahr-Monat-String (YYYYMM) korrekt ist.
	 *
	 * @param jahrMonat - String, bei dem die Formatierung überprüft werden soll
	 *
	 * @return boolean true, wenn der String zum Jahr/Monat-Format passt
	 */
	public final static boolean istJahrMonatLogischRichtig(String jahrMonat) {
		try {
			// Parsing alone decides validity. Non-lenient mode makes month 00 and month 13 fail.
			getJahrMonatFormatierer().parse(jahrMonat);
			//Wenn der Formatierer klappt, gibt es kein java.text.ParseException und damit ist das Datum korrekt.
			return true;
		} catch (ParseException ex) {
			return false;
		}
	}

	/**
	 * Methode, um zu kontrollieren, ob das übergebene Feld ein JA-Kürzel ist.
	 *
	 * @param jaKuerzel - das Kürzel, das untersucht wird
	 *
	 * @return boolean - true wenn der String das JA-Kürzel beschreibt; sonst false
	 */
	public final static boolean istJaKuerzel(String jaKuerzel) {
		return jaKuerzel.equals(KUERZEL_JA);
	}

	/**
	 * Methode, um zu kontrollieren, ob das übergebene Feld ein JA- oder NEIN-Kürzel ist.
	 *
	 * @param jaOderNeinKuerzel - das zu prüfende Kennzeichen
	 *
	 * @return true, wenn der String entweder mit dem Ja-Kennzeichen oder dem Nein-Kennzeichen übereinstimmt; sonst
	 * 		false
	 */
	public final static boolean istJaOderNeinKuerzel(String jaOderNeinKuerzel) {
		// The match is exact and case-sensitive, so "j" and "n" fail.
		return jaOderNeinKuerzel.equals(KUERZEL_JA) || jaOderNeinKuerzel.equals(KUERZEL_NEIN);
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Tag-Monat-Jahr-Wert im Format TTMMJJJJ ein gültiges Datum ist.
	 *
	 * @param tagMonatJahr - zu kontrollierendes Tag-Monat-Jahr
	 *
	 * @return true - wenn der Wert das Tag-Monat-Jahr-Format besitzt und der syntaktischen Richtigkeit entspricht;
	 * 		sonst false
	 */
	public final static boolean istTagMonatJahrLogischRichtig(String tagMonatJahr) {
		try {
			getTagMonatJahrFormatierer().parse(tagMonatJahr);
			//Wenn der Formatierer klappt, gibt es kein java.text.ParseException und damit ist das Datum korrekt.
			return true;
		} catch (ParseException ex) {
			return false;
		}
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Tag-Monat-Jahr-Wert mit zweistelliger Jahreszahl (TTMMJJ) korrekt ist.
	 * Das Jahr wird dabei als 20JJ oder 19JJ geprüft.
	 *
	 * @param tagMonatJahr - String, der untersucht werden soll
	 *
	 * @return boolean - true wenn das Datum in einem der beiden Jahrhunderte korrekt ist; sonst false
	 */
	public final static boolean istTagMonatUndJahrAlsYYLogischRichtig(String tagMonatJahr) {
		String tagMonat = tagMonatJahr.substring(0, 4);
		String jahr = tagMonatJahr.substring(4);
		//Wir prüfen, ob es als 20JJ oder 19JJ möglich ist
		if (Utility.istTagMonatJahrLogischRichtig(tagMonat + JAHRHUNDERT_21 + jahr)) {
			return true;
		}
		if (Utility.istTagMonatJahrLogischRichtig(tagMonat + JAHRHUNDERT_20 + jahr)) {
			return true;
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob vor jedem Punkt ein Buchstabe steht. Ein Punkt am Anfang ist
	 * nicht zulässig.
	 *
	 * @param suchstring - String, der untersucht werden soll
	 *
	 * @return boolean - true wenn vor jedem Punkt ein Buchstabe steht oder der String leer ist; sonst false
	 */
	public final static boolean istVorJedemPunktBuchstabe(String suchstring) {
		int laenge = suchstring.length();
		// An empty string has no dot, so it counts as valid.
		if (laenge == 0) {
			return true;
		}
		// A leading dot has no character before it, so it is rejected here. The loop below can
		// then start at index 1 and always look one character back.
		if (suchstring.charAt(0) == '.') {
			return false;
		}
		for (int i = 1; i < laenge; i++) {
			if (suchstring.charAt(i) == '.') {
				// A dot after another dot fails because a dot is not a letter. "a.b" passes,
				// "a..b" and "1.b" fail.
				if (istBuchstabe(suchstring.charAt(i - 1)) == false) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Methode, um zu überprüfen, ob vor jedem Punkt ein Buchstabe oder eine Ziffer steht. Ein Punkt am Anfang
	 * ist nicht zulässig.
	 *
	 * @param suchstring - String, der auf Gültigkeit geprüft wird
	 *
	 * @return boolean - true wenn vor jedem Punkt ein Buchstabe oder eine Ziffer steht oder der String leer ist;
	 * 		sonst false
	 */
	public final static boolean istVorJedemPunktBuchstabeOderZiffer(String suchstring) {
		int laenge = suchstring.length();
		if (laenge == 0) {
			return true;
		}
		if (suchstring.charAt(0) == '.') {
			return false;
		}
		for (int i = 1; i < laenge; i++) {
			if (suchstring.charAt(i) == '.') {
				// Like istVorJedemPunktBuchstabe, but a digit before the dot is also allowed.
				// "1.b" passes, "a..b" fails.
				if (istBuchstabe(suchstring.charAt(i - 1)) == false
					&& Character.isDigit(suchstring.charAt(i - 1)) == false) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Methode, um zu prüfen, ob vor oder nach einem Bindestrich ein Leerzeichen steht.
	 *
	 * @param suchstring - der zu untersuchende String
	 *
	 * @return true - wenn vor oder nach einem Bindestrich ein Leerzeichen steht; sonst false
	 */
	public final static boolean istVorOderNachEinenBindestrichEinLeerzeichen(String suchstring) {
		int laenge = suchstring.length();
		for (int i = 0; i < laenge; i++) {
			if (suchstring.charAt(i) == '-') {
				//Leerzeichen vor dem Bindestrich
				if (i > 0 && suchstring.charAt(i - 1) == ' ') {
					return true;
				}
				//Leerzeichen nach dem Bindestrich
				if (i < laenge - 1 && suchstring.charAt(i + 1) == ' ') {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Methode, um zu kontrollieren, ob ein Zeit-Wert im Format HHmmss korrekt ist. Die Bandbreite liegt zwischen
	 * 000000 und 235959.
	 *
	 * @param zeit - zu kontrollierende Zeit
	 *
	 * @return true - wenn der Wert das Zeitformat besitzt und der syntaktischen Richtigkeit entspricht; sonst
	 * 		false
	 */
	public final static boolean istZeitLogischRichtig(String zeit) {
		try {
			// Parsing alone decides validity. Non-lenient mode limits the accepted range to 000000
			// to 235959.
			getZeitFormatierer().parse(zeit);
			//Wenn der Formatierer klappt, gibt es kein java.text.ParseException und damit ist die Zeit korrekt.
			return true;
		} catch (ParseException ex) {
			return false;
		}
	}

	/**
	 * Methode, um herauszufinden, ob ein String lexikographisch zwischen zwei Strings liegt. Die Grenzen gelten
	 * als mit eingeschlossen. Groß- und Kleinschreibung beeinflussen das Ergebnis.
	 *
	 * @param eingabeString    - der String, der untersucht werden soll
	 * @param untergrenzeString - die untere Grenze
	 * @param obergrenzeString  - die obere Grenze
	 *
	 * @return true - falls der String zwischen den gegebenen Strings liegt; sonst false
	 */
	public final static boolean istZwischen(String eingabeString, String untergrenzeString, String obergrenzeString) {
		// compareTo compares by UTF-16 code units, so "5" sorts after "10". The result matches
		// numeric order only when both bounds and the input are digit strings of the same length.
		if (eingabeString.compareTo(untergrenzeString) >= 0 && eingabeString.compareTo(obergrenzeString) <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Berechnet die Quersumme einer Zahl.
	 *
	 * @param zahl - die Zahl
	 *
	 * @return Quersumme
	 */
	private static int quersumme(int zahl) {
		// Also returns single digits unchanged. For example 63 gives 3 + 6 = 9. The callers here
		// pass only non-negative products.
		if (zahl <= 9) {
			return zahl;
		}
		return (zahl % 10) + quersumme(zahl / 10);
	}

	/**
	 * Methode, um zu kontrollieren, ob zwei Strings gleich sind.
	 *
	 * @param string1 - String
	 * @param string2 - String
	 * @param istCaseSensitiv - true, wenn die Gleichheit mit Berücksichtigung der Groß-/Kleinschreibung
	 * 		erfolgen soll
	 *
	 * @return true, wenn die Strings gleich sind; sonst false
	 */
	public final static boolean sindGleich(String string1, String string2, boolean istCaseSensitiv) {
		// Two nulls count as equal and one null as unequal. Only when both are non-null does the
		// case rule apply. With istCaseSensitiv false, "abc" and "ABC" are equal.
		if (string1 == null && string2 == null) {
			return true;
		}
		//Wenn String1 nicht gesetzt ist und String2 schon, sind die Strings unterschiedlich.
		if (string1 == null && string2 != null) {
			return false;
		}
		//Wenn String1 gesetzt ist und String2 noch nicht, sind die Strings unterschiedlich.
		if (string1 != null && string2 == null) {
			return false;
		}
		//Wenn Case-Sensitiv prüfen wir dabei verschieden
		if (istCaseSensitiv) {
			if (string1.compareTo(string2) == 0) {
				return true;
			}
			return false;
		} else {
			// compareToIgnoreCase folds case character by character, so it also treats umlauts
			// such as Ä and ä as equal.
			if (string1.compareToIgnoreCase(string2) == 0) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Zum Entfernen von Leerzeichen am Ende eines Strings.
	 *
	 * @param string - der String, an dem die Leerzeichen entfernt werden sollen
	 *
	 * @return String - der gegebenenfalls gekürzte String ohne abschließende Leerzeichen
	 */
	public final static String trimRechts(String string) {
		int laenge = string.length();
		//Wir zählen die Leerzeichen am Ende.
		int anzahlLeerzeichen = 0;
		// Only the space character ' ' is stripped. Tabs and other whitespace stay. "AB  " becomes
		// "AB", and a string of only spaces becomes "".
		for (int i = laenge - 1; i >= 0; i--) {
			if (string.charAt(i) != ' ') {
				break;
			}
			anzahlLeerzeichen++;
		}
		//Wenn es nur aus Leerzeichen besteht, leeren wir den String
		if (laenge == anzahlLeerzeichen) {
			return "";
		}
		return string.substring(0, laenge - anzahlLeerzeichen);
	}

	/**
	 * Methode, um festzustellen, ob ein Zeichen im String zweimal direkt hintereinander vorkommt.
	 * z.B. würde "XYaaBb" für das Zeichen 'a' true zurückliefern.
	 *
	 * @param suchtString       - String, der durchsucht werden soll
	 * @param folgeUeberschuss - das Zeichen, welches nicht mehrfach aufeinander auftreten darf
	 *
	 * @return true, wenn das Überschusszeichen mehrfach aufeinander auftritt
	 */
	public final static boolean zeichenFolgtMehrfachAufeinander(String suchtString, char folgeUeberschuss) {
		if (suchtString.length() < 2) {
			return false;
		}
		//Die Schleife wird nur bis n-1 ausgeführt, weil jeweils mit dem nächsten Zeichen verglichen wird.
		for (int i = 0; i < suchtString.length() - 1; i++) {
			char zeichen = suchtString.charAt(i);
			//Wenn das Zeichen dem gesuchten entspricht und das nächste Zeichen gleich ist, liegt eine
			// Mehrfachfolge vor
			if (zeichen == folgeUeberschuss && zeichen == suchtString.charAt(i + 1)) {
				return true;
			}
		}
		return false;
	}
}
