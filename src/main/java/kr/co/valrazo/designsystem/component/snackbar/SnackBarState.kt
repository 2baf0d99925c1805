package kr.co.valrazo.designsystem.component.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Whether a snack bar shows. show() shows it for [durationMillis] and then hides it; showing it
 * again while it shows starts the time over. dismiss() hides it at once.
 */
class SnackBarState(val durationMillis: Long = DEFAULT_DURATION_MILLIS) {
    var isVisible by mutableStateOf(false)
        private set

    private var job: Job? = null

    private var showCount = 0

    /** Shows the bar, suspends for its duration, then hides it. */
    suspend fun show() {
        val count = ++showCount
        isVisible = true
        try {
            delay(durationMillis)
        } finally {
            if (count == showCount) isVisible = false
        }
    }

    /** Shows the bar for its duration in the scope, cancelling an earlier show. */
    fun show(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch { show() }
    }

    fun dismiss() {
        job?.cancel()
        job = null
        isVisible = false
    }

    companion object {
        const val DEFAULT_DURATION_MILLIS = 3000L
    }
}

@Composable
fun rememberSnackBarState(): SnackBarState = remember { SnackBarState() }
