package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * Ignores the call entirely. The name is private to this file.
 */
private val NoOpAction: () -> Unit = {}
