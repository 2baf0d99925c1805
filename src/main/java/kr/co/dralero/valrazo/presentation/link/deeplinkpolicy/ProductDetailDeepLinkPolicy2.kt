/*
 * Builds a goods-view intent from the no, tab and afcd query parameters, always passing false as
 * the factory's last argument.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.GoodsIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ProductDetailDeepLinkPolicy2(
    override val host: DeepLinkHost = DeepLinkHost.GOODS_VIEW,
) : DeepLinkPolicy {
    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    /**
     * The product number falls back to the default of 0 handed to getIntQueryParameter. The tab
     * and afcd values are passed on raw and are null when absent. For example, ?no=15 yields
     * product 15 with no tab and no code.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent? {
        // The factory's label is the tab to show and its extra the affiliate (ad) code.
        return createProductDetailIntent.createWithOptions(
            context,
            uri.getIntQueryParameter("no", default = 0),
            uri.getQueryParameter("tab"),
            uri.getQueryParameter("afcd"),
            false
        )
    }
}
