package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import kr.co.dralero.valrazo.R

/** Tells the user that a request failed and may be tried again later. */
fun showErrorMessage(context: Context) = ToastHelper.show(context, R.string.api_error_retry_later)

/** Tells the user that the network could not be reached. */
fun showNetworkError(context: Context) = ToastHelper.show(context, R.string.network_error_message)
