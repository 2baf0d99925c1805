/*
 * Chooses between a request-history screen and a product detail screen. A link with no usable
 * product name opens history; otherwise the detail screen is opened by that name. Three injected
 * lateinit fields back the two branches and the name lookup.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import app.navigation.AlarmIntentFactory
import app.navigation.GoodsIntentFactory

class ProductRequestDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createProductRequestHistoryIntent: AlarmIntentFactory

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter

    override val host = DeepLinkHost.PRODUCT_REQUEST

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent? {
        val query = uri.query
        // uri.query is null when the link has no query part, and checking it first returns history
        // without calling the converter.
        if (query.isNullOrEmpty()) {
            return createProductRequestHistoryIntent.create(context)
        }
        val skuName = deepLinkProductIdConverter.extractId(uri, "id")
        // A query that is present but gives a null or empty name from the converter also falls
        // back to history, so only a non-empty name reaches createByName.
        return if (skuName.isNullOrEmpty()) {
            createProductRequestHistoryIntent.create(context)
        } else {
            createProductDetailIntent.createByName(context, skuName, null, null, false)
        }
    }
}
