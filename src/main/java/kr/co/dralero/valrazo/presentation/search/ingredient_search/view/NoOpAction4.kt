/*
 * File-private callback with no parameters and an empty body.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val NoOpAction: () -> Unit = {}
