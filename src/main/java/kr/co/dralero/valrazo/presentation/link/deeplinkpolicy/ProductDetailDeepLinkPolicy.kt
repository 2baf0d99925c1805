/*
 * Opens a product detail screen by name, taking the name from the last path segment of the deep
 * link.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.GoodsIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ProductDetailDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory
    override val host: DeepLinkHost = DeepLinkHost.PRODUCTS
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // lastPathSegment is null when the URI has no path segments; the let is then skipped and
        // null is returned. For example, a link ending in /abc passes "abc".
        val productName = uri.lastPathSegment
        return productName?.let { createProductDetailIntent.createByName(context, it, null, null, false) }
    }
}
