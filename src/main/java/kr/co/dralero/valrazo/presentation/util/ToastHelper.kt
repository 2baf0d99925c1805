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
}
