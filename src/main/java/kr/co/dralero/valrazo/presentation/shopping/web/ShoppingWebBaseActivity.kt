/*
 * Shows a shop page in a web fragment, with a toolbar and a Compose overlay, and turns relative
 * shop paths into full URLs under a domain the subclass supplies. onCreate inflates the layout and
 * sets up the optional bottom fade. It then creates the fragment and commits it at once. Every
 * later call (loadPath, evaluateJavascript, the listeners, canGoBack, webView) goes through that
 * fragment. Titles the page reports come back through titleListener and become the toolbar title.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.databinding.ActivityShoppingWebBinding
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.dralero.valrazo.presentation.webview.ExtendedWebViewConfigurer
import logging.AppLogger

/**
 * Subclasses must set commerceWebViewDomain before loadPath, which also needs onCreate to
 * have run so valrazoWebFragment exists.
 */
open class ShoppingWebBaseActivity : ComponentManagedActivity() {

    /**
     * Joined straight onto each path by buildUri with no separator added, so a domain "D" and path
     * "/order/a" give "D/order/a".
     */
    lateinit var commerceWebViewDomain: String
    lateinit var commerceBinder: ApplicationUtil
    /**
     * Read when the overlay composes. It is a plain property, not Compose state, so a change does
     * not by itself redraw the overlay.
     */
    open val isAlertVisible = false
    /**
     * Last path that loadPath accepted; a path rejected for having a scheme leaves it unchanged.
     */
    private var loadedPath: String? = null

    /**
     * Where the page's bridge calls go (the web fragment's view intents): handed to the fragment once, in onCreate;
     * a subclass overrides it.
     */
    open val queryProvider: ((zp.ViewIntent) -> Unit)? = null

    /**
     * A new instance is assigned in each onCreate, including after recreation.
     */
    lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * Inflated on first access; alertComposeView and toolbarWrapper also read through this
     * binding.
     */
    val binding by lazy { ActivityShoppingWebBinding.inflate(layoutInflater) }

    /**
     * Every message from the fragment replaces the toolbar title.
     */
    private val titleListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(message: String) {
            toolbarWrapper.setTitle(message)
        }
    }

    private fun setupWebFragment() {
        // Built with an empty url, so no page loads until a screen calls loadPath.
        valrazoWebFragment =
            ValrazoWebFragment.newInstance(
                true,
                url = "",
                isLinkToExternal = false,
                webViewSettingPolicy = ExtendedWebViewConfigurer(),
                messageListener = titleListener,
                dispatchViewIntent = queryProvider
            )

        // replace swaps out any fragment restored on recreation for the new one. Committed now, so
        // that the screens can set the page's listeners in their onCreate; allowing state loss
        // avoids the exception when state is already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_shopping_web_container, valrazoWebFragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * The query goes in exactly as given, since Uri.parse does no encoding: url "/order/x" with
     * query "id=3" gives "<domain>/order/x?id=3", and a null or empty query adds no "?".
     */
    fun buildUri(url: String, queryString: String?): Uri {
        val uriString = commerceWebViewDomain + url
        return Uri.parse(
            if (queryString.isNullOrEmpty()) uriString else "$uriString?$queryString"
        )
    }

    fun evaluateJavascript(
        javascript: String,
        resultCallback: ValueCallback<String>?
    ) {
        // The callback may be null when the script's result is not needed.
        valrazoWebFragment.evaluateJavascript(javascript, resultCallback)
    }

    val alertComposeView: ComposeView
        get() = binding.alertComposeView

    val toolbarWrapper: CustomToolbarWrapper
        get() = binding.toolbarWrapper

    /**
     * Reading these before onCreate throws, because valrazoWebFragment is lateinit.
     */
    val webView: WebView?
        get() = valrazoWebFragment.requireWebView()

    val canGoBack: Boolean
        get() = valrazoWebFragment.canGoBack()

    /**
     * Full URLs are refused: only a path relative to commerceWebViewDomain is loaded.
     */
    fun loadPath(path: String, query: String? = null) {
        AppLogger.info("Shopping load url. activity=${javaClass.simpleName} path=\"$path\" query=\"$query\"")
        // A relative path such as "/order/x" parses with a null scheme and passes. One that starts
        // with "https:" has a scheme, so it is logged as an error and never loaded.
        if (!Uri.parse(path).scheme.isNullOrEmpty()) {
            AppLogger.error(Exception("Shopping Load should not have a scheme. { path=$path }"))
            return
        }
        loadedPath = path
        valrazoWebFragment.loadUrl(buildUri(path, query).toString())
    }

    /** Sends the screen's view now, with [params]. */
    fun logScreen(params: Bundle) {
        AnalyticsLogger.sendScreenLog(this, getScreenName(), params)
    }

    fun setOverrideUrlLoadingListener(overrideUrlLoadingListener: ValraZoWebView.UrlLoadingListener) {
        valrazoWebFragment.setUrlLoadingListener(overrideUrlLoadingListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        // The overlay is a separate ComposeView drawn by this activity; it does not depend on the
        // fragment.
        binding.overlayComposeView.setContent {
            if (isAlertVisible) {
                // Gradient strip along the bottom edge
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }

        // Runs after setContentView, because the commit needs fl_shopping_web_container to be in
        // the layout.
        setupWebFragment()
    }

    override fun getToolbar(): Toolbar = toolbarWrapper.toolbar
}
