package recommendation

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The products that the inventory [source] recommends (GET recommendations/{inventory_code}), with
 * the section's header from the answer's meta. [num] is the inventory's experiment setting (Remote
 * Config's); the product ids listed in [dropout] (comma-separated) are left out. [itemId] is the
 * product that the recommendation is for (none: null).
 */
class GetRecommendationsUseCase(private val apiService: ApiService) {

    operator fun invoke(source: String, dropout: String?, num: String?, itemId: Int? = null): Flow<Recommendations> = flow {
        val answer = apiService.getRecommendations(source, itemId, "product", num)
        val left = dropout?.split(',')?.map { it.trim() }.orEmpty()
        val items = answer.first.orEmpty().map { it.product }.filter { it.productId.toString() !in left }
        val meta = answer.second
        // The product that the recommendation is for, when there is one.
        val reason = meta.item.value?.let { name ->
            val item = meta.item
            Recommendations.Reason(
                listOf(Recommendations.ReasonItem(item.thumbnail.orEmpty(), item.brand.orEmpty(), name, item.productId, item.ingredients.orEmpty())),
                item.sortStandard.orEmpty(),
                item.userAction.orEmpty(),
            )
        }
        val info = Recommendations.Info(
            Recommendations.Header(meta.title.orEmpty(), null),
            meta.subTitle,
            (meta.pageInfo?.totalCount ?: 0) > answer.first.orEmpty().size,
            null,
            reason,
        )
        emit(Recommendations(meta.requestId.orEmpty(), info, items.map { vm.Recommendation.of(it) }))
    }
}
