/*
 * Covers the whole activity with a dimming layer while a PopupWindow is shown. Showing the popup
 * first adds the layer to the activity's decor view, and dismissing the popup removes it. Any
 * exception from either step is logged and swallowed.
 */
package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import logging.AppLogger

abstract class OverlayPopup(activity: Activity) : PopupWindow(activity) {
    private val activity: Activity
    private var container: FrameLayout
    private val decorView: View
    override fun dismiss() {
        try {
            super.dismiss()
            // Once the activity is finishing or destroyed, the layer is left attached, but the
            // popup itself is still dismissed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                (decorView as ViewGroup).removeView(container)
            }
        } catch (e: Exception) {
            AppLogger.tree.e(e)
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        try {
            // On a finishing or destroyed activity, neither the layer nor the popup is shown.
            if (activity.isFinishing || activity.isDestroyed) return
            // The decor view is cast to ViewGroup. If the cast fails, the exception is only logged
            // and nothing is shown.
            val group = decorView as ViewGroup
            // Repeated show calls would otherwise add the same container twice. addView rejects a
            // view that already has a parent.
            if (group.indexOfChild(container) == -1) {
                group.addView(container)
            }
            super.showAtLocation(parent, gravity, x, y)
        } catch (e: Exception) {
            AppLogger.tree.e(e)
        }
    }

    init {
        this.activity = activity
        // Dimming layer placed over the activity while the popup is shown
        container = FrameLayout(activity)
        container.setForeground(ColorDrawable(-0x56000000))
        decorView = activity.window.decorView
    }
}
