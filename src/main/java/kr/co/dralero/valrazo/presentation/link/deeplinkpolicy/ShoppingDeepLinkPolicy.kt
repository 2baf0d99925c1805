/*
 * Opens the shopping screen from its deep link host, forwarding the raw category and order query
 * parameters to the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ReportIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class ShoppingDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createShoppingIntent: ReportIntentFactory

    override val host = DeepLinkHost.SHOPPING

    /**
     * Both values stay as strings and are null when absent, since no default or validation is
     * applied here.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent = createShoppingIntent.create(
        context,
        uri.getQueryParameter("category"),
        uri.getQueryParameter("order"),
    )
}
