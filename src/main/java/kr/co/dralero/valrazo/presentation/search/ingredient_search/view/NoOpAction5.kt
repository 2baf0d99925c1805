/*
 * A file-private lambda taking nothing and doing nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val NoOpAction: () -> Unit = {}
