/*
 * Shows the 2A popup button and records its measured height in height2. On click it sends the 2A
 * click event and then dismisses, in that order. The show event fires once on entering
 * composition.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

class Popup2Content(
    private val sendPopup2AClickEvent: () -> Unit,
    private val onDismiss: () -> Unit,
    private val sendPopup2AShowEvent: () -> Unit,
    private val height2: MutableIntState,
) {

    @Composable
    fun AnimatedVisibilityScope.composePopup2() {
        Popup2Button(
            modifier = Modifier
                .onSizeChanged {
                    // Popup2BHeightCallback also writes height2, so whichever measurement happens
                    // last decides the stage 2 target.
                    height2.intValue = it.height
                },
            onClick = remember(sendPopup2AClickEvent, onDismiss) {
                {
                    sendPopup2AClickEvent()
                    onDismiss()
                }
            }
        )

        // This runs once when the composable enters composition, reporting that 2A was shown.
        LaunchedEffect(Unit) {
            sendPopup2AShowEvent()
        }
    }
}
