/*
 * Handles the request authentication host through the resolveIntent entry point, which is the one
 * that carries a purchase purpose.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.KeywordIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class RequestAuthenticationDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var internalRequestIntent: KeywordIntentFactory

    override val host = DeepLinkHost.REQUEST_AUTHENTICATION

    override fun resolveIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
        purchasePurpose: String?,
    ): Intent {
        // The whole link string, rather than a parsed part, goes to the factory along with
        // purchasePurpose, which may be null; the channel is unused.
        return internalRequestIntent.create(
            context,
            uri.toString(),
            purchasePurpose
        )
    }
}
