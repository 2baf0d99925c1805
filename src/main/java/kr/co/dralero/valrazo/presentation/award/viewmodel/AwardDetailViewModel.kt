/*
 * Loads an award and its ranked products, and tracks the selected category and an expected-points
 * request, each as read-only LiveData. Products are fetched first, then their expected points, and
 * the two are combined into RankedProduct items. selectCategory reads the award currently held, so
 * loadAward or setAward must already have delivered one.
 */
package kr.co.dralero.valrazo.presentation.award.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import io.reactivex.rxkotlin.addTo
import entity.AwardProduct
import kr.co.dralero.valrazo.domain.award.usecase.GetAwardUseCase
import kr.co.dralero.valrazo.domain.award.usecase.GetAwardsProductsUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.award.model.Award
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import mapper.RankedProduct
import mapper.RankedProductFactory
import rx.ResponseSingles
import util.PairFactory

class AwardDetailViewModel(
    private val getAwardUseCase: GetAwardUseCase,
    private val getAwardsProductsUseCase: GetAwardsProductsUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase
) : BaseViewModel() {
    private val _awardLiveData = MutableLiveData<Award>()
    val awardData: LiveData<Award> get() = _awardLiveData
    private val _productsLiveData = MutableLiveData<List<RankedProduct>>()
    val productsData: LiveData<List<RankedProduct>> get() = _productsLiveData
    private val _categoryLiveData = MutableLiveData<Award.Category>()
    val categoryData: LiveData<Award.Category> get() = _categoryLiveData
    private val _expectedPointsRequestLiveData = MutableLiveData<ComponentScope.ExpectedPointsRequest>()
    val expectedPointsRequestData: LiveData<ComponentScope.ExpectedPointsRequest> get() = _expectedPointsRequestLiveData

    fun loadAward(awardId: Int) {
        // postValue lets the result be published from whatever thread the Single completes on; any
        // error becomes a NotAllowedEvent.
        ResponseSingles.applySchedulers(getAwardUseCase.executeAsync(awardId))
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeSingle(
                { response -> _awardLiveData.postValue(Award.create(awardId, response)) },
                { error -> sendEvent(NotAllowedEvent()) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * A null categoryCode is passed unchanged to the use case; the points fetch is chained with
     * flatMap, so a failure in either step reaches the same error handler.
     */
    fun loadAwardProducts(awardId: Int, categoryCode: String?) {
        ResponseSingles.applySchedulers(
            getAwardsProductsUseCase.execute(awardId, categoryCode)
                .flatMap { fetchPointsFor(it) }
        )
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeSingle(
                { (entities, points) ->
                    val products = entities.map {
                        // Points are looked up by the product's brand id, and a null brand or a
                        // missing key gives 0; with points {7: 120}, a brand-7 product gets 120
                        // and a brand-9 product gets 0.
                        RankedProductFactory.create(it, points[it.brand?.id] ?: 0)
                    }
                    _productsLiveData.postValue(products)
                },
                { sendEvent(NotAllowedEvent()) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The value is posted, so it becomes visible only after the main thread dispatches it.
     */
    fun setAward(award: Award) {
        _awardLiveData.postValue(award)
    }

    /**
     * The category is always posted, but the points request is emitted only when withPoints is
     * true and an award is present.
     */
    fun selectCategory(category: Award.Category, withPoints: Boolean) {
        _categoryLiveData.postValue(category)
        if (withPoints) {
            // .value does not yet reflect a postValue that is still pending, so calling this right
            // after setAward may see the previous award or null and emit no request.
            _awardLiveData.value?.let { award ->
                _expectedPointsRequestLiveData.postValue(
                    ComponentScope.ExpectedPointsRequest(
                        award.id,
                        category.code
                    )
                )
            }
        }
    }

    /**
     * Product ids are extracted and their points fetched, then paired with the original entities
     * so that loadAwardProducts can destructure both as (entities, points).
     */
    private fun fetchPointsFor(entities: List<AwardProduct>) =
        getExpectedPointsEarnedUseCase.fetchPointsSingle(getExpectedPointsEarnedIdUseCase.fromProductIds(entities))
            .map { PairFactory.of(entities, it.points) }
}
