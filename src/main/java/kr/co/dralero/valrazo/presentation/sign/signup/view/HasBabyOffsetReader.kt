/*
 * Exposes hasBabySectionTop as a no-argument function, reading the float state anew on every call
 * rather than once.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.runtime.MutableFloatState

/**
 * 'hasBaby' 섹션의 현재 오프셋을 읽는 Reader.
 */
private fun interface HasBabyOffsetReader : () -> Float

private class HasBabyOffsetReaderImpl(
    private val hasBabySectionTop: MutableFloatState,
) : HasBabyOffsetReader {
    override fun invoke(): Float = hasBabySectionTop.floatValue
}
