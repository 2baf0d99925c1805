package kr.co.dralero.valrazo.presentation.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.api.ApiClient
import java.lang.ref.WeakReference
import kr.co.dralero.valrazo.presentation.custom.CustomWebChromeClient
import kr.co.dralero.valrazo.presentation.log.LogManager
import kr.co.dralero.valrazo.presentation.webview.WebViewConfigurer
import webevent.WebViewEvent
import logging.AppLogger

/**
 * The app's web view. Every link the page opens is decided here: the screen's [UrlLoadingListener]
 * is asked first; links for the app itself (its own schemes) and for other apps (tel:, intent:,
 * market:, ...) leave the page; web links to other sites open in the browser when
 * [isLinkToExternal] is set; the rest load in place.
 */
class ValraZoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollWebView(context, attrs) {

    /** A screen's say in the web view's links. */
    interface UrlLoadingListener {
        /** Asked first for every link; true when the screen has handled it. */
        fun shouldOverrideUrl(url: String): Boolean

        /** A page has finished loading. */
        fun onPageLoaded(url: String)

        /** Asked for a web link before it loads in place; true when the screen opens it natively. */
        fun handleUrl(url: String): Boolean
    }

    /** Web links to hosts other than the page's own open in the browser. */
    var isLinkToExternal: Boolean = true

    /** App links are handed to [onAppLink] instead of being opened at once. */
    var sendDeepLinkEvent: Boolean = true

    /** A page asking to close the screen is handed on instead of finishing it. */
    var sendCloseButtonEvent: Boolean = true

    /** Loaded URLs without a session id carry this run's session id as temp_session_id. */
    var appendQueryParamTempSessionIdWhenSessionIdEmpty: Boolean = false

    /** Receives app links when [sendDeepLinkEvent] is set. */
    var onAppLink: ((Uri) -> Unit)? = null

    /** The screen that shows the page, as its logs name it. */
    var logScreenName: String? = null
        private set

    fun setScreenName(name: String?) {
        logScreenName = name
    }

    private var urlLoadingListener: UrlLoadingListener? = null
    private var progressChangeListener: ((Int) -> Unit)? = null

    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    init {
        webViewClient = LinkClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressChangeListener?.invoke(newProgress)
            }
        }
    }

    /**
     * The web view's own client: its link decisions and load progress. A screen's client extends
     * it, so that a configurer that installs that client keeps both.
     */
    open class LinkClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            request.isForMainFrame && (view as? ValraZoWebView)?.handleUrlLoading(request.url.toString()) == true

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            (view as? ValraZoWebView)?.progressChangeListener?.invoke(0)
        }

        override fun onPageFinished(view: WebView, url: String) {
            val webView = view as? ValraZoWebView ?: return
            webView.progressChangeListener?.invoke(100)
            webView.urlLoadingListener?.onPageLoaded(url)
        }
    }

    /** The app's chrome client (page dialogs, new windows, file choosers) with the load progress. */
    private inner class ChromeClient(activity: WeakReference<out Activity?>) : CustomWebChromeClient(activity) {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressChangeListener?.invoke(newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            val launcher = fileChooserLauncher ?: return false
            fileChooserCallback?.onReceiveValue(null)
            fileChooserCallback = filePathCallback
            launcher.launch(fileChooserParams.createIntent())
            return true
        }
    }

    /**
     * A screen's setup: [configurer]'s settings with the web view's own link handling and
     * progress, file choosers through [registry], and the view destroyed with [lifecycle]. No
     * event of the view's own goes to [onEvent] yet, and commerce pages ([isCommerceDomain])
     * load like the others.
     */
    fun setup(
        registry: ActivityResultRegistry,
        onEvent: (WebViewEvent) -> Unit,
        lifecycle: Lifecycle,
        isCommerceDomain: Boolean,
        configurer: WebViewConfigurer,
        activity: WeakReference<out Activity?>,
    ) {
        configurer.configure(this, ChromeClient(activity), LinkClient())
        val launcher = registry.register("valrazo_web_file_chooser_${System.identityHashCode(this)}", StartActivityForResult()) {
            fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data))
            fileChooserCallback = null
        }
        fileChooserLauncher = launcher
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                launcher.unregister()
                fileChooserLauncher = null
                destroy()
            }
        })
    }

    fun setOverrideUrlLoadingListener(listener: UrlLoadingListener?) {
        urlLoadingListener = listener
    }

    /** Load progress, 0 to 100. */
    fun setOnProgressChangeListener(listener: (Int) -> Unit) {
        progressChangeListener = listener
    }

    override fun loadUrl(url: String) {
        super.loadUrl(withTempSessionId(url))
    }

    /** Decides a link that the page opens; true when the web view must not load it itself. */
    fun handleUrlLoading(url: String): Boolean {
        if (urlLoadingListener?.shouldOverrideUrl(url) == true) return true
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        when {
            scheme in APP_SCHEMES -> {
                val onAppLink = onAppLink
                if (sendDeepLinkEvent && onAppLink != null) onAppLink(uri) else openOutside(uri)
                return true
            }
            scheme != "http" && scheme != "https" -> {
                openOutside(uri)
                return true
            }
        }
        if (urlLoadingListener?.handleUrl(url) == true) return true
        val currentHost = this.url?.let { Uri.parse(it).host }
        if (isLinkToExternal && currentHost != null && !uri.host.equals(currentHost, ignoreCase = true)) {
            openOutside(uri)
            return true
        }
        val withSession = withTempSessionId(url)
        if (withSession != url) {
            super.loadUrl(withSession)
            return true
        }
        return false
    }

    /** [url] with temp_session_id added when that is asked for and it has no session id. */
    fun withTempSessionId(url: String): String {
        if (!appendQueryParamTempSessionIdWhenSessionIdEmpty) return url
        val uri = Uri.parse(url)
        if (uri.isOpaque || !uri.getQueryParameter(SESSION_ID).isNullOrEmpty() || uri.getQueryParameter(TEMP_SESSION_ID) != null) return url
        return uri.buildUpon().appendQueryParameter(TEMP_SESSION_ID, LogManager.get(context).sessionId).build().toString()
    }

    private fun openOutside(uri: Uri) {
        val intent = if (uri.scheme == "intent") {
            runCatching { Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME) }.getOrNull()?.apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Only a page of the app's own server may name a component, and only one of the app's screens.
                val ownPage = this@ValraZoWebView.url?.startsWith(ApiClient.baseUrl) == true
                if (!ownPage || component?.packageName != context.packageName) component = null
                selector = null
            } ?: return
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AppLogger.warn("no app opens $uri")
        }
    }

    private companion object {
        val APP_SCHEMES = setOf("beautyapp", "beautyapp.link", "request")
        const val SESSION_ID = "session_id"
        const val TEMP_SESSION_ID = "temp_session_id"
    }
}
