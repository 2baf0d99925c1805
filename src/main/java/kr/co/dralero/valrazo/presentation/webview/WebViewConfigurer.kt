/*
 * Holds the web view setup shared by every configurer and leaves one hook for variant settings.
 * configure sets focus, a long-click listener, both clients and the basic settings, and only then
 * calls applyExtraSettings, so a subclass's values override the basic ones.
 */
package kr.co.dralero.valrazo.presentation.webview

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.co.dralero.valrazo.presentation.custom.CustomWebChromeClient

abstract class WebViewConfigurer {
    fun configure(
        webView: WebView,
        customWebChromeClient: CustomWebChromeClient,
        customWebViewClient: WebViewClient,
    ) {
        webView.run {
            isFocusable = true
            isFocusableInTouchMode = true

            // Returning true consumes every long press, so the web view's own long-press handling
            // never runs.
            setOnLongClickListener { true }

            setWebChromeClient(customWebChromeClient)
            setWebViewClient(customWebViewClient)

            settings.apply {
                configureWebViewBasic()
            }
        }
        applyExtraSettings(webView)
    }

    private fun WebSettings.configureWebViewBasic() {
        setSupportMultipleWindows(true)
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        // Appends a marker to the existing user agent; calling configure again on the same web
        // view appends it again.
        userAgentString += " valrazo"
        loadWithOverviewMode = true
        domStorageEnabled = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Keeps text at 100 percent whatever zoom the system would apply.
        textZoom = 100
    }

    abstract fun applyExtraSettings(webView: WebView)

    companion object
}
