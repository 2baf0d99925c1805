/*
 * Renders EventWinnerPopup3 inside an animated-visibility scope and writes its measured height
 * into the caller's shared height3 state. Each of its two callbacks runs an analytics event, a
 * dismiss and then a follow-up action.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun AnimatedVisibilityScope.EventWinnerPopupContent(
    sendPopup3ClickEvent: () -> Unit,
    onDismiss: () -> Unit,
    showOtherEvents: () -> Unit,
    sendPopup3ReviewClickEvent: () -> Unit,
    writeReview: () -> Unit,
    sendPopup3ShowEvent: () -> Unit,
    height3: MutableIntState
) {

    EventWinnerPopup3(
        Modifier.onSizeChanged { size ->
            height3.intValue = size.height
        },
        {
            // Each handler sends the event first, dismisses second and navigates last, and the
            // review handler below keeps the same order.
            sendPopup3ClickEvent()
            onDismiss()
            showOtherEvents()
        },
        {
            sendPopup3ReviewClickEvent()
            onDismiss()
            writeReview()
        },
    )

    // Reports the popup impression once when it enters composition
    LaunchedEffect(Unit) {
        sendPopup3ShowEvent()
    }
}
