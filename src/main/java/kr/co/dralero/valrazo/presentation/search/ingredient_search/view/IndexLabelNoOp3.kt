/*
 * A file-private (Int, String) lambda whose body does nothing with either argument.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

private val IndexLabelNoOp: (Int, String) -> Unit = { _, _ -> }
