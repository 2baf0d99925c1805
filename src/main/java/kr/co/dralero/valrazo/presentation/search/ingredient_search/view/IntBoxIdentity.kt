/*
 * A file-private Int function that returns its argument unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IntBoxIdentity: (Int) -> Int = { it }
