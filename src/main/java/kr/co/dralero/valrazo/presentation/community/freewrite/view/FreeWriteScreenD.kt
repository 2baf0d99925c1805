/*
 * Defines a private callback that accepts a FreeWriteCategory and ignores it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

private val emptyCategoryAction: (FreeWriteCategory) -> Unit = {}
