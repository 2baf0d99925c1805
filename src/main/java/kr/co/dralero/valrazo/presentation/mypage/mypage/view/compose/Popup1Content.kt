/*
 * Shows the first popup button and writes its measured pixel height into height1, which
 * WinnerHeightAnimation reads for stage 1. A click moves the winner target one stage forward. The
 * show event is sent once when this enters composition.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import popup.WinnerTargetState as WinnerTarget

class Popup1Content(
    private val updateWinnerTarget: (WinnerTarget) -> Unit,
    private val winnerTarget: WinnerTarget,
    private val sendPopup1ShowEvent: () -> Unit,
    private val height1: MutableIntState,
) {

    @Composable
    fun AnimatedVisibilityScope.composePopup1() {
        Popup1Button(
            modifier = Modifier.onSizeChanged {
                height1.intValue = it.height
            },
            onClick = remember(updateWinnerTarget, winnerTarget) {
                {
                    // The remembered lambda is rebuilt whenever winnerTarget changes, so it always
                    // copies the current stage. For example, stage 1 becomes 2.
                    updateWinnerTarget(
                        winnerTarget.copy(
                            stage = winnerTarget.stage + 1
                        )
                    )
                }
            }
        )

        // Keying on Unit makes this run once per entry into composition, not on recomposition.
        LaunchedEffect(Unit) {
            sendPopup1ShowEvent()
        }
    }
}
