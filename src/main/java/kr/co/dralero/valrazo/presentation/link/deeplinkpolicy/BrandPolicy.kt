/*
 * Maps a brand deep link to the brand screen by reading the numeric "id" query parameter and
 * passing it to the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import app.navigation.IntIntentFactoryC

class BrandPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.BRAND

    lateinit var createBrandIntent: IntIntentFactoryC

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        // 0 is the default passed for this parameter, so the factory must cope with a brand id of
        // 0 when the link carries no usable id.
        val brandId = uri.getIntQueryParameter("id", 0)

        return createBrandIntent.create(context, brandId)
    }
}
