/*
 * Same structure as NoRippleClickableModifier, but n_2.b receives an EmptyClickAction, so the
 * resulting click does nothing, and the class holds no state of its own.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier

class NoRippleClickableNoopModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        thisModifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // This V is closed by the final composer.P, and the inner V before composer.B() is closed
        // by the P after the cast; moving steps must keep these pairs nested.
        composer.V(2082284593)
        if (o_2.H()) {
            o_2.Q(
                2082284593,
                changed,
                -1,
                "kr.co.valrazo.designsystem.extentions.noRippleClickable.<anonymous> (Modifier.kt:11)",
            )
        }
        // Remembered interaction source, created once per composition
        composer.V(-1444537146)
        // A value from l_2.a() is created only when composer.B() returns Composer.Empty, and is
        // then passed to composer.s.
        var nextValue = composer.B()
        if (nextValue == Composer.Empty) {
            nextValue = androidx.compose.foundation.interaction.l_2.a()
            composer.s(nextValue)
        }
        val interactionSource = nextValue as androidx.compose.foundation.interaction.m_2
        composer.P()
        // Clickable without indication
        val noRippleModifier =
            androidx.compose.foundation.n_2.b(
                thisModifier,
                interactionSource,
                null,
                true,
                null,
                null,
                EmptyClickAction(),
            )
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return noRippleModifier
    }
}
