/*
 * Lets code in the color package use palette's TextColorTokens by this name.
 */
package color

typealias TextColorTokens = palette.TextColorTokens
