/*
 * A layout modifier pads its child by the part of the window insets not already covered by a
 * PaddingValuesProvider, and passes a combined insets value to modifiers below it through a
 * modifier local. When modifier locals update, it reads the insets supplied from above and
 * recomputes two state values. Each measure pass then reads those values together with the
 * provider's current padding to shrink the constraints and offset the child. Because both values
 * are snapshot state and are read during measure, Compose can measure again when they change.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import a1.c_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.c2_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

// WindowInsets 에서 PaddingValuesProvider 가 제공하는 패딩을 뺀 만큼 패딩을 적용하는 Modifier
private class InsetsPaddingModifier(
    val insets: WindowInsets,
    val provider: PaddingValuesProvider,
    inspectorInfo: (InspectorInfo) -> Unit = if (isDebugInspectorInfoEnabled) {
        {}
    } else {
        NoInspectorInfo
    },
) : InspectorValueInfo(inspectorInfo), LayoutModifier, ModifierLocalConsumer, ModifierLocalProvider<WindowInsets> {
    // Both start as the constructor insets and keep that value until the first call to
    // onModifierLocalsUpdated. They are held in snapshot state so that writes made there reach
    // measure passes that read them.
    private var excessInsets by mutableStateOf(insets)
    private var combinedInsets by mutableStateOf(insets)

    // Equality and hashCode depend only on insets, so two instances with equal insets but
    // different providers compare equal.
    override fun equals(other: Any?): Boolean = other is InsetsPaddingModifier &&
            other.insets == insets

    // This is the value that later modifiers reading the same modifier local receive.
    override val value: WindowInsets
        get() = combinedInsets

    override val key: ProvidableModifierLocal<WindowInsets>
        get() = getInsetsModifierLocal()

    // Compose calls this when the modifier local read here changes. Both derived values are
    // rebuilt from the value an enclosing provider supplies.
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) {
            val local = getInsetsModifierLocal().current
            excessInsets = c2_2.f(insets, local)
            combinedInsets = c2_2.h(local, insets)
        }
    }

    override fun hashCode(): Int = insets.hashCode()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Long): MeasureResult {
        // The provider is read on every measure pass, so the padding follows whatever the provider
        // holds at that moment.
        val providedPaddingValues = provider.values

        // Each side is an excess inset in pixels minus the provider's padding for that side, which
        // can be negative. For example, a 48px inset minus 16dp at density 2 (32px) leaves 16px.
        val left = excessInsets.a(
            this,
            layoutDirection,
        ) - providedPaddingValues.d(layoutDirection).roundToPx()
        val top = excessInsets.c(this) - providedPaddingValues.c().roundToPx()
        val right = excessInsets.b(
            this,
            layoutDirection,
        ) - providedPaddingValues.b(layoutDirection).roundToPx()
        val bottom = excessInsets.d(this) - provider.values.a().roundToPx()
        // These totals are negated to shrink the child's constraints and then added back to the
        // child's measured size when sizing this layout.
        val horizontal = right + left
        val vertical = bottom + top

        return measurable.measure(
            // 좌우, 상하 패딩만큼 줄인 제약으로 측정
            c_2.o(
                constraints,
                -horizontal,
                -vertical,
            ),
        ).run {
            // 패딩을 더한 크기로 배치
            layout(
                c_2.i(
                    constraints,
                    horizontal + this.f1(),
                ),
                c_2.h(
                    constraints,
                    vertical + this.V0(),
                ),
            ) {
                h(
                    this@run,
                    left,
                    top,
                )
            }
        }
    }
}
