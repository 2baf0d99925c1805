/*
 * Maps every pick items deep link to the same screen intent; no query parameter or channel value
 * is read, so the factory receives only the context.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.BasicIntentFactoryB
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class PickItemsPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.PICK_ITEMS

    @Inject
    lateinit var createMyItemPickIntent: BasicIntentFactoryB

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent {
        return createMyItemPickIntent.create(context)
    }
}
