package kr.co.dralero.valrazo.presentation.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspending waits used by the launch: the value of a LiveData and the end of an animation.
 * LiveData is observed on the calling (main) thread.
 */
object FlowUtil {
    suspend fun <T> awaitValue(liveData: LiveData<T>): T = liveData.await()

    suspend fun awaitEnd(animator: Animator) {
        if (!animator.isRunning) return
        suspendCancellableCoroutine { continuation ->
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            animator.addListener(listener)
            continuation.invokeOnCancellation { animator.removeListener(listener) }
        }
    }
}

/** Waits for the LiveData's value: the current one if it has been set, else the next one. */
suspend fun <T> LiveData<T>.await(): T = suspendCancellableCoroutine { continuation ->
    val observer = object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            if (continuation.isActive) continuation.resume(value)
        }
    }
    observeForever(observer)
    continuation.invokeOnCancellation { removeObserver(observer) }
}

suspend fun <T> LiveData<T>.awaitValue(): T = await()
