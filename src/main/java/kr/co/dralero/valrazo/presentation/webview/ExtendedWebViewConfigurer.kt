/*
 * Adds rendering, cache and cookie settings after the shared defaults: renderer priority and a
 * hardware layer, loading with no cache, and first- and third-party cookies accepted for this web
 * view.
 */
package kr.co.dralero.valrazo.presentation.webview

import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class ExtendedWebViewConfigurer : WebViewConfigurer() {

    override fun applyExtraSettings(webView: WebView) {
        // The renderer priority policy API exists only from Android O, so older devices skip it;
        // passing true lets the priority drop while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val settings = webView.settings
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        manager.setAcceptThirdPartyCookies(webView, true)
    }
}
