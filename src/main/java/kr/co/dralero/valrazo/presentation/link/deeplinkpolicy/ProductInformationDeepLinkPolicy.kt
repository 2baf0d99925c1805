/*
 * Opens product detail from a product information deep link. The converter extracts a goods id
 * from the id parameter, and the factory builds the detail screen by that name, together with the
 * link's tab parameter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.GoodsIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class ProductInformationDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter

    override val host = DeepLinkHost.PRODUCT_INFORMATION

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent? {
        // No intent when the link carries no usable product id
        val goodsId = deepLinkProductIdConverter.convert(uri, "id")?.ifBlank { null } ?: return null

        // The null third argument and the false fifth argument are fixed for every link, and a
        // missing tab parameter passes null through.
        return createProductDetailIntent.createByName(
            context,
            goodsId,
            null,
            uri.getQueryParameter("tab"),
            false,
        )
    }
}
