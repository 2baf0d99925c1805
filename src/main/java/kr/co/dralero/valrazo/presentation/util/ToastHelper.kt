package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short toasts; empty text shows none. */
object ToastHelper {

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, @StringRes messageId: Int) {
        context ?: return
        show(context, context.getString(messageId))
    }

    /** A short toast not yet shown, for a caller that shows or cancels it itself. */
    @JvmStatic
    fun make(context: Context, @StringRes messageId: Int): Toast =
        Toast.makeText(context.applicationContext, messageId, Toast.LENGTH_SHORT)
}
