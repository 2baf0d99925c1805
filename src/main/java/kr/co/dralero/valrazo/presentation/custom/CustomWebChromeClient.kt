/*
 * Each callback first gets the host activity through the lambda the chosen constructor captured,
 * so a fragment without an activity or a cleared weak reference yields null. The two JavaScript
 * dialogs either hand their JsResult to a dialog that settles it, or return false so WebView
 * handles the call itself. A new window gets a throwaway WebView, and that view's first navigation
 * goes to another app through an ACTION_VIEW intent.
 */
package kr.co.dralero.valrazo.presentation.custom

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import logging.AppLogger

/**
 * The app's chrome client: a page's alert() and confirm() show the app's dialog, and a window
 * that the page opens (target=_blank, window.open) opens its address in the browser.
 */
open class CustomWebChromeClient private constructor(
    private val activity: () -> Activity?,
) : WebChromeClient() {

    constructor(activity: Activity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.activity })

    constructor(activity: WeakReference<out Activity?>) : this({ activity.get() })

    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        // A missing or finishing activity cannot show a dialog, so false hands the alert back to
        // WebView's own handling.
        val host = activity()?.takeUnless { it.isFinishing } ?: return false
        AlertDialogBuilder(host)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _, _ -> result.confirm() }
            .create()
            .apply { setOnCancelListener { result.cancel() } }
            .show()
        return true
    }

    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        // The same activity check as the alert, and with the same fallback.
        val host = activity()?.takeUnless { it.isFinishing } ?: return false
        AlertDialogBuilder(host)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _, _ -> result.confirm() }
            .setNegativeButton(android.R.string.cancel) { _, _, _ -> result.cancel() }
            .create()
            .apply { setOnCancelListener { result.cancel() } }
            .show()
        return true
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Without a transport there is nowhere to hand a new WebView, so no window is opened.
        val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
        val window = WebView(view.context)
        window.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The window loads nothing itself: its first URL is sent out of the app and the
                // view is destroyed.
                openOutside(view, request.url)
                view.destroy()
                return true
            }
        }
        transport.webView = window
        // Delivers the new WebView to the opener, so transport.webView must be set before this.
        resultMsg.sendToTarget()
        return true
    }

    private fun openOutside(view: WebView, uri: Uri) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start work when view.context is not an Activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AppLogger.warn("no app opens $uri")
        }
    }
}
