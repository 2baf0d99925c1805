/*
 * Sends MY_NEWS links to the my-news screen without reading anything from the URI. Through
 * createIntents it offers a one-element list holding the main screen opened on the MY tab.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.MainTabIntentFactory
import app.navigation.ContextIntentFactoryD
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class MyNewsDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.MY_NEWS

    @Inject
    lateinit var createMyNewsIntent: ContextIntentFactoryD

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // Because uri and channel are ignored, every link with this host yields the same intent.
        return createMyNewsIntent.create(context)
    }

    override fun createIntents(context: Context): List<Intent> {
        return listOf(
            mainIntent.create(context, MainTab.MY)
        )
    }
}
