/*
 * Gives screens the brand Mint as a top-level value under its own name.
 */
package palette

import colors.Mint

val primaryColor = Mint
