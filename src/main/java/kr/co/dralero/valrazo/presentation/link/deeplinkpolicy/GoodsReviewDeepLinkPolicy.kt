/*
 * Resolves a goods-review link into a review-writing intent from two query values: the product id,
 * read through the injected converter, and an optional order id. Both injected fields must be set
 * before resolveUriIntent runs.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import app.navigation.OptionalIntentFactory

class GoodsReviewDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createReviewWriteIntent: OptionalIntentFactory

    @Inject
    lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter

    override val host = DeepLinkHost.GOODS_REVIEW

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        val skuId = deepLinkProductIdConverter.extractId(uri, "id")
        // Stays null when "order_id" is absent, so a link without it still builds an intent, just
        // with no order.
        val orderId = uri.getIntQueryParameterOrNull("order_id")

        // The third argument is always null, so only skuId and orderId come from the link.
        return createReviewWriteIntent.build(
            context,
            skuId,
            null,
            orderId
        )
    }
}
