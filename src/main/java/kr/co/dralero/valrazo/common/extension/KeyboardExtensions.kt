package kr.co.dralero.valrazo.common.extension

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard is shown in this activity's window. */
fun Activity.isKeyboardShowing(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

/**
 * Whether the soft keyboard is on its way in or out: shown with no height yet, or hidden with
 * some height left.
 */
fun Activity.isImeAnimating(): Boolean {
    val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return false
    val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
    val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    return if (visible) height == 0 else height > 0
}

/** Hides the soft keyboard after [delayMillis]. */
fun Activity.hideKeyboardDelayed(delayMillis: Long) {
    val decorView = window.decorView
    decorView.postDelayed({
        WindowCompat.getInsetsController(window, decorView).hide(WindowInsetsCompat.Type.ime())
    }, delayMillis)
}
