/*
 * Maps the community-write host to a post-writing screen and also supplies a fixed two-intent list
 * through createIntents. resolveUriIntent ignores the URI and the channel, so every link with this
 * host opens the same screen. The three injected factories are lateinit and must be set before
 * either method runs.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import app.navigation.ContextIntentFactoryM
import app.navigation.FilteredIntentFactory
import app.navigation.MainTabIntentFactory

class CommunityWriteDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createVotesDetailIntent: FilteredIntentFactory

    @Inject
    lateinit var createFreeWritePostIntent: ContextIntentFactoryM

    override val host = DeepLinkHost.COMMUNITY_WRITE

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: LinkChannel
    ): Intent {
        return createFreeWritePostIntent.create(context)
    }

    /**
     * Builds the list in a fixed order, home tab first and then the factory called with only
     * constant arguments, so no value from a link reaches it.
     */
    override fun createIntents(context: Context): List<Intent> {
        return listOf(
            mainIntent.create(context, MainTab.HOME),
            createVotesDetailIntent.create(context, false, 0, 0, null, null, null, false)
        )
    }
}
