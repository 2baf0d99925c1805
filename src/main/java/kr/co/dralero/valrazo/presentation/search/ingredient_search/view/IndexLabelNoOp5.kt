/*
 * A file-private (Int, String) callback that returns without doing anything.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IndexLabelNoOp: (Int, String) -> Unit = { _, _ -> }
