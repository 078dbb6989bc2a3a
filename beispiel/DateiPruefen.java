/*
 * Checks a record file line by line. The first line becomes the Vorlaufsatz that every check
 * shares. Each later line is routed by its Kennung to a DSER or DSRA checker, and the result is
 * printed. args[0] names the file, which must have at least one line.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;

import de.lorvabex.caldatra.DefaultRueckgabe;
import de.lorvabex.caldatra.Pruefer;
import de.lorvabex.caldatra.Utility;
import de.lorvabex.caldatra.Vorlaufsatz;
import de.lorvabex.caldatra.aag.SatzDSERPruefer;
import de.lorvabex.caldatra.aag.SatzDSRAPruefer;
import de.lorvabex.caldatra.aag.Version;

/**
 * Beispiel eines Aufrufers: prüft eine Datei, deren erste Zeile der VOSZ ist und jede weitere ein
 * DSER oder DSRA mit seinen Datenbausteinen.
 *
 * Aufruf: java -cp target/classes beispiel/DateiPruefen.java DATEI [VERARBEITUNGSDATUM yyyyMMdd]
 */
public class DateiPruefen {

	public static void main(String[] args) throws Exception {
		List<String> zeilen = Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8);
		// The optional second argument is a processing date as yyyyMMdd; without it the current
		// date is used.
		Calendar verarbeitungsdatum = args.length > 1 ? Utility.getDatumAlsCalendar(args[1])
			: Utility.getAktuellesCalendar();
		System.out.println(Version.getInstance().getProject() + " " + Version.getInstance().getVersion());

		Vorlaufsatz vorlaufsatz = new Vorlaufsatz(zeilen.get(0));
		for (String satz : zeilen.subList(1, zeilen.size())) {
			String kennung = Utility.getKennung(satz);
			// Any Kennung other than the DSER one is checked as a DSRA.
			Pruefer pruefer = SatzDSERPruefer.KENNUNG.equals(kennung) ? new SatzDSERPruefer() : new SatzDSRAPruefer();
			// Each record gets a fresh return object, so its messages stay separate from other
			// records; all setters run before pruefe.
			DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
			pruefer.setVorlaufsatz(vorlaufsatz);
			pruefer.setRueckgabe(rueckgabe);
			pruefer.setVerarbeitungsdatum(verarbeitungsdatum);
			pruefer.setSatz(satz);
			pruefer.pruefe();
			System.out.println(kennung + " " + rueckgabe);
		}
	}
}
