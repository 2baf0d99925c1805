package kr.co.dralero.valrazo.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import dialog.DialogCallback

/**
 * The app's alert dialog: a title, a message and up to two buttons whose actions also get the data
 * put on the builder. With no button set, the dialog gets an OK button that closes it.
 */
class AlertDialogBuilder(private val context: Context) {

    private val data = HashMap<String, Any?>()
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positive: Pair<CharSequence, DialogCallback?>? = null
    private var negative: Pair<CharSequence, DialogCallback?>? = null
    private var defaultAction: DialogCallback? = null
    private var keyListener: DialogInterface.OnKeyListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    fun setTitle(@StringRes titleId: Int) = setTitle(context.getString(titleId))

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setMessage(@StringRes messageId: Int) = setMessage(context.getString(messageId))

    fun setPositiveButton(text: CharSequence, callback: DialogCallback?) = apply { positive = text to callback }

    fun setPositiveButton(@StringRes textId: Int, callback: DialogCallback?) =
        setPositiveButton(context.getString(textId), callback)

    fun setNegativeButton(text: CharSequence, callback: DialogCallback?) = apply { negative = text to callback }

    fun setNegativeButton(@StringRes textId: Int, callback: DialogCallback?) =
        setNegativeButton(context.getString(textId), callback)

    /** The action of the OK button that a dialog without buttons gets. */
    fun setListener(callback: DialogCallback?) = apply { defaultAction = callback }

    fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) = apply { keyListener = listener }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = apply { dismissListener = listener }

    /** Data handed to the button actions. */
    fun putData(key: String, value: Any?) = apply { data[key] = value }

    fun create(): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setOnKeyListener(keyListener).setOnDismissListener(dismissListener)
        val positiveButton = positive ?: if (negative == null) context.getString(android.R.string.ok) to defaultAction else null
        positiveButton?.let { (text, callback) ->
            builder.setPositiveButton(text) { dialog, which -> callback?.invoke(dialog, which, data) }
        }
        negative?.let { (text, callback) ->
            builder.setNegativeButton(text) { dialog, which -> callback?.invoke(dialog, which, data) }
        }
        return builder.create()
    }

    private var shown: AlertDialog? = null

    /** Whether the dialog that [show] opened last is still showing. */
    fun isShown(): Boolean = shown?.isShowing == true

    fun show(): AlertDialog = create().also { shown = it; it.show() }

    companion object {
        /** Shows [message] with an OK button. */
        @JvmStatic
        fun show(context: Context, message: CharSequence?): AlertDialog =
            AlertDialogBuilder(context).setMessage(message).show()

        @JvmStatic
        fun show(context: Context, @StringRes messageId: Int): AlertDialog =
            AlertDialogBuilder(context).setMessage(messageId).show()
    }
}
