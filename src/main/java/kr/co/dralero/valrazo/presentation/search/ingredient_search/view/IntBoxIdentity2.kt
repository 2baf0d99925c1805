/*
 * File-private identity function on Int: each input comes back as-is.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IntBoxIdentity: (Int) -> Int = { it }
