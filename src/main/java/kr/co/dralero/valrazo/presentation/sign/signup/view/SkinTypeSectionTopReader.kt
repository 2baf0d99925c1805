/*
 * Presents readSkinTypeSectionTop over the held float state as a no-argument lambda that reads the
 * value again on every call.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.runtime.MutableFloatState

class SkinTypeSectionTopReader(
    private val skinTypeSectionTop: MutableFloatState,
) : () -> Float {
    override fun invoke(): Float {
        return readSkinTypeSectionTop(skinTypeSectionTop)
    }
}
