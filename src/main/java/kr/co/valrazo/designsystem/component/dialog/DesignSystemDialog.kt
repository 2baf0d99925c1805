package kr.co.valrazo.designsystem.component.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * The design system's one-button dialog for screens outside Compose: title, message and a confirm
 * button that runs onConfirm. A cancelable dialog also closes on back or a tap outside.
 */
class DesignSystemDialog(private val cancelable: Boolean) {
    fun show(activity: Activity?, title: String, message: String, confirmText: String, onConfirm: () -> Unit): AlertDialog? {
        if (activity == null || activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
            .show()
    }
}
