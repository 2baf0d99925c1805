/*
 * Resolves community board detail links into an intent for a single board entry, reading the
 * entry's id from the URI. Through createIntents it also supplies a fixed two-intent list: the
 * main screen on the HOME tab, followed by a filtered intent built only from constant arguments.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.FilteredIntentFactory
import navigation.FreeWriteDetailIntentFactory
import app.navigation.MainTabIntentFactory
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class CommunityBoardDetailDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.COMMUNITY_BOARD_DETAIL

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createFreeWriteDetailIntent: FreeWriteDetailIntentFactory

    @Inject
    lateinit var createVotesDetailIntent: FilteredIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // The 0 passed here is the fallback given to getIntQueryParameter. No check follows, so
        // the id, possibly 0, goes straight to the factory.
        val boardId = uri.getIntQueryParameter("board_id", 0)

        return createFreeWriteDetailIntent.create(context, boardId)
    }

    override fun createIntents(context: Context): List<Intent> {
        return listOf(
            mainIntent.create(context, MainTab.HOME),
            createVotesDetailIntent.create(context, false, 0, 0, null, null, null, false)
        )
    }
}
