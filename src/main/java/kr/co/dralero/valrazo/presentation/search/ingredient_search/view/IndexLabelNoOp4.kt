/*
 * File-private no-op callback; both the Int and String arguments are discarded.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IndexLabelNoOp: (Int, String) -> Unit = { _, _ -> }
