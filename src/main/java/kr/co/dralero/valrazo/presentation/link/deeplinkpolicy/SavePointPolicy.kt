/*
 * Handles save point links by overriding resolveIntent, which also receives a stringId, and
 * forwarding the full URI string together with that stringId to an injected keyword intent
 * factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.KeywordIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class SavePointPolicy : DeepLinkPolicy {

    override val host: DeepLinkHost = DeepLinkHost.SAVE_POINT

    @Inject
    lateinit var internalRequestIntent: KeywordIntentFactory

    override fun resolveIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
        stringId: String?
    ): Intent {

        // The whole URI, query included, is passed on unparsed.
        val url = uri.toString()

        return internalRequestIntent.create(context, url, stringId)
    }
}
