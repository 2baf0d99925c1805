/*
 * Wraps a click callback in a new lambda that forwards each invocation to onClick unchanged.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

private fun clickAction(onClick: () -> Unit): () -> Unit = { onClick() }
