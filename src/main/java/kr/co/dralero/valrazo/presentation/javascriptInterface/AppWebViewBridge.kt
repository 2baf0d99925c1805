package kr.co.dralero.valrazo.presentation.javascriptInterface

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import zp.ViewIntent

/**
 * The app's page bridge, which a web screen registers on its web view under [NAME]: the page's
 * calls ([WebViewBridge]) show their dialogs and toasts in [activity] on [scope], and hand what the
 * screen is to do to [dispatch].
 */
class AppWebViewBridge(
    private val activity: WeakReference<Activity>,
    private val scope: CoroutineScope,
    private val dispatch: (ViewIntent) -> Unit,
) : WebViewBridge {

    override fun getWeakReference(): WeakReference<Activity> = activity

    override fun getScope(): CoroutineScope = scope

    override fun getContext(): Context =
        activity.get() ?: throw IllegalStateException("the web screen is gone")

    override fun getFunction(): Function1<Any?, Unit> = { (it as? ViewIntent)?.let(dispatch) }

    companion object {
        /** The name under which pages call the bridge. */
        const val NAME = "valrazoInterface"
    }
}
