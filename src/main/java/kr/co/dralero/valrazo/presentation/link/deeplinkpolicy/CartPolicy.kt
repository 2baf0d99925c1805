/*
 * Resolves CART links to an intent from the injected factory, using only the context.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ContextIntentFactoryL
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class CartPolicy : DeepLinkPolicy {

    lateinit var createCartIntent: ContextIntentFactoryL

    override val host: DeepLinkHost get() {
        return DeepLinkHost.CART
    }

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // Query parameters and channel are ignored, and the result is whatever the factory returns
        // for the context.
        return createCartIntent.create(context)
    }
}
