/*
 * A file-private (Int, String) callback that ignores both arguments and does nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IndexLabelNoOp: (Int, String) -> Unit = { _, _ -> }
