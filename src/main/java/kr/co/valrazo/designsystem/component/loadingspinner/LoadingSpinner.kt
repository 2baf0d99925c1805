/*
 * Shows a centred 40dp spinner in the primary colour over an area sized by the caller's modifier
 * while a LoadingSpinnerState is loading, and draws nothing otherwise.
 */
package kr.co.valrazo.designsystem.component.loadingspinner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.primaryColor

/** The spinner over the area the modifier gives while the state is loading; it takes the taps beneath it. */
@Composable
fun LoadingSpinner(state: LoadingSpinnerState? = null, modifier: Modifier = Modifier, loadingState: LoadingSpinnerState? = null) {
    // state wins over loadingState; with both null the function returns before drawing.
    val shown = state ?: loadingState ?: return
    if (!shown.isLoading) return
    // The click handler does nothing and shows no ripple, so taps on the covered area stop here;
    // remember keeps one interaction source across recompositions.
    Box(
        modifier = modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(40.dp), color = primaryColor)
    }
}
