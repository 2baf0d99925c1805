/*
 * Creates a WebView that fills its parent and loads the given url. The layout params, client and
 * JavaScript settings are applied before the page starts loading.
 */
package kr.co.valrazo.designsystem.simulator

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewFactory(private val url: String) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = createWebView(context)

    private fun createWebView(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // loadUrl runs last, so the first page load already has JavaScript enabled.
            loadUrl(url)
        }
    }
}
