/*
 * Turns a brand search product deep link into a screen intent by reading the brand id and name
 * from the query and passing both to an injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntStringIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class BrandSearchProductPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.BRAND_SEARCH_PRODUCT

    @Inject
    lateinit var createBrandSearchProductIntent: IntStringIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent {
        // -1 is the fallback for brand_id and an empty string for brand_name, so the factory is
        // reached even when both are missing.
        val brandId = uri.getIntQueryParameter("brand_id", -1)
        val brandName = uri.getQueryParameter("brand_name") ?: ""
        return createBrandSearchProductIntent.create(context, brandId, brandName)
    }
}
