package kr.co.dralero.valrazo.presentation.webview

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.app.NotificationManagerCompat
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import zp.LoadingIntent
import zp.ViewIntent

/**
 * The web screen's client, on top of the web view's own link handling and progress: a page's
 * push-setting link (beautyapp.link://push_setting) answers at once when the app may notify,
 * and otherwise asks the screen to show its notification-setting dialog; a page that fails to
 * load ends the screen's loading.
 */
class CustomWebViewClient(
    private val activity: Activity,
    private val appAlarmSettingCallbackToWeb: (Boolean) -> Unit,
    private val dispatchIntent: (ViewIntent) -> Unit,
    private val showAppAlarmSettingDialog: () -> Unit,
) : ValraZoWebView.LinkClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.isForMainFrame && isPushSettingLink(request.url)) {
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                appAlarmSettingCallbackToWeb(true)
            } else {
                showAppAlarmSettingDialog()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) dispatchIntent(LoadingIntent.Hide)
    }

    private fun isPushSettingLink(uri: Uri): Boolean =
        uri.scheme.equals(APP_LINK_SCHEME, ignoreCase = true) && uri.host == DeepLinkHost.PUSH_SETTING.value

    private companion object {
        const val APP_LINK_SCHEME = "beautyapp.link"
    }
}
