/*
 * Turns CURATORS_HOME links into a curator page intent by reading a curator id and tab index,
 * formatting them into a URL template and passing that to the injected factory. The template must
 * be set before the first resolveUriIntent call.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntentFactory
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class CuratorsHomePolicy : DeepLinkPolicy {

    lateinit var createCuratorIntent: IntentFactory

    /**
     * Used as a String.format pattern with the curator id and then the tab index as arguments, so
     * its placeholders must accept two integers in that order.
     */
    lateinit var curatorsHomeUrl: String

    override val host: DeepLinkHost
        get() = DeepLinkHost.CURATORS_HOME

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // A missing "curator_id" or "tab_index" falls back to 0 rather than aborting, so the
        // factory always receives an id.
        val id = uri.getIntQueryParameter("curator_id", 0)
        val tabIndex = uri.getIntQueryParameter("tab_index", 0)

        return createCuratorIntent.createIntent(
            context,
            formatUrl(curatorsHomeUrl, id, tabIndex),
            "curators_home",
            "curators_share_icon",
            id
        )
    }

    /**
     * For example, a pattern "…/%d?tab=%d" with id 7 and tabIndex 2 gives "…/7?tab=2"; a pattern
     * whose placeholders don't fit Int arguments makes String.format throw.
     */
    fun formatUrl(url: String, id: Int, tabIndex: Int): String {
        return String.format(url, id, tabIndex)
    }

    companion object
}
