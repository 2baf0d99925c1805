/*
 * Opens a simple web activity for the url carried in the link, with the title and screen name
 * taken from the query and filled in when absent. The channel is ignored.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.LaunchIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class WebViewDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.WEB_VIEW

    @Inject
    lateinit var createValraZoSimpleWebActivityIntent: LaunchIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // A missing url or title becomes an empty string, and a missing screen_name becomes
        // simple_webview. The null argument and LaunchMode.PAGE are the same for every link.
        return createValraZoSimpleWebActivityIntent.create(
            context,
            uri.getQueryParameter("url") ?: "",
            uri.getQueryParameter("title") ?: "",
            uri.getQueryParameter("screen_name") ?: "simple_webview", null, LaunchIntentFactory.LaunchMode.PAGE
        )
    }
}
