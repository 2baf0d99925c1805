package kr.co.dralero.valrazo.presentation.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A handle on the web fragment that [ValraZoWebFragmentInCompose] hosts: the composable binds
 * the fragment's scroll, fling, loading and script calls to it, and the screen calls them here.
 * Each call does nothing until the fragment is attached.
 */
class ValrazoWebViewState {

    private var scrollForwarder: ((Int, Int) -> Unit)? = null
    private var sizeForwarder: ((Int, Int) -> Unit)? = null
    private var loadingObserver: (() -> Unit)? = null
    private var callbackForwarder: ((String) -> Unit)? = null

    /** Closes the page: [ValraZoWebFragmentInCompose] sets it to take its fragment away. */
    var onClose: (() -> Unit)? = null

    /** Told when the page has finished loading, and of the page's title (the deal event screen hands them on). */
    var onPageFinished: (() -> Unit)? = null
    var onTitleChanged: ((String) -> Unit)? = null

    fun setScrollForwarder(scrollForwarder: (Int, Int) -> Unit) {
        this.scrollForwarder = scrollForwarder
    }

    fun setSizeForwarder(sizeForwarder: (Int, Int) -> Unit) {
        this.sizeForwarder = sizeForwarder
    }

    fun setEnabler(loadingObserver: () -> Unit) {
        this.loadingObserver = loadingObserver
    }

    fun setCallbackForwarder(callbackForwarder: (String) -> Unit) {
        this.callbackForwarder = callbackForwarder
    }

    /** Scrolls the page to ([x], [y]). */
    fun scrollTo(x: Int, y: Int) {
        scrollForwarder?.invoke(x, y)
    }

    /** Flings the page with these velocities. */
    fun fling(velocityX: Int, velocityY: Int) {
        sizeForwarder?.invoke(velocityX, velocityY)
    }

    /** Shows the fragment's loading. */
    fun showLoading() {
        loadingObserver?.invoke()
    }

    /** Runs [script] in the page. */
    fun evaluateJavascript(script: String) {
        callbackForwarder?.invoke(script)
    }
}

@Composable
fun rememberValrazoWebViewState(): ValrazoWebViewState = remember { ValrazoWebViewState() }
