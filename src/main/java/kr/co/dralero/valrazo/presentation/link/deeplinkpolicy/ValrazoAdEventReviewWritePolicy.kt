/*
 * Opens a review writing screen for an ad event deep link, using an injected converter to obtain
 * the product id from the encrypted_product_id query parameter and an injected factory to build
 * the intent.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.MultiStringIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ValrazoAdEventReviewWritePolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.VALRAZO_AD_EVENT_REVIEW_WRITE

    @Inject
    lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter

    @Inject
    lateinit var createGgomReviewWriteIntent: MultiStringIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        val encryptedProductId = deepLinkProductIdConverter.convert(uri, "encrypted_product_id")
        // Only the converted product id varies per link; the other six arguments are fixed zeros
        // and nulls.
        return createGgomReviewWriteIntent.create(context, encryptedProductId, 0, null, null, null, 0, null)
    }
}
