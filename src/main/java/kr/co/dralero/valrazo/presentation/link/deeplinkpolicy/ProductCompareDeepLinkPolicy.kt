/*
 * Hands the whole product-compare link to the injected factory's createForUri, so any parsing of
 * its query happens there rather than here. The channel is unused.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.ShareIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ProductCompareDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.PRODUCT_COMPARE

    @Inject
    lateinit var createProductCompareIntent: ShareIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // The uri is passed on unchanged, and this policy adds no defaults or checks of its own.
        return createProductCompareIntent.createForUri(context, uri)
    }
}
