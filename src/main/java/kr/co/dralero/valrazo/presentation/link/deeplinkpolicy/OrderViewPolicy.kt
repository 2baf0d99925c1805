/*
 * Forwards a deep link's whole query to the order view screen as one string.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import app.navigation.StringIntentFactoryC

class OrderViewPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.ORDER_VIEW

    lateinit var createOrderViewIntent: StringIntentFactoryC

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        // Unlike the other policies, this takes the full query text, such as "a=1&b=2", rather
        // than one parameter; a link without a query gives an empty string.
        val order = uri.query ?: ""
        return createOrderViewIntent.create(context, order)
    }
}
