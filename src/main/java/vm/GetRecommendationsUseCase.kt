package vm

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What the placement [placementCode] recommends (GET recommendations/{inventory_code}) as a home
 * section shows it: [itemType] the kind of items (goods or products), [recommendId] the placement's
 * experiment setting (Remote Config's), [platform] the item recommended for (none: null).
 */
class GetRecommendationsUseCase(private val apiService: ApiService) {

    data class RecommendationSet(val requestId: String, val detail: Detail, val items: List<Recommendation>)

    data class Detail(val header: Header, val subTitle: String?, val hasMore: Boolean, val reason: Reason?)

    data class Header(val title: String, val highlightKeywords: Map<*, *>?)

    data class Reason(val thumbnails: List<Thumbnail>, val sortStandard: String?, val userAction: String?)

    data class Thumbnail(val url: String, val name: String, val brand: String)

    operator fun invoke(placementCode: String, platform: Int?, itemType: String, recommendId: String?): Flow<RecommendationSet> = flow {
        val answer = apiService.getRecommendations(placementCode, platform, itemType, recommendId)
        val items = answer.first.orEmpty().map { Recommendation.of(it.product) }
        val meta = answer.second
        val reason = meta.item.value?.let { Reason(listOf(Thumbnail("", it, "")), null, null) }
        val detail = Detail(Header(meta.title.orEmpty(), null), meta.subTitle, (meta.pageInfo?.totalCount ?: 0) > items.size, reason)
        emit(RecommendationSet(meta.requestId.orEmpty(), detail, items))
    }
}
