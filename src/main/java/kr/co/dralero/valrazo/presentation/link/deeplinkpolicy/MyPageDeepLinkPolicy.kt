/*
 * Sends the my-page deep link host to the main screen with the MY tab selected.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

internal class MyPageDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override val host = DeepLinkHost.MY_PAGE

    /**
     * The uri and channel are ignored, so every link with this host opens the same tab whatever
     * its query parameters.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent = mainIntent.create(context, MainTab.MY)
}
