package kr.co.dralero.valrazo.presentation.javascriptInterface

import android.webkit.WebView
import zp.ViewIntent

/**
 * The base of the app's page bridges: a bridge call's answer goes, as a [PageCallback], to the
 * screen's [function], which answers the page; the cart's answers go straight to the page's
 * callback (valrazoCallbacks[id].success() or .fail()).
 */
interface JavascriptCartBridge : JsBridgeContext, JsFunctionProvider {

    /**
     * A bridge call's answer: [payload] is the call's own argument as the page sent it,
     * [isSuccess] false when the call could not be carried out, [data] what to answer.
     */
    data class PageCallback(
        val payload: String,
        val isSuccess: Boolean,
        val data: Map<String, String> = emptyMap(),
    ) : ViewIntent

    /** The call could not be read or shown: its payload goes back unanswered. */
    fun dispatchRaw(result: String) {
        function?.invoke(PageCallback(result, isSuccess = false))
    }

    /** The call was carried out, with nothing to answer. */
    fun dispatchResult(result: String) {
        function?.invoke(PageCallback(result, isSuccess = true))
    }

    /**
     * The page asks to put a goods in the cart: its call's JSON (the fields of [event.CartEvent.AddToCart], `result`
     * the page's callback id) goes to the screen, whose answer goes to that callback; a call that can't be read is
     * answered as failed.
     */
    @android.webkit.JavascriptInterface
    fun addToCart(result: String) {
        val event = runCatching { com.google.gson.Gson().fromJson(result, event.CartEvent.AddToCart::class.java) }.getOrNull()
        if (event == null) dispatchRaw(result) else function?.invoke(event)
    }

    /** The call was carried out; [data] is the answer. */
    fun dispatchSuccess(result: String, data: Map<String, String>) {
        function?.invoke(PageCallback(result, isSuccess = true, data = data))
    }

    companion object {
        fun notifyAddCartSuccess(webView: WebView, callbackId: String) {
            webView.evaluateJavascript("javascript:valrazoCallbacks['$callbackId'].success()", null)
        }

        fun notifyAddCartFailure(webView: WebView, callbackId: String) {
            webView.evaluateJavascript("javascript:valrazoCallbacks['$callbackId'].fail()", null)
        }
    }
}
