/*
 * Function object that loads the same fixed url into whichever WebView it is given on each call.
 */
package kr.co.valrazo.designsystem.simulator

import android.webkit.WebView

class LoadUrlAction(private val url: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        loadUrlIntoWebView(webView)
    }

    private fun loadUrlIntoWebView(webView: WebView) {
        webView.loadUrl(url)
    }
}
