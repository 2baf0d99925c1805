/*
 * Decides whether an item counts as an impression from the bounds a caller reports. Each report
 * computes how much of the item's rect overlaps the compose view's rect, then starts or cancels
 * one delayed job. That job runs in the lifecycle's coroutine scope and emits the key to
 * visibilityFlow after durationMillis. Only one job is held at a time, and it is shared by every
 * key.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 화면에 보이는 영역의 비율로 노출 여부를 판단.
 * visibleFraction 이상 보이면 onVisibleCallback 을 호출하고,
 * durationMillis 가 지나면 Lifecycle 의 코루틴 스코프에서 key 를 emit 함.
 * 보이는 비율이 줄어들면 대기 중인 작업을 취소하고 onDisposeCallback 을 호출.
 */
class VisibilityTracker(
    private val lifecycle: Lifecycle,
    private val durationMillis: Long = 300L,
    private val visibleFraction: Float = 0.5f,
    private val onVisibleCallback: (Any) -> Unit = {},
    private val onDisposeCallback: (Any) -> Unit = {},
) : ImpressionState {
    // This stays non-null after the emit finishes until dispose runs, so it serves as the "already
    // shown" flag.
    private var delayJob: Job? = null
    // This flow has no replay or buffer. With no collector the key is dropped, and with collectors
    // the job suspends until each one has received it.
    private val emitFlow = MutableSharedFlow<Any>()
    private val sharedVisibility = emitFlow.asSharedFlow()

    override val visibilityFlow get() = sharedVisibility

    override fun onBoundsChanged(
        key: Any,
        size: IntSize,
        boundsRect: Rect,
        composeViewRect: Rect
    ) {
        val viewArea = size.width * size.height

        // This is the overlap width. A negative value means no horizontal overlap, and any pending
        // job is cancelled. Touching edges give 0, which passes and leads to a ratio of 0.
        val visibleWidth = (min(boundsRect.right, composeViewRect.right)
                - kotlin.math.max(boundsRect.left, composeViewRect.left))
        if (visibleWidth < 0) {
            dispose(key)
            return
        }

        val visibleHeight = (min(boundsRect.bottom, composeViewRect.bottom)
                - kotlin.math.max(boundsRect.top, composeViewRect.top))
        if (visibleHeight < 0) {
            dispose(key)
            return
        }
        val viewVisibleArea = visibleWidth * visibleHeight
        // Example: a 200x100 item (20000) with a 200x60 overlap (12000) gives 0.6. That meets the
        // default 0.5, so show is called.
        val viewVisibleRatio = viewVisibleArea / viewArea

        if (viewVisibleRatio >= visibleFraction) {
            show(key)
        } else {
            dispose(key)
        }
    }

    // If a job already exists this returns early, so bound changes while visible neither restart
    // the delay nor repeat onVisibleCallback.
    private fun show(key: Any) {
        val job = delayJob
        if (job != null) {
            return
        }
        onVisibleCallback(key)
        delayJob = lifecycle.coroutineScope.launch {
            delay(durationMillis)
            emitFlow.emit(key)
        }
    }

    // This only acts when a job exists, so onDisposeCallback fires at most once per show.
    // Cancelling a job that has already emitted changes nothing.
    override fun dispose(key: Any) {
        val job = delayJob
        if (job == null) {
            return
        }
        onDisposeCallback(key)
        job.cancel()
        delayJob = null
    }

    companion object
}
