package de.lorvabex.caldatra.aag;

/**
 * Fehlerkatalog des DSER. SatzDSERPruefer schreibt seine Meldungen (DSERnnn) als Literale, daher
 * hält dieser Katalog keine Konstanten.
 */
public interface SatzDSERPrueferFehlerkatalog {
}
