/*
 * Times how long a screen stays loading with a Firebase Performance trace. The trace starts when
 * loadingState turns true and stops on the first frame after it turns false.
 */
package kr.co.dralero.valrazo.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun ComposeRenderTrace(
    traceName: String,
    loadingState: () -> Boolean,
) {
    LaunchedEffect(key1 = Unit) {
        val trace = Firebase.performance.newTrace(traceName)
        // collectLatest cancels a pending frame wait when the state flips again, so the trace only
        // stops if loading stays false until the next frame.
        snapshotFlow(loadingState)
            .distinctUntilChanged()
            .collectLatest { isLoading ->
                if (isLoading) trace.start() // Start measuring rendering
                withFrameNanos { // stop once the next frame arrives after loading ends
                    if (!isLoading) trace.stop()
                }
            }
    }
}
