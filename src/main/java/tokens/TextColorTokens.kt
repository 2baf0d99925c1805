/*
 * Exposes the palette package's text colour tokens under tokens.
 */
package tokens

typealias TextColorTokens = palette.TextColorTokens
