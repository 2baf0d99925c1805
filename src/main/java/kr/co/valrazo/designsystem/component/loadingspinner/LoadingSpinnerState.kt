package kr.co.valrazo.designsystem.component.loadingspinner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Whether the loading spinner shows. show(scope) keeps it up while the scope lives: when the scope
 * is cancelled, or on hide() or stop(), it goes away.
 */
class LoadingSpinnerState(initialStatus: Status = Status.Idle) {

    enum class Status { Idle, Loading }

    var status by mutableStateOf(initialStatus)
        private set

    val isLoading: Boolean get() = status == Status.Loading

    private var job: Job? = null

    fun show(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch {
            status = Status.Loading
            try {
                awaitCancellation()
            } finally {
                if (job === coroutineContext[Job]) status = Status.Idle
            }
        }
    }

    /** Shows the spinner until hide() is called. */
    fun show() {
        job?.cancel()
        job = null
        status = Status.Loading
    }

    fun hide() {
        job?.cancel()
        job = null
        status = Status.Idle
    }

    fun stop() = hide()

    fun start(scope: CoroutineScope) = show(scope)

    companion object {
        fun create(restoredIsLoading: Boolean): LoadingSpinnerState =
            LoadingSpinnerState(if (restoredIsLoading) Status.Loading else Status.Idle)
    }
}
