/*
 * Defines a private callback that takes an Int and does nothing with it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

private val emptyIndexAction: (Int) -> Unit = {}
