package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import recommendation.GetRecommendationsUseCase
import vo.RecommendationItem

/**
 * The products recommended beside the shown product (the inventory [INVENTORY_CODE], its
 * experiment setting from Remote Config): [relatedLiveData] holds the section; a failed load or an
 * answer without products leaves it empty (null).
 */
class RelativeProductsViewModel(private val getRecommendationsUseCase: GetRecommendationsUseCase) : BaseViewModel() {

    private val relatedMutableLiveData = MutableLiveData<RecommendationState?>()
    val relatedLiveData: LiveData<RecommendationState?> = relatedMutableLiveData

    private var loadedProductId: Int? = null

    /** Loads the recommendations for the product [productId] (sold as the goods [goodsId]) once. */
    fun loadRelated(productId: Int, goodsId: Int?) {
        if (loadedProductId == productId) return
        loadedProductId = productId
        viewModelScope.launch {
            getRecommendationsUseCase(INVENTORY_CODE, null, RemoteConfigManager.getRecommendProductSuggestion(), productId)
                .catch { relatedMutableLiveData.value = null }
                .collect { answer ->
                    val reason = answer.info().reason()
                    val products = answer.goods().map { RecommendationItem.create(it) }
                    relatedMutableLiveData.value = if (products.isEmpty()) null else RecommendationState(
                        title = answer.info().header().title(),
                        options = answer.info().subTitle().orEmpty(),
                        target = INVENTORY_CODE,
                        showMore = answer.info().hasMore(),
                        goodsId = goodsId,
                        description = reason?.sortStandard().orEmpty(),
                        ingredients = reason?.items()?.firstOrNull()?.ingredients().orEmpty(),
                        productsTitle = answer.requestId(),
                        products = products,
                    )
                }
        }
    }

    /** Shows no recommendations (restricted goods: the reviews-ingredients tab clears them). */
    fun clearRelated() {
        loadedProductId = null
        relatedMutableLiveData.value = null
    }

    companion object {
        const val INVENTORY_CODE = "product-suggestion"
    }
}
