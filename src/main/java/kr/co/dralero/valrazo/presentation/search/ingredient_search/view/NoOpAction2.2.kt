package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * Empty callback. Private scope keeps this name from clashing in the package.
 */
private val NoOpAction: () -> Unit = {}
