/*
 * Collects Boolean signals and, for each one, scrolls to either the has-baby section or the
 * skin-type section, chosen from the content state. Each emission suspends until the chosen
 * section's recorded top is above zero, waits a fixed delay, then animates the scroll over 300 ms.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

class ScrollToSectionCollector(
    private val option: UserOptionSelectViewModel.UserOptionSelectViewState.Content,
    private val scrollState: ScrollState,
    private val hasBabySectionTop: MutableFloatState,
    private val skinTypeSectionTop: MutableFloatState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scrollToSection(value)
    }

    // Waits until the target section has a laid-out position, then scrolls to it.
    suspend fun scrollToSection(change: Boolean) {
        // The content is fixed at construction, so every emission takes the same branch.
        if (option.showsHasBabySection()) {
            // first suspends until a snapshot read returns a value above 0; while the top is still
            // 0 or negative, the collector waits here.
            snapshotFlow { readHasBabySectionTop(hasBabySectionTop) }
                .first { it > 0 }

            delay(300)
            scrollState.animateScrollTo(value = readHasBabySectionTop(hasBabySectionTop).toInt(), animationSpec = tween(300))
        } else {
            snapshotFlow { readSkinTypeSectionTop(skinTypeSectionTop) }
                .first { it > 0 }

            // The skin-type branch waits 200 ms, and the has-baby branch waits 300 ms.
            delay(200)
            scrollState.animateScrollTo(value = readSkinTypeSectionTop(skinTypeSectionTop).toInt(), animationSpec = tween(300))
        }
    }
}
