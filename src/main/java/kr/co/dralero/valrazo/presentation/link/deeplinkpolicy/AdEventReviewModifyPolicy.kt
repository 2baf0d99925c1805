/*
 * Turns a deep link into the intent for the review-write screen for an existing review. It reads a
 * review id and a product id from the link and passes both to the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import app.navigation.MultiStringIntentFactory

class AdEventReviewModifyPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.VALRAZO_AD_EVENT_REVIEW_MODIFY

    /**
     * Both factories are lateinit, so they must be assigned before resolveUriIntent runs, or the
     * first access throws UninitializedPropertyAccessException.
     */
    lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter
    lateinit var createGgomReviewWriteIntent: MultiStringIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        val myReviewId = uri.getIntQueryParameter("review_id", 0)
        // The query key is passed in, so the converter reads the product id from the
        // "encrypted_product_id" parameter.
        val productId = deepLinkProductIdConverter.convertProductId(uri, "encrypted_product_id")

        // The trailing arguments are fixed, so only productId and myReviewId change with the link.
        return createGgomReviewWriteIntent.create(context, productId, myReviewId, null, null, null, 0, null)
    }
}
