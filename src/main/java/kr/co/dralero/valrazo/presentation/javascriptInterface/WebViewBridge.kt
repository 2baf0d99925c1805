/*
 * Exposes native UI actions to web pages in a WebView. Each @JavascriptInterface method takes a
 * JSON string from JavaScript and parses it with Gson into one of the nested payload classes. It
 * then shows a dialog, toast, snackbar or loading state, or replies through the dispatch methods
 * of the parent interfaces. A parse failure becomes a null payload, so bad input falls back to a
 * raw dispatch or is dropped instead of throwing. Dialog and toast work is launched in scope and
 * needs a live, non-finishing activity from weakReference; snackbar and loading requests go out as
 * intents through function.
 */
package kr.co.dralero.valrazo.presentation.javascriptInterface

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.isSilentMode
import kr.co.dralero.valrazo.common.extension.isVibrationMode
import kr.co.dralero.valrazo.common.extension.performVibration
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import snackbar.SnackBarStyles
import snackbar.SnackBarType
import logging.AppLogger
import resources.StringResources
import zp.LoadingIntent
import zp.ViewIntent

interface WebViewBridge : JavascriptCartBridge, JsFunctionProvider {

    /**
     * Vibrates only when the device is in neither silent nor vibration mode; otherwise the call
     * does nothing. showToast uses the default 200 ms, and the bridge overload passes 20.
     */
    fun vibrateDevice(duration: Long = 200, amplitude: Int = -1) {
        when {
            context.isSilentMode() || context.isVibrationMode() -> Unit
            else -> {
                performVibration(context = context, duration = duration, amplitude = amplitude)
            }
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun alert(result: String) {
        val payload = try {
            Gson().fromJson(result, Alert::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        when {
            // Gson can leave a Kotlin non-null field null when the key is missing, so the cast
            // lets the blank check catch that. Such input, like unparseable JSON, is handed back
            // unchanged through dispatchRaw.
            payload == null || (payload.message as String?).isNullOrBlank() -> {
                dispatchRaw(result)
            }

            else -> {
                // JavascriptInterface calls arrive on a WebView background thread, so the dialog
                // is built inside scope; it is skipped if the activity is gone or finishing.
                scope.launch {
                    val activity = weakReference?.get() ?: return@launch
                    if (activity.isFinishing.not()) {
                        // The reply to the page is sent only from the positive button; because the
                        // dialog is cancelable, dismissing it by back press sends nothing.
                        AlertDialog.Builder(context)
                            .setCancelable(true)
                            .setMessage(payload.message)
                            .setPositiveButton(context.getString(StringResources.dialog_positive)) { dialog, _ ->
                                dispatchResult(result)
                                dialog.dismiss()
                            }
                            .show()
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun confirm(result: String) {
        val payload = try {
            Gson().fromJson(result, Confirm::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        when {
            // Same fallback as alert: a missing or blank message sends the original JSON back
            // through dispatchRaw.
            payload == null || (payload.message as String?).isNullOrBlank() -> {
                dispatchRaw(result)
            }

            else -> {
                scope.launch {
                    // Inside a wrapped context, the hosting activity is used for the dialog when available
                    val dialogContext: Context = if (context is ViewComponentManager.FragmentContextWrapper) {
                        weakReference?.get() ?: context
                    } else {
                        context
                    }
                    // Whichever dialogContext was chosen, nothing is shown unless the weak
                    // reference still holds an activity that is not finishing.
                    val activity = weakReference?.get() ?: return@launch
                    if (activity.isFinishing.not()) {
                        // Blank titles become null, and missing button texts fall back to the
                        // default positive and negative strings. Either button calls
                        // dispatchSuccess with the map result set to confirm or cancel.
                        AlertDialogBuilder(dialogContext)
                            .setTitle(payload.title?.takeIf { it.isBlank().not() })
                            .setMessage(payload.message)
                            .setPositiveButton(payload.positiveButtonText ?: dialogContext.getString(StringResources.dialog_positive)) { dialog, _, _ ->
                                dispatchSuccess(result, mapOf("result" to "confirm"))
                                dialog.dismiss()
                            }
                            .setNegativeButton(payload.negativeButtonText ?: dialogContext.getString(StringResources.dialog_negative)) { dialog, _, _ ->
                                dispatchSuccess(result, mapOf("result" to "cancel"))
                                dialog.dismiss()
                            }
                            .show()
                    }
                }
            }
        }
    }

    data class Alert(
        @SerializedName("message")
        val message: String
    )

    /**
     * Maps the page's confirmButtonText and cancelButtonText keys onto the positive and negative
     * button texts.
     */
    data class Confirm(
        @SerializedName("title")
        val title: String?,
        @SerializedName("message")
        val message: String,
        @SerializedName("cancelButtonText")
        val negativeButtonText: String?,
        @SerializedName("confirmButtonText")
        val positiveButtonText: String?
    )

    @JavascriptInterface
    fun dismissLoading(result: String) {
        /**
         * The payload is ignored; the hide intent goes to function, and nothing happens while
         * function is null.
         */
        function?.invoke(LoadingIntent.Hide)
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun showForceUpdatePopup(result: String) {
        val payload = try {
            Gson().fromJson(result, ForceUpdatePopup::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // Unlike alert and confirm, a bad or empty payload still shows the popup. Each missing
        // field falls back on its own to a string resource, so {"title":"X"} keeps X and uses the
        // default message.
        val forceUpdatePopup = ForceUpdatePopup(
            title = payload?.title ?: context.getString(StringResources.app_update_info),
            message = payload?.message ?: context.getString(StringResources.app_update_description)
        )

        scope.launch {
            val activity = weakReference?.get()
            if (activity != null && activity.isFinishing.not()) {
                AlertDialogBuilder(context)
                    .setTitle(forceUpdatePopup.title)
                    .setMessage(forceUpdatePopup.message)
                    .setPositiveButton(context.getString(StringResources.app_update_right_now)) { dialog, _, _ ->
                        AppRestarter.restart(context)
                        dialog.dismiss()

                        // The confirm tap is logged after the restart call and the dismiss.
                        logForceUpdateConfirmButton()
                    }
                    .setNegativeButton(context.getString(StringResources.app_update_cancel)) { dialog, _, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .apply {
                        setCancelable(true)
                    }
                    .show()
            }

            // Runs outside the activity check, so the popup-shown event is logged even when no
            // dialog was displayed.
            logForceUpdatePopup()
        }
    }

    @JavascriptInterface
    fun showLoading(result: String) {
        // Always requests Loading(false) and ignores the payload.
        function?.invoke(LoadingIntent.Loading(false))
    }

    @JavascriptInterface
    fun showSnackbar(result: String) {
        val payload = try {
            Gson().fromJson(result, SnackBar::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        if (payload == null || (payload.message as String?).isNullOrBlank()) return

        // An absent icon, or one Gson cannot match to Success or Caution, leaves type null and
        // yields the default style.
        val snackBarType = when (payload.type) {
            SnackBar.SnackBarIcon.SUCCESS -> SnackBarType.Styled(SnackBarStyles.Success)
            SnackBar.SnackBarIcon.CAUTION -> SnackBarType.Styled(SnackBarStyles.Caution)
            null -> SnackBarType.Default
        }

        // The link text and url are passed on only when a link object was sent; otherwise both are
        // null.
        function?.invoke(
            SnackBarViewIntent(
                message = payload.message,
                type = snackBarType,
                actionText = payload.action?.text,
                actionUrl = payload.action?.url,
            )
        )
    }

    /**
     * Gson model of the snackbar request; icon and link are optional keys.
     */
    data class SnackBar(
        @SerializedName("message")
        val message: String,

        @SerializedName("icon")
        val type: SnackBarIcon?,

        @SerializedName("link")
        val action: Action?,
    ) : ViewIntent {
        enum class SnackBarIcon {
            @SerializedName("Success")
            SUCCESS,

            @SerializedName("Caution")
            CAUTION;
        }

        data class Action(
            @SerializedName("text")
            val text: String,

            @SerializedName("url")
            val url: String,
        )
    }

    @JavascriptInterface
    fun showToast(result: String) {
        val payload = try {
            Gson().fromJson(result, Toast::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // Invalid or blank messages are dropped silently, with no reply to the page.
        if (payload == null || (payload.message as String?).isNullOrBlank()) return

        scope.launch {
            ToastHelper.show(context, payload.message)
            // Each shown toast is followed by a 200 ms vibration, subject to the sound mode check.
            vibrateDevice()
        }
    }

    data class Toast(
        @SerializedName("message")
        val message: String
    )

    @JavascriptInterface
    fun vibrateDevice(result: String) {
        /**
         * The payload is only logged. Inside the coroutine, vibrateDevice(20) resolves to the
         * duration overload, not this String one, giving a fixed 20 ms vibration.
         */
        AppLogger.log(result)
        scope.launch {
            vibrateDevice(20)
        }
    }

    /**
     * Intent sent to function by showSnackbar, carrying the already resolved style instead of the
     * raw icon.
     */
    data class SnackBarViewIntent(
        val message: String,
        val type: SnackBarType,
        val actionText: String?,
        val actionUrl: String?,
    ) : ViewIntent

    /**
     * Serves as the Gson target and, once defaults are filled in, as the text shown in the update
     * dialog.
     */
    data class ForceUpdatePopup(
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
    )

    /**
     * Logged as a UI_SHOW event with its own ui_name, so the confirm tap can be told apart from
     * the popup display logged by logForceUpdatePopup.
     */
    private fun logForceUpdateConfirmButton() {
        AnalyticsLogger.logEvent(
            context = context,
            eventName = LogEvent.LogEventName.UI_SHOW,
            parameters = bundleOf("ui_name" to "force_update_popup_confirm_btn")
        )
    }

    private fun logForceUpdatePopup() {
        AnalyticsLogger.logEvent(
            context = context,
            eventName = LogEvent.LogEventName.UI_SHOW,
            parameters = bundleOf("ui_name" to "force_update_popup")
        )
    }
}
