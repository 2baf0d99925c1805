/*
 * Maps the CATEGORY deep-link host to an intent for the main screen's category tab. It ignores the
 * link's URI and channel entirely.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.MainTabIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class CategoryDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.CATEGORY

    /**
     * This field is injected. It must be set before resolveUriIntent runs, or reading the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        return mainIntent.create(context, MainTab.CATEGORY)
    }
}
