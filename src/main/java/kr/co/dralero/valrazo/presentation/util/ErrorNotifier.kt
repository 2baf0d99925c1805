package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import resources.StringResources

/** Tells the user that a request failed and may be tried again later. */
object ErrorNotifier {

    @JvmStatic
    fun showError(context: Context) {
        ToastHelper.show(context, StringResources.api_error_retry_later)
    }
}
