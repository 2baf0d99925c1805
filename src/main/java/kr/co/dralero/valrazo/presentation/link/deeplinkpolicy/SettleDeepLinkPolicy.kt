/*
 * Opens the settle screen through a web-intent factory, forwarding the link's cartIndexList
 * parameter as a single query-style string.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.WebIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class SettleDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.SETTLE

    @Inject
    lateinit var settleIntent: WebIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        val cartIndexList = uri.getQueryParameter("cartIndexList")
        // If cartIndexList is absent, string interpolation writes the literal text
        // cartIndexList=null. The value is neither encoded nor checked.
        return settleIntent.create(context, "cartIndexList=$cartIndexList")
    }
}
