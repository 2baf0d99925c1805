/*
 * Provides two inset helpers: a modifier that sums insets down the modifier chain through a
 * modifier local, and a composable state that gives bottom padding while a soft keyboard appears
 * open.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.modifier.modifierLocalProvider
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.applyInsets(
    insets: WindowInsets,
    provider: PaddingValuesProvider,
): Modifier =
    composed(
        inspectorInfo = debugInspectorInfo {},
    ) {
        var consumedInsets by remember { mutableStateOf(WindowInsets(0, 0, 0, 0)) }

        // Reads the sum published by the nearest upstream applyInsets into state, then publishes
        // that sum plus insets plus the provider's, so nested uses stack.
        modifierLocalConsumer { consumedInsets = InsetsModifierLocal.current }
            .modifierLocalProvider(InsetsModifierLocal) {
                consumedInsets.add(insets).add(provider.provideWindowInsets())
            }
    }

/**
 * Zero insets when no upstream provider exists.
 */
val InsetsModifierLocal = modifierLocalOf<WindowInsets> { WindowInsets(0, 0, 0, 0) }

@Composable
fun imePaddingAsState(): State<Dp> {
    val padding = remember { mutableStateOf(0.dp) }

    val view = LocalView.current

    // Keyed on view; the listener is removed when the view changes or the composable leaves.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height

            // Root height minus visible frame bottom, e.g. 2000 - 1200 = 800 px, which is above
            // the 300 px (15%) threshold, so padding becomes 56.dp.
            val keypadHeight = screenHeight - rect.bottom

            if (keypadHeight > screenHeight * 0.15) {
                padding.value = 56.dp
            } else {
                padding.value = 0.dp
            }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Exposed as read-only State; it updates on each global layout.
    return padding
}
