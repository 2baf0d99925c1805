/*
 * Chooses a ranking detail screen from the rank link's query parameters. All values are read up
 * front with sentinel defaults. A when then picks the first matching filter in a fixed priority,
 * and that filter's rankingId and previewRankingId go to the ranking factory. When no branch
 * applies, ranking 1 is opened.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import app.navigation.RankingDetailIntentFactory as ComposeRankingDetailIntentFactory
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.data.user.UserTroubleMapper
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import ranking.RankingFilter

class ValrazoRankDeepLinkPolicy : DeepLinkPolicy {
    override val host: DeepLinkHost = DeepLinkHost.VALRAZO_RANK

    @Inject
    lateinit var createComposeRankingDetailIntent: ComposeRankingDetailIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // The value -1 for age, trouble and ranking_id, and 0 for brand, marks a parameter as
        // absent in the checks below. previewRankingId defaults to 1 and is used only by the
        // ByRanking branch.
        val age: Int = uri.getIntQueryParameter("age", -1)
        val skin: String = uri.getQueryParameter("skin") ?: ""
        val trouble: Int = uri.getIntQueryParameter("trouble", -1)
        val brand: Int = uri.getIntQueryParameter("brand", 0)
        val rankingId: Int = uri.getIntQueryParameter("ranking_id", -1)
        val previewRankingId: Int = uri.getIntQueryParameter("preview_ranking_id", 1)
        val query = uri.query

        // Order decides the result. For ?age=20&skin=dry the age branch wins and skin is ignored.
        // A query holding only unknown keys, such as ?x=1, falls to else.
        return when {
            query.isNullOrEmpty() -> {
                RankingFilter.Unfiltered.Default
            }
            rankingId != -1 -> {
                RankingFilter.ByRanking(rankingId, previewRankingId)
            }
            age != -1 -> {
                RankingFilter.ByAge.create(age)
            }
            skin.isNotEmpty() -> {
                RankingFilter.ByKeyword.create(skin)
            }
            trouble != -1 -> {
                RankingFilter.ByKeyword.create(UserTroubleMapper.toKeyword(trouble))
            }
            brand != 0 -> {
                RankingFilter.ByBrand
            }
            else -> {
                null
            }
        }?.let {
            return createComposeRankingDetailIntent.create(
                context,
                it.rankingId,
                it.previewRankingId
            )
        } ?: createComposeRankingDetailIntent.create(context, 1)
    }
}
