/*
 * Turns a Boolean Compose State into a function that returns its current value on each call.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.runtime.State

private fun interface LoadingReader : () -> Boolean

private class LoadingReaderImpl(
    private val loading: State<Boolean>,
) : LoadingReader {
    override fun invoke(): Boolean = loading.value
}
