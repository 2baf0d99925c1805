/*
 * Builds the search result screen state by combining text search results, the user's
 * review-written flag and an optional banner ad, then fetching expected reward points for goods
 * and products in parallel. The results become an ordered list of SearchState sections published
 * through uiState, which goes to Loading on start and then to Success or Error. refreshReviewState
 * rereads the review flag and rewrites only the review fields of an existing Success state. Each
 * search coroutine is registered with jobHolder.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import bannerad.BannerAd
import bannerplacement.BannerPlacement
import bannerusecase.GetBannerAdUseCase
import goods.Goods
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kr.co.dralero.valrazo.domain.mypage.IsUserWriteReviewUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetTextSearchAllUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.JobHolder
import point.ExpectedPointsEarnedIds
import salegoods.SaleGoodsItem

class SearchViewModel(
    private val getTextSearchAllUseCase: GetTextSearchAllUseCase,
    private val getBannerAdUseCase: GetBannerAdUseCase,
    private val isUserWriteReviewUseCase: IsUserWriteReviewUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel() {

    /**
     * Starts as Empty and is written only by search and observeReviewWritable.
     */
    private val uiStateFlow = MutableStateFlow<SearchResultState>(SearchResultState.Empty)
    val uiState: StateFlow<SearchResultState> = uiStateFlow

    val stateMap: MutableMap<Any, Any> = LinkedHashMap()

    /**
     * Every coroutine launched by search is added here.
     */
    private val jobHolder = JobHolder()

    fun refreshReviewState() {
        observeReviewWritable()
    }

    // 현재 검색 결과 상태에 리뷰 작성 필요 여부를 반영
    private fun observeReviewWritable() {
        // The state is read once, so every emission below copies this snapshot rather than the
        // current value.
        val searchResultState: SearchResultState = uiState.value

        // For Empty, Loading or Error nothing is launched and the state stays as it is.
        if (searchResultState is SearchResultState.Success) {
            viewModelScope.launch {
                // The empty catch drops errors and leaves the state unchanged. isLogSkip is true
                // exactly when the flag flips: an old isUserNeedToReview of true and a new
                // isUserWriteReview of true give isUserNeedToReview false and isLogSkip true.
                isUserWriteReviewUseCase.execute()
                    .catch {
                    }
                    .collect { isUserWriteReview ->
                        uiStateFlow.value = searchResultState.copy(
                            isUserNeedToReview = isUserWriteReview.not(),
                            isLogSkip = searchResultState.isUserNeedToReview == isUserWriteReview,
                        )
                    }
            }
        }
    }

    fun search(query: String, bannerEnabled: Boolean) {
        // combine emits only after every source has emitted once. So a failed banner request emits
        // null instead of ending the flow, and a disabled banner supplies a single null.
        val bannerAdFlow: Flow<BannerAd?> =
            if (bannerEnabled) {
                getBannerAdUseCase.execute(BannerPlacement.SEARCH_RESULT).toObservable()
                    .asFlow()
                    .catch { emit(null) }
            } else {
                flowOf(null)
            }
        // Covers exceptions that escape the launched coroutine. It sets Loading rather than Error
        // and sends the same NotAllowedEvent as the catch below.
        val errorHandler =
            CoroutineExceptionHandler { _, _ ->
                uiStateFlow.value = SearchResultState.Loading
                sendEvent(NotAllowedEvent())
            }
        jobHolder.add(
            viewModelScope.launch(context = errorHandler) {
                // Whenever any source emits again, the transform reruns with the latest value from
                // each source and rebuilds the whole section list.
                combine(
                    getTextSearchAllUseCase.execute(query),
                    isUserWriteReviewUseCase.execute(),
                    bannerAdFlow,
                ) { searchAll, isUserNeedToReview, bannerAd ->
                    // 포인트 적립 정보
                    val (productPoints, goodsPoints) =
                        awaitAll(
                            async {
                                // Both async blocks run concurrently, and awaitAll returns their
                                // results in order, so the first is the product map and the second
                                // the goods map. An empty list skips the point request and yields
                                // an empty map.
                                if (searchAll.productList.isEmpty()) {
                                    emptyMap()
                                } else {
                                    val productIds: ExpectedPointsEarnedIds =
                                        getExpectedPointsEarnedIdUseCase.fromIdsOfItems(searchAll.productList)
                                    // Only the productPoints part of the response is kept here;
                                    // the goods block below keeps only goodsPoints.
                                    getExpectedPointsEarnedUseCase.fetchPoints(productIds)
                                        .productPoints
                                }
                            },
                            async {
                                if (searchAll.goodsList.isEmpty()) {
                                    emptyMap()
                                } else {
                                    val goodsIds: ExpectedPointsEarnedIds =
                                        getExpectedPointsEarnedIdUseCase.fromGoodsIds(searchAll.goodsList)
                                    getExpectedPointsEarnedUseCase.fetchPoints(goodsIds)
                                        .goodsPoints
                                }
                            },
                        )
                    // Sections are added in a fixed order: brands, keyword shortcut, goods,
                    // products, reviews. Each is added only when present or non-empty.
                    val searchStates = mutableListOf<SearchState>()
                    if (searchAll.brandList.isNotEmpty()) {
                        searchStates.add(
                            SearchState.BrandListState(
                                brandIngredients = searchAll.brandList,
                            ),
                        )
                    }

                    searchAll.keywordShortcut?.let { keywordShortcutEntity ->
                        searchStates.add(
                            SearchState.KeywordShortcutState.fromEntity(
                                entity = keywordShortcutEntity,
                            ),
                        )
                    }
                    if (searchAll.goodsList.isNotEmpty()) {
                        searchStates.add(
                            SearchState.GoodsListState(
                                goodsList = searchAll.goodsList.map { goods ->
                                    SaleGoodsItem(
                                        goods = Goods.fromEntity(goods, false),
                                        point = goodsPoints[goods.id] ?: 0,
                                    )
                                },
                            ),
                        )
                    }
                    if (searchAll.productList.isNotEmpty()) {
                        searchStates.add(
                            SearchState.ProductListState(
                                productList = searchAll.productList,
                                productPoints = productPoints,
                            ),
                        )
                    }
                    if (searchAll.reviewList.isNotEmpty()) {
                        searchStates.add(
                            SearchState.ReviewListState(
                                review = searchAll.reviewList,
                            ),
                        )
                    }
                    // The placeholder is added only when no other section was added, so it never
                    // appears alongside content.
                    if (searchStates.isEmpty()) {
                        searchStates.add(SearchState.EmptyListState)
                    }

                    // 배너 광고가 있는 경우
                    bannerAd?.let { bannerAd ->
                        // 최상단 브랜드 영역, 키워드 바로가기, 빈 화면은 배너 미노출 -> 그 외, 두번째로 추가
                        val contentIndex =
                            searchStates.indexOfFirst {
                                // Brand, keyword shortcut and empty sections are skipped, so the
                                // ad never goes above the first real content section.
                                it !is SearchState.BrandListState &&
                                        it !is SearchState.KeywordShortcutState &&
                                        it !is SearchState.EmptyListState
                            }
                        // For [Brand, Keyword, Goods, Reviews], contentIndex is 2 and the ad is
                        // inserted at 3, right after Goods. For [EmptyListState], contentIndex is
                        // -1 and the ad is appended at index 1.
                        val adPosition = if (contentIndex > -1) contentIndex + 1 else searchStates.size
                        searchStates.add(adPosition, SearchState.BannerState(bannerAd))
                    }
                    // The flag is negated because the use case reports whether a review was
                    // written. isLogSkip is false for every fresh search result.
                    SearchResultState.Success(
                        productCount = searchAll.productsTotalCount,
                        goodsCount = searchAll.goodsTotalCount,
                        reviewCount = searchAll.reviewsTotalCount,
                        searchStates = searchStates,
                        isUserNeedToReview = isUserNeedToReview.not(),
                        isLogSkip = false,
                    )
                }
                    .onStart { uiStateFlow.value = SearchResultState.Loading }
                    .catch {
                        // Catches failures from the source flows and from the transform, including
                        // a failed point fetch, and sets Error.
                        uiStateFlow.value = SearchResultState.Error
                        sendEvent(NotAllowedEvent())
                    }
                    .collect { searchResultState ->
                        uiStateFlow.value = searchResultState
                    }
            },
        )
    }

    public override fun onCleared() {
        super.onCleared()
    }
}
