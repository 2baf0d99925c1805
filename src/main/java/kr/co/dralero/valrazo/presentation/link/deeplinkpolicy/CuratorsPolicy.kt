/*
 * Opens the curators screen for any curators deep link: the URI and channel are ignored, and the
 * injected curatorsUrl goes to a factory with the fixed string "curators" and two null arguments.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class CuratorsPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.CURATORS

    /**
     * Must be injected before resolveUriIntent runs, since reading an uninitialized lateinit
     * property throws.
     */
    @Inject
    lateinit var curatorsUrl: String

    @Inject
    lateinit var createCuratorIntent: IntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        return createCuratorIntent.createIntent(
            context,
            curatorsUrl,
            "curators",
            null,
            null
        )
    }
}
