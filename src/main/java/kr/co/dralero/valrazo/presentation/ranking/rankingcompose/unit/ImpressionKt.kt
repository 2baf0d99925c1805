/*
 * Reports when a keyed element becomes visible. On each layout pass and each ON_RESUME, it
 * measures the element's on-screen bounds and passes them, with a parent bound, to an
 * ImpressionState. That state's visibilityFlow is collected and filtered by key to fire
 * onImpression. The state comes from LocalImpressionState or, when none is provided, from a
 * VisibilityTracker remembered with the current lifecycle. Leaving composition or ON_PAUSE calls
 * dispose for the key. The parent bound is the visible rect of the nearest NestedScrollView
 * ancestor, or else of the host view itself.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

val LocalImpressionState =
    compositionLocalOf<ImpressionState?> { null }

//현재 노출 상태를 report
fun Modifier.impression(
    key: Any,
    onImpression: (Any) -> Unit,
): Modifier =
    composed {
        // Without a provided ImpressionState, each modified element remembers its own tracker,
        // built from the current lifecycle.
        val impressionState = LocalImpressionState.current ?: rememberImpressionState()

        impressionInternal(
            key = key,
            impressionState = impressionState,
            onImpression = onImpression,
        )
    }

@Composable
fun rememberImpressionState(): ImpressionState {
    val lifecycleOwner = LocalLifecycleOwner.current
    return remember { VisibilityTracker(lifecycleOwner.lifecycle) }
}

fun Modifier.impressionInternal(
    key: Any,
    impressionState: ImpressionState,
    onImpression: (Any) -> Unit,
): Modifier =
    this.composed(inspectorInfo = {}) {
        // Updated-state holders let the lifecycle observer, registered once per owner, read the
        // latest owner and key instead of the values captured at registration.
        val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
        val currentKey by rememberUpdatedState(key)

        // Last coordinates from layout, kept so ON_RESUME can report again without a new layout
        // pass; null until the first positioning.
        var layoutCoordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
        val view = LocalView.current

        // Collection restarts when key changes. Each emission of this key calls onImpression, so
        // repeated emissions report repeatedly.
        LaunchedEffect(key1 = key) {
            impressionState.visibilityFlow.collect { visibleKey ->
                if (visibleKey == key) {
                    onImpression.invoke(key)
                }
            }
        }

        // Keyed on key, so a key change runs the old onDispose with the previous key before the
        // new key is tracked.
        DisposableEffect(key) {
            onDispose {
                impressionState.dispose(key)
            }
        }

        DisposableEffect(lifecycleOwner) {
            val lifecycle = lifecycleOwner.lifecycle
            val observer =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        impressionState.dispose(currentKey)
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        layoutCoordinates?.let { coordinates ->
                            reportVisibility(
                                coordinates = coordinates,
                                view = view,
                                impressionState = impressionState,
                                key = currentKey,
                            )
                        }
                    }
                }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }

        // Runs after each change in global position, so scrolling reports the bounds again for the
        // current key.
        onGloballyPositioned { coordinate ->
            layoutCoordinates = coordinate

            reportVisibility(
                coordinates = coordinate,
                view = view,
                impressionState = impressionState,
                key = key,
            )
        }
    }

private fun reportVisibility(
    coordinates: LayoutCoordinates,
    view: View,
    impressionState: ImpressionState,
    key: Any,
) {
    // Only attached coordinates are measured; detached ones report nothing.
    if (coordinates.isAttached) {
        val windowBounds = coordinates.boundsInWindow()
        val localParentBoundingRect = Rect()
        view.getGlobalVisibleRect(localParentBoundingRect)

        val parentBoundingRect = Rect()
        val nestedScrollView = findNestedScrollView(view)
        nestedScrollView?.getGlobalVisibleRect(parentBoundingRect)

        // The element's window bounds clipped to the root view's visible rect, e.g. top -50 to 100
        // against a root spanning 0 to 2000 gives 0 to 100.
        val viewBound = kotlin.run {
            val globalBoundingRect = Rect().apply {
                view.rootView.getGlobalVisibleRect(this)
            }

            windowBounds.intersect(globalBoundingRect.toComposeRect())
        }

        // Without a visible NestedScrollView the view's own visible rect is the parent bound
        if (parentBoundingRect.isEmpty) {
            // currentBounds is the element's measured size in pixels, independent of any clipping.
            impressionState.onBoundsChanged(
                key = key,
                currentBounds = coordinates.size,
                viewBound = viewBound,
                parentBound = localParentBoundingRect.toComposeRect(),
            )
        } else {
            impressionState.onBoundsChanged(
                key = key,
                currentBounds = coordinates.size,
                viewBound = viewBound,
                parentBound = parentBoundingRect.toComposeRect(),
            )
        }
    } else {
        // ignore for now
    }
}

/**
 * Walks up the parent chain, returning the given view itself if it is a NestedScrollView; stops
 * with null once a parent is not a View.
 */
fun findNestedScrollView(from: View?): NestedScrollView? {
    if (from == null) {
        return null
    }
    return if (from is NestedScrollView) {
        from
    } else {
        findNestedScrollView(from.parent as? View)
    }
}
