/*
 * Opens the product-review screen for a product number that an injected converter derives from the
 * uri.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ProductListIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ProductReviewDeepLinkPolicy(
    override val host: DeepLinkHost = DeepLinkHost.PRODUCT_REVIEW
) : DeepLinkPolicy {

    @Inject
    lateinit var deepLinkProductIdConverter: DeepLinkProductIdConverter

    @Inject
    lateinit var createProductReviewIntent: ProductListIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // A null from getIntId becomes 0 rather than aborting, so this policy always returns an
        // intent. The null and false arguments are the same for every link.
        return createProductReviewIntent.create(
            context,
            deepLinkProductIdConverter.getIntId(uri) ?: 0,
            null,
            false
        )
    }
}
