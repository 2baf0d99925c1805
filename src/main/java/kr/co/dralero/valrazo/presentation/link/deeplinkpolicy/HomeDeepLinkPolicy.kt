/*
 * Turns the home deep link into a main-screen intent opened on MainTab.HOME, optionally carrying a
 * scroll target. resolveUriIntent builds the base intent through createHomeIntent and then adds
 * the extra; the channel is not used.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.main.model.MainTab

/**
 * 홈으로 이동하는 딥링크
 */
class HomeDeepLinkPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.HOME
    @Inject
    lateinit var mainIntent : MainTabIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: LinkChannel): Intent? {
        val intent = createHomeIntent(context)
        // An absent scrollTo adds no extra; a present one, e.g. scrollTo=reviews, is copied
        // verbatim as the String extra "scrollPosition".
        uri.getQueryParameter("scrollTo")?.let { scrollPositionValue ->
            intent.putExtra("scrollPosition", scrollPositionValue)
        }
        return intent
    }

    /**
     * clearTask defaults to false, which resolveUriIntent relies on, and is forwarded unchanged to
     * the factory.
     */
    fun createHomeIntent(
        context: Context,
        clearTask: Boolean = false
    ): Intent {
        return mainIntent.create(
            context, MainTab.HOME, clearTask
        )
    }

}
