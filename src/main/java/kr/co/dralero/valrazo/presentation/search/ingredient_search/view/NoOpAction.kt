/*
 * A file-private no-argument callback whose body does nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val NoOpAction: () -> Unit = {}
