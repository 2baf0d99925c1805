/*
 * Collects texts and button listeners for an alert dialog, then builds one whose whole view is a
 * styled DialogContentView inside a FrameLayout. The setters only store values in fields. create()
 * must be called after the texts are set, because it reads them once to build the view. The view's
 * click and dismiss lambdas read the listener fields and the dialog field only when they fire.
 */
package kr.co.dralero.valrazo.presentation.treasure.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.compose.ui.text.AnnotatedString
import kr.co.valrazo.designsystem.component.dialog.applyDialogStyle

class ComposeAlertDialogBuilder(private val activity: Activity, private val style: Int) {
    private var title: AnnotatedString? = null
    private var message: AnnotatedString? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var cancelCallback: (() -> Unit)? = null
    private var cancelable: Boolean = false
    /**
     * Set only at the end of create(); the view lambdas read it when they fire, so callbacks
     * receive the built dialog rather than null.
     */
    private var dialog: AlertDialog? = null

    /**
     * Runs in a fixed order: content view, then wrapper layout, then the dialog. The field is
     * assigned before the dialog can be shown or clicked.
     */
    fun create(): AlertDialog =
        createAlertDialog(
            wrapInLayout(createDialogView())
        ).also {
            dialog = it
            // Clears the window's default background, so only the content view's own styling is
            // visible.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    private fun createAlertDialog(layout: FrameLayout): AlertDialog {
        return AlertDialog.Builder(activity).apply {
            setView(layout)
            // cancelable starts as false, so back presses do not cancel the dialog unless the
            // field is changed.
            setCancelable(cancelable)
        }.create()
    }

    /**
     * Titles and button texts are copied now, so later setter calls do not change them. Listeners
     * are looked up per click, so a listener replaced after create() still takes effect.
     */
    private fun createDialogView(): DialogContentView {
        return DialogContentView(
            activity,
            style = style,
            title = title,
            message = message,
            positiveText = positiveText?.toString(),
            onClickPositive = { positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) },
            negativeText = negativeText?.toString(),
            onClickNegative = { negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) },
            onDismissRequest = {
                dismissListener?.onDismiss(dialog)
                dialog?.dismiss()
            },
            onConfigurationChanged = { cancelCallback?.let { callback -> callback() } }
        ).apply {
            applyDialogStyle(customContext = activity)
        }
    }

    private fun wrapInLayout(view: DialogContentView): FrameLayout {
        return FrameLayout(activity).apply {
            id = android.R.id.content
            addView(view)
        }
    }

    fun setMessage(message: AnnotatedString?): ComposeAlertDialogBuilder {
        this.message = message
        return this
    }

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener): ComposeAlertDialogBuilder {
        negativeListener = listener
        negativeText = text
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener): ComposeAlertDialogBuilder {
        positiveListener = listener
        positiveText = text
        return this
    }
}
