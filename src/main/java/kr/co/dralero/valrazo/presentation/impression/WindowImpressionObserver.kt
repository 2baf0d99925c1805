package kr.co.dralero.valrazo.presentation.impression

import android.view.Window
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * For views in a dialog's own window: when the dialog's owner resumes, the window is redrawn so
 * that its tracked views check their impressions again.
 */
class WindowImpressionObserver(private val window: WeakReference<Window?>) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        window.get()?.decorView?.invalidate()
    }
}
