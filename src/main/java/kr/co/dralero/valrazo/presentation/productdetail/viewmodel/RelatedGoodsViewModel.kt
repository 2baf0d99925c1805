/*
 * Loads goods related to a product, asks the point use case for each item's expected points, and
 * publishes SaleGoodsItem entries that pair every item with its points. Loads run in the requests
 * composite, which resetRequests replaces; that composite is itself added to the base disposables,
 * so it is disposed along with them. Any failure along the chain publishes an empty list. points
 * carries only the Empty state, which postEmptyPoints posts.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.SaleGoodsItem
import base.BaseViewModel
import base.DataState
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.GetGoodsListUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import goods.Goods

class RelatedGoodsViewModel : BaseViewModel {

    private val relatedGoodsUseCase: GetGoodsListUseCase
    private val expectedPointsEarnedIdUseCase: PointIdExtractor
    private val expectedPointsEarnedUseCase: PointUseCase

    constructor(
        getRelatedGoodsUseCase: GetGoodsListUseCase,
        getExpectedPointsEarnedIdUseCase: PointIdExtractor,
        getExpectedPointsEarnedUseCase: PointUseCase,
    ) {
        relatedGoodsUseCase = getRelatedGoodsUseCase
        expectedPointsEarnedIdUseCase = getExpectedPointsEarnedIdUseCase
        expectedPointsEarnedUseCase = getExpectedPointsEarnedUseCase
        // This call must run here, because loadRelatedGoods adds to requests, which stays lateinit
        // until this call.
        resetRequests()
    }

    lateinit private var requests: CompositeDisposable

    sealed class RelatedGoodsState() {
        object Empty : RelatedGoodsState()
    }

    private val mutableRelatedGoods = MutableLiveData<DataState<List<SaleGoodsItem>>>()
    val relatedGoods: LiveData<DataState<List<SaleGoodsItem>>> get() = mutableRelatedGoods

    private val mutablePoints = MutableLiveData<DataState<RelatedGoodsState>>()
    val points: LiveData<DataState<RelatedGoodsState>>
        get() = mutablePoints

    fun resetRequests() {
        // Disposing the old composite cancels loads still in flight before the new one takes over.
        if (this::requests.isInitialized) {
            requests.dispose()
        }
        requests = CompositeDisposable()
        disposables.add(requests)
    }

    fun loadRelatedGoods(goodsId: Int?) {
        // Goods are fetched first. Point ids are then derived from that same list, and
        // EntityMatcher pairs the returned points map with it.
        val disposable = relatedGoodsUseCase.observeGoods(goodsId)
            .map(GoodsItemMapper::mapToItems)
            .flatMap { entities ->
                expectedPointsEarnedIdUseCase.fromGoodsIds(entities)
                    .let(expectedPointsEarnedUseCase::fetchPointsSingle)
                    .map { expectedPointsMap ->
                        EntityMatcher(entities).matchEntity(expectedPointsMap)
                    }
            }
            .let {
                // Both callbacks post to relatedGoods, and any error from the goods or points
                // request yields an empty list.
                subscribe(
                    it,
                    { (pairedGoods, exPoints) ->
                        mutableRelatedGoods.postValue(
                            DataState(
                                pairedGoods.map {
                                    // Items missing from the points map get 0. For example, with
                                    // the map {12 to 300}, id 12 gets 300 and id 15 gets 0.
                                    SaleGoodsItem(
                                        goods = Goods.fromEntity(it),
                                        points = exPoints[it.id] ?: 0
                                    )
                                }
                            )
                        )
                    },
                    { postEmptyGoods() })
            }
        disposable.addTo(requests)
    }

    fun postEmptyGoods() {
        mutableRelatedGoods.postValue(DataState(emptyList()))
    }

    fun postEmptyPoints() {
        mutablePoints.postValue(DataState(RelatedGoodsState.Empty))
    }
}
