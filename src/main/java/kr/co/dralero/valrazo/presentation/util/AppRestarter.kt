package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Starts the app over from its launch screen (a new task, the old one cleared), for screens that
 * find they may not go on (signed out, data gone); with the small view helpers that these screens
 * use alongside.
 */
object AppRestarter {

    @JvmStatic
    fun restart(context: Context) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val component = launch?.component ?: return
        context.startActivity(Intent.makeRestartActivityTask(component))
        context.findActivity()?.finishAffinity()
    }

    /** Shows [message], then restarts. */
    @JvmStatic
    fun restartWithMessage(context: Context, message: String) {
        showToast(context, message)
        restart(context)
    }

    @JvmStatic
    fun restartWithResource(context: Context, @StringRes messageId: Int) =
        restartWithMessage(context, context.getString(messageId))

    @JvmStatic
    fun showToast(context: Context, message: String) = ToastHelper.show(context, message)

    /** Asks [message] with OK and Cancel; [onResult] gets true for OK, false otherwise. */
    @JvmStatic
    fun showDialog(context: Context, message: String, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(false) }
            .setOnCancelListener { onResult(false) }
            .show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
