/*
 * Builds a deal event preview intent straight from the link's id and component_code query
 * parameters. It overrides resolveIntent rather than resolveUriIntent, and ignores both the
 * channel and originActivity it receives.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.ProductIntentFactory
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class DealEventPreviewDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.DEAL_EVENT_PREVIEW

    @Inject
    lateinit var createDealEventIntent: ProductIntentFactory

    override fun resolveIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
        originActivity: String?
    ): Intent? {
        // The id uses 0 as its fallback, and component_code may be null. The trailing true, null,
        // null are the same for every link.
        return createDealEventIntent.create(
            context,
            uri.getIntQueryParameter("id", 0),
            uri.getQueryParameter("component_code"),
            true, null, null
        )
    }
}
