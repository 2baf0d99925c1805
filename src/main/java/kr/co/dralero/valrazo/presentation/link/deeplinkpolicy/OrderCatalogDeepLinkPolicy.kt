/*
 * Resolves every order-catalog deep link to the same order catalog intent. The URI and channel are
 * never read, and the non-null return type means this host never resolves to null.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateOrderCatalogIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class OrderCatalogDeepLinkPolicy : DeepLinkPolicy {

    @Inject
    lateinit var createOrderCatalogIntent: CreateOrderCatalogIntent

    override val host: DeepLinkHost = DeepLinkHost.ORDER_CATALOG

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent {
        return createOrderCatalogIntent.create(context)
    }
}
