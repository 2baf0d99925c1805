/*
 * File-private callback taking an index and a label, with an empty body.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IndexLabelNoOp: (Int, String) -> Unit = { _, _ -> }
