/*
 * Loads a product's detail, takes its first ranking description, then fetches that ranking's items
 * and publishes a RankingState through detailLiveData. fetchProductDetail ignores a repeated id,
 * clears pending Rx work, and then chains into loadRankingDetails. A failure at either stage, or a
 * missing ranking, resets the state to an empty one through clearDetail. Both stages add their
 * subscriptions to compositeDisposable, so cancelRequests stops whichever stage is still running.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fn.RankingItemMapper
import jq.RankingState
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductDetailUseCase
import kr.co.dralero.valrazo.domain.ranking.GetRankingProductDetailUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import ranking.ProductRanking
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers

class PopularProductsViewModel(
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val getUserIdUseCase: GetUserIdUseCase2,
    private val getRankingProductDetailUseCase: GetRankingProductDetailUseCase,
) : BaseViewModel() {

    /**
     * Holds the last requested product id; clearDetail sets it back to null, so after a reset the
     * next fetch always runs, even for the same id.
     */
    private var categoryId: Int? = null
    private val mutableDetail = MutableLiveData<RankingState>()
    val detailLiveData: LiveData<RankingState> = mutableDetail

    fun clearDetail() {
        this.categoryId = null
        mutableDetail.value = RankingState(
            "",
            emptyList(),
            ProductRanking("", "", 0, 0),
        )
    }

    fun cancelRequests() {
        compositeDisposable.clear()
    }

    fun fetchProductDetail(productId: Int) {
        val current = this.categoryId
        if (current == null || current != productId) {
            this.categoryId = productId
            // Disposing earlier subscriptions first stops a still-running request for another id
            // from later overwriting the new state.
            cancelRequests()
            val single = getProductDetailUseCase.getProductDetailSingle(null, null, productId)
            val disposable = subscribe(
                io.reactivex.Single.fromPublisher(single.toFlowable()).observeOn(AndroidSchedulers.mainThread()),
                { detail ->
                    val ranking = detail.product.rankingDescriptions?.firstOrNull()
                        ?.let { ProductRanking(it.categoryName, it.categoryCode, it.rankingId, it.rank) }
                    // With no ranking description there is nothing to show, so the state is reset
                    // to empty.
                    if (ranking == null) {
                        clearDetail()
                    } else {
                        // The product id as a string is later used to drop the current product
                        // from the ranking items.
                        val name = detail.product.productId.toString()
                        val code = ranking.name
                        loadRankingDetails(name, code, ranking)
                    }
                },
                { clearDetail() },
            )
            disposable.addTo(compositeDisposable)
        }
    }

    fun loadRankingDetails(
        encryptedProductId: String,
        categoryCode: String,
        entity: ProductRanking,
    ) {
        val single = getRankingProductDetailUseCase.getRankingDetail(entity.productId, 1, 7, null)
        val disposable = subscribe(single, { rankingDetailEntity ->
            val items = rankingDetailEntity.items
            val items2 = if (items.isEmpty()) {
                emptyList()
            } else {
                val products = items.map { RankingItemMapper.toAwardProduct(it) }
                val filtered = products.filter { it.encryptedProductId != encryptedProductId }
                // Keeps at most six items after the current product is removed; for example, seven
                // items that include it leave six, and three items stay whole, because min keeps
                // subList in range.
                filtered.subList(0, minOf(6, filtered.size))
            }
            mutableDetail.value = RankingState(categoryCode, items2, entity)
        }, { clearDetail() })
        disposable.addTo(compositeDisposable)
    }

    /** The ranked section's first line: the name of the ranking the shown product is placed in. */
    val title: String? get() = detailLiveData.value?.ranking?.name?.takeIf { it.isNotEmpty() }

    fun getUserId(): String {
        return getUserIdUseCase()
    }

    /**
     * False before any load, after clearDetail, or when the ranking returned no other products.
     */
    fun hasCompareItems(): Boolean {
        val list = detailLiveData.value?.items
        return !list.isNullOrEmpty()
    }

    companion object
}
