/*
 * Implements the configurer hook with no settings beyond the shared defaults.
 */
package kr.co.dralero.valrazo.presentation.webview

import android.webkit.WebView

class DefaultWebViewConfigurer : WebViewConfigurer() {

    override fun applyExtraSettings(webView: WebView) {}
}
