/*
 * Defines a private parameterless callback that has no effect when called.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

private val emptyAction: () -> Unit = {}
