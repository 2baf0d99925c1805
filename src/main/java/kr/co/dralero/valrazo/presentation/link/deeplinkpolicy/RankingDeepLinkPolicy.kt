/*
 * Opens the ranking screen from the rank main deep link, passing two integer query parameters to
 * the injected factory: ranking_id, and preview_ranking_id as the tab id.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.SortIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class RankingDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createRankingIntent: SortIntentFactory

    override val host = DeepLinkHost.VALRAZO_RANK_MAIN

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        // Any missing parameter is given 0 as its fallback, so a bare link yields create(context,
        // 0, 0).
        return createRankingIntent.create(
            context,
            uri.getIntQueryParameter(PARAM_RANKING_ID, 0),
            uri.getIntQueryParameter(PARAM_TAB_ID, 0)
        )
    }

    companion object {
        private const val PARAM_RANKING_ID = "ranking_id"
        private const val PARAM_TAB_ID = "preview_ranking_id"
    }
}
