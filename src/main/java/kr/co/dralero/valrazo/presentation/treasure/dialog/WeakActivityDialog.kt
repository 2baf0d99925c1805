/*
 * Wraps ComposeAlertDialogBuilder while holding the activity only through a WeakReference. It
 * adapts the builder's DialogInterface listeners to DialogCallback, which also receives the shared
 * extraData map. The dialog is created lazily and cached on first getOrCreateDialog().
 */
package kr.co.dralero.valrazo.presentation.treasure.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import dialog.DialogCallback
import java.lang.ref.WeakReference

class WeakActivityDialog(
    private val weakActivity: WeakReference<Activity>,
    private val style: Int
) {
    private var dialog: AlertDialog? = null

    private var positiveListener: DialogCallback? = null
    private var negativeListener: DialogCallback? = null

    /**
     * The same map instance is handed to every button callback, so values put here before a click
     * are visible to the listener.
     */
    val extraData = hashMapOf<Any?, Any?>()

    /**
     * Created once, at construction. If the activity has already been collected, this stays null
     * and every setter becomes a no-op.
     */
    private val builder: ComposeAlertDialogBuilder? =
        weakActivity.get()?.let { ComposeAlertDialogBuilder(it, style) }

    /**
     * Returns the cached dialog if one exists. Otherwise it builds one through the builder, which
     * requires the activity to have been alive at construction; if it was not, the !! throws
     * NullPointerException.
     */
    fun getOrCreateDialog(): AlertDialog = dialog ?: builder?.create().let { result ->
        dialog = result
        result!!
    }

    fun setMessage(message: AnnotatedString?): WeakActivityDialog {
        builder?.setMessage(message)
        return this
    }

    /**
     * The resource is resolved now; if the activity is gone, the text passed on is null.
     */
    fun setNegativeButton(@StringRes textId: Int, listener: DialogCallback?): WeakActivityDialog =
        setNegativeButton(weakActivity.get()?.getText(textId), listener)

    fun setNegativeButton(text: CharSequence?, listener: DialogCallback?): WeakActivityDialog {
        negativeListener = listener

        builder?.setNegativeButton(
            text = text,
            listener = ::dispatchNegativeClick
        )
        return this
    }

    /**
     * Reads negativeListener at click time, so calling the setter again replaces the callback
     * without rebuilding the dialog.
     */
    private fun dispatchNegativeClick(dialog: DialogInterface, which: Int) =
        negativeListener?.invoke(dialog, which, extraData)

    fun setPositiveButton(@StringRes textId: Int, listener: DialogCallback?): WeakActivityDialog =
        setPositiveButton(weakActivity.get()?.getText(textId), listener)

    fun setPositiveButton(text: CharSequence?, listener: DialogCallback?): WeakActivityDialog {
        positiveListener = listener

        builder?.setPositiveButton(
            text = text,
            listener = ::dispatchPositiveClick
        )
        return this
    }

    private fun dispatchPositiveClick(dialog: DialogInterface, which: Int) =
        positiveListener?.invoke(dialog, which, extraData)
}
