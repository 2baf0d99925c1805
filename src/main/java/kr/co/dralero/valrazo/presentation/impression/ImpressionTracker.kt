package kr.co.dralero.valrazo.presentation.impression

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Impressions: a tracked view reports once that it has come into sight, that is at least half of
 * it is on screen while it is attached and shown. Tracking a view again (a recycled row bound to a
 * new item) replaces its earlier callback and arms it anew.
 */
object ImpressionTracker {

    private const val VISIBLE_AREA_RATIO = 0.5f

    /** At least half of [view] is on screen. */
    @JvmStatic
    fun isVisible(view: View): Boolean {
        if (!view.isAttachedToWindow || !view.isShown || view.width == 0 || view.height == 0) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        return rect.width().toLong() * rect.height() >= VISIBLE_AREA_RATIO * view.width.toLong() * view.height
    }

    /** Calls [onVisible] once, when [view] first comes into sight. */
    @JvmStatic
    fun track(view: View, onVisible: () -> Unit) {
        watchers.remove(view)?.get()?.stop()
        val watcher = Watcher(view, onVisible)
        watchers[view] = WeakReference(watcher)
        watcher.start()
    }

    private val watchers = WeakHashMap<View, WeakReference<Watcher>>()

    private class Watcher(
        private val view: View,
        private val onVisible: () -> Unit,
    ) : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        private var reported = false

        fun start() {
            view.addOnAttachStateChangeListener(this)
            if (view.isAttachedToWindow) onViewAttachedToWindow(view)
        }

        fun stop() {
            view.removeOnAttachStateChangeListener(this)
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        override fun onPreDraw(): Boolean {
            if (!reported && isVisible(view)) {
                reported = true
                stop()
                watchers.remove(view)
                onVisible()
            }
            return true
        }

        override fun onViewAttachedToWindow(v: View) {
            if (!reported) view.viewTreeObserver.addOnPreDrawListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
    }
}

/** Calls [onVisible] once, when this view first comes into sight (see [ImpressionTracker]). */
fun View.trackImpression(onVisible: () -> Unit) = ImpressionTracker.track(this, onVisible)
