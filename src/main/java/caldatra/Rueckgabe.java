/*
 * Contract for results that expose a numeric return code and accompanying message strings.
 */
package caldatra;

public interface Rueckgabe {
    public int getReturnCode();
    public String[] getRueckgabeMeldungen();
}
