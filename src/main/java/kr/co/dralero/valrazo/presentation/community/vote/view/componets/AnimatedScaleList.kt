/*
 * Holds one Animatable scale per list item, each starting at 1f, and exposes their current values
 * through getScale for drawing. startCycling launches a loop in the caller's scope that pulses
 * neighbouring items in turn. animateSelected stops that loop and shrinks a single item, and
 * resetScales eases all items back to 1f. The job field is shared state, so starting, selecting
 * and error handling all cancel any earlier loop.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AnimatedScaleList(
    count: Int,
    private val durationMillis: Int = 600,
    private val restScale: Float = 0.97f,
    private val activeScale: Float = 1f,
    private val highlightScale: Float = 1.05f,
) {

    private val animatables = List(count) { Animatable(1f) }

    private var job: Job? = null

    /**
     * An out-of-range index reads as an unscaled 1f.
     */
    fun getScale(index: Int): Float = animatables.getOrNull(index)?.value ?: 1f

    /**
     * The loop is cancelled first so it cannot overwrite the snapped values; index must lie within
     * count.
     */
    suspend fun animateSelected(index: Int) {
        cancelCycling()
        animatables.forEach { it.snapTo(1f) }

        val animationSpec = tween<Float>(200, easing = FastOutSlowInEasing)
        animatables[index].animateTo(restScale, animationSpec)
    }

    /**
     * Each animateTo suspends until it finishes, so items return to 1f one after another.
     */
    suspend fun resetScales() {
        animatables.forEach {
            if (it.value != 1f) {
                it.animateTo(1f, tween(200, easing = FastOutSlowInEasing))
            }
        }
    }

    fun startCycling(scope: CoroutineScope) {
        if (animatables.isEmpty()) return
        cancelCycling()
        job = scope.launch(ErrorHandler()) {
            var currentIndex = 0
            // Both coroutines must finish before the next loop iteration
            val animationSpec = tween<Float>(durationMillis, easing = FastOutSlowInEasing)
            while (isActive) {
                // Wraps after the last item: with 3 items the pairs run 0→1, 1→2, 2→0, the current
                // item easing to activeScale while the next grows to highlightScale.
                val nextIndex = (currentIndex + 1) % animatables.size
                val currentJob = launch {
                    animatables[currentIndex].animateTo(activeScale, animationSpec)
                }
                val nextJob = launch {
                    animatables[nextIndex].animateTo(highlightScale, animationSpec)
                }
                currentJob.join()
                nextJob.join()
                currentIndex = nextIndex
            }
        }
    }

    fun cancelCycling() {
        job?.cancel()
        job = null
    }

    /**
     * Any uncaught failure is logged and clears job, so startCycling can launch a fresh loop.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logging.AppLogger.e(exception)
            cancelCycling()
        }
    }
}
