/*
 * Modifier factory that applies n_2.b to thisModifier with an interaction source kept in the
 * composer and a ModalDismissAction built from the stored scope, sheet state and dismiss callback.
 * Composer groups opened with V are closed with P in reverse order, and the o_2 tracing calls run
 * only when o_2.H() is true.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

class NoRippleClickableModifier(
    private val coroutineScope: CoroutineScope,
    private val sheetState: z0_2,
    private val onDismissRequest: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        thisModifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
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
        // On Composer.Empty a value from l_2.a() is created and passed to composer.s; otherwise
        // the existing value is reused. The cast to m_2 throws ClassCastException if the stored
        // value has another type.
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
                ModalDismissAction(
                    coroutineScope,
                    sheetState,
                    onDismissRequest,
                ),
            )
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return noRippleModifier
    }
}
