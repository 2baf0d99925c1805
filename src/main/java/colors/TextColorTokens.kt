/*
 * Lets code in the colors package use palette's TextColorTokens by this name.
 */
package colors

typealias TextColorTokens = palette.TextColorTokens
