/*
 * Drives a ranking screen. It loads the ranking shortcuts, picks one ranking, fetches that
 * ranking's theme detail, and then loads one page of ranking entries merged with expected points.
 * The entries come from brand, shopping or product use cases, depending on the theme type. Each
 * page load overwrites the shared `pageNumber` and `categoryId`, the subtitle and the page state,
 * then sets `productsState` through `emitResultState`. `selectedTheme` must be set by
 * `load(ranking)` before `onPageSelected` does anything. `selectCategory` acts only while the last
 * bottom-sheet event is a category event.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.DataState
import io.reactivex.rxkotlin.addTo
import app.ranking.CombineItem as RankingCombineEntity
import app.ranking.RankingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.ranking.CombineRankingBrandsUseCase
import kr.co.dralero.valrazo.domain.ranking.CombineRankingGoodsUseCase
import kr.co.dralero.valrazo.domain.ranking.CombineRankingProductsUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import logging.AppLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import shortcut.RankingShortcutsUseCase
import summary.RankingSummary
import sq.CategoryMapper
import summary.RankingSummaryMapper
import theme.RankingLayout
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme
import themedetail.RankingThemeDetailUseCase

class RankingComposeViewModel(
    private val getRankingShortcutsUseCase: RankingShortcutsUseCase,
    private val getRankingThemeDetailUseCase: RankingThemeDetailUseCase,
    private val getCombineRankingProductsUseCase: CombineRankingProductsUseCase,
    private val getCombineRankingGoodsUseCase: CombineRankingGoodsUseCase,
    private val getCombineRankingBrandsUseCase: CombineRankingBrandsUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel() {
    /**
     * Only `updateRankingList` fills this list, and it appends with `addAll` without clearing.
     * Lookups use `find`, so with repeated loads the first matching entry wins.
     */
    private val _rankingItems = ArrayList<RankingSummary>()
    val rankingItems: List<RankingSummary>
        get() = _rankingItems

    private val _selectedRanking = MutableLiveData<RankingSummary>()
    val selectedRanking: LiveData<RankingSummary>
        get() = _selectedRanking

    /**
     * This is written by `openRanking`, `onPageSelected` and `updateRankingList` with ids.
     * `loadRankingPage` then overwrites it with the page's own `pageNumber()`, or -1 when no page
     * matches.
     */
    var pageNumber = 1
        private set
    /**
     * This is resolved only in `loadRankingPage`: the theme's category id, else the page's first
     * category id, else the page id itself.
     */
    var categoryId = 1
        private set

    private val _selectedTheme = MutableLiveData<RankingTheme>()
    val selectedTheme: LiveData<RankingTheme>
        get() = _selectedTheme

    private val _productsLive = MutableLiveData<ProductsState>(ProductsState.Loading)
    val productsState: LiveData<ProductsState>
        get() = _productsLive

    private val _pageState = MutableLiveData<PageState>(PageState.Loading)
    val pageState: LiveData<PageState>
        get() = _pageState

    private val _bottomSheetEvents = MutableLiveData<BottomSheetEvent>()
    val bottomSheetEvents: LiveData<BottomSheetEvent>
        get() = _bottomSheetEvents

    private val _navigationEvents = MutableLiveData<Pair<RankingType, Bundle>>()
    val navigationEvents: LiveData<Pair<RankingType, Bundle>>
        get() = _navigationEvents

    private val _subtitle = MutableStateFlow<String?>(null)
    val subtitleFlow: StateFlow<String?> get() = _subtitle

    private val _titleFlow = MutableStateFlow("")
    val titleFlow: StateFlow<String> get() = _titleFlow

    private val _rankingSelectedEvent = MutableLiveData<DataState<RankingSummary>>()
    val rankingSelectedEvent: LiveData<DataState<RankingSummary>>
        get() = _rankingSelectedEvent

    /**
     * This is copied into the navigation bundle, but only for themes that report no filter of
     * their own.
     */
    var filter = ""
    var query: String? = null

    fun isThemeSelected(): Boolean {
        // It returns false until the page state is a `Success` and a theme has been set. After
        // that it asks the theme whether the state's category id is an attribute.
        val state = pageState.value as? PageState.Success ?: return false
        return selectedTheme.value?.hasAttribute(state.categoryId) ?: return false
    }

    fun load(themeId: Int, categoryId: Int) {
        // Errors from fetching or mapping the shortcuts become `PageState.Error`. So does
        // `first()` on an empty shortcut list in `updateRankingList`.
        viewModelScope.launch {
            try {
                val rankingShortcuts = getRankingShortcutsUseCase.execute()
                val rankingItemList = rankingShortcuts.map { RankingSummaryMapper.map(it) }
                updateRankingList(themeId, categoryId, rankingItemList)
            } catch (e: Throwable) {
                _pageState.value = PageState.Error(e)
            }
        }
    }

    fun openRanking(rankingId: Int, categoryId: Int) {
        val ranking = _rankingItems.find { it.id == rankingId }
        // When no item has this id, `find` returns null and the selected ranking is set to null.
        _selectedRanking.value = ranking
        pageNumber = categoryId
    }

    fun onPageSelected(id: Int) {
        pageNumber = id
        // Before `load(ranking)` has posted a theme, only `pageNumber` changes and nothing is
        // loaded.
        _selectedTheme.value?.let {
            loadProducts(it, id)
            emitCategoryEvent(it, id)
        }
    }

    fun onThemeClicked(theme: RankingTheme) {
        // If the theme has no category for the current `pageNumber`, the sheet gets an empty list.
        _bottomSheetEvents.value = BottomSheetEvent.Category(listOfNotNull(theme.getCategory(pageNumber)))
    }

    /** The shortcut sheet's pick: the ranking of that type and id. */
    fun selectRanking(type: RankingType, code: Int) {
        // Both id and type must match. When nothing matches, the current selection stays as it is.
        _rankingItems.find { it.id == code && it.type == type }?.let { _selectedRanking.value = it }
    }

    /** The category sheet's pick: the category at [index] of the sheet's list. */
    fun selectCategory(index: Int) {
        // This returns early if a later filter, sort, brand or shortcut event replaced the
        // category event. In that case an index from an older sheet is ignored.
        val event = _bottomSheetEvents.value as? BottomSheetEvent.Category ?: return
        // An out-of-range index yields null from `getOrNull`, so no page is selected.
        CategoryMapper.map(event.categories).getOrNull(index)?.let { onPageSelected(it.id) }
    }

    fun onFilterClicked() {
        _bottomSheetEvents.value = BottomSheetEvent.Filter
    }

    fun onSortClicked() {
        _bottomSheetEvents.value = BottomSheetEvent.Sort
    }

    /** The brand ranking's search asks for the brands. */
    fun onBrandSearchClicked() {
        _bottomSheetEvents.value = BottomSheetEvent.Brand
    }

    /** The top bar's ranking title asks for the other rankings. */
    fun onTopBarRankingClicked() {
        _bottomSheetEvents.value = BottomSheetEvent.Shortcut
    }

    fun load(ranking: RankingSummary) {
        getRankingThemeDetailUseCase.execute(ranking.id)
            .doOnSubscribe {
                // `postValue` is used because subscription may happen off the main thread.
                _pageState.postValue(PageState.Loading)
            }.doOnSuccess {
                // A null title leaves the previous title in place.
                _titleFlow.value = ranking.title ?: return@doOnSuccess
            }.doOnError {
                // This only marks the page as failed. The `onError` below also sets
                // `productsState` to `Error` for the same failure.
                _pageState.postValue(PageState.Error(it))
            }.flatMap {
                val theme = RankingTheme.fromInfo(it)
                _selectedTheme.postValue(theme)

                // This uses the field `pageNumber` as the page id, as left by `openRanking`,
                // `updateRankingList` or an earlier page load.
                loadRankingPage(theme, pageNumber)
            }.observeOn(AndroidSchedulers.mainThread()).subscribeSingle(
                onSuccess = { pair ->
                    val (theme, entity) = pair

                    emitResultState(theme, entity)
                },
                onError = {
                    AppLogger.log(it)
                    _productsLive.value = ProductsState.Error(it)
                },
            ).addTo(compositeDisposable)
    }

    private fun loadProducts(
        theme: RankingTheme,
        pageNumber: Int,
    ) {
        // Results are observed on the main thread because `emitResultState` writes LiveData with
        // the `value` setter.
        loadRankingPage(theme, pageNumber).observeOn(AndroidSchedulers.mainThread()).subscribeSingle(
            onSuccess = { result ->
                emitResultState(result.first, result.second)
            },
            onError = {
                AppLogger.log(it)
                _productsLive.value = ProductsState.Error(it)
            },
        ).addTo(compositeDisposable)
    }

    private fun updateRankingList(
        rankingId: Int,
        categoryId: Int,
        rankingItems: List<RankingSummary>,
    ) {
        // An unknown ranking id falls back to the first item. An empty list throws here, and
        // `load` turns that into `PageState.Error`.
        val selected = rankingItems.find { it.id == rankingId } ?: rankingItems.first()
        _selectedRanking.value = selected
        // The selection is also wrapped in `DataState` and posted as a separate event next to
        // `selectedRanking`.
        _rankingSelectedEvent.value = DataState(selected)
        pageNumber = categoryId
        // `pageNumber` is set before the items are added, so both are in place when observers of
        // the two LiveData above react.
        _rankingItems.addAll(rankingItems)
    }

    private fun emitResultState(theme: RankingTheme, resultEntity: RankingCombineEntity) {
        // Only shopping themes mark the list layout as carrying ads.
        val isAd = theme.type() == RankingType.SHOPPING

        // Product results render as a grid or a list according to the theme layout, and a `BRAND`
        // layout gives an error. Brand results are shown only for `BRAND` themes, and any other
        // type gives an error.
        val state = when (resultEntity) {
            is RankingCombineEntity.CombineProduct -> {
                when (theme.layout()) {
                    RankingLayout.GRID -> ProductsState.Success.Grid(resultEntity)
                    RankingLayout.LIST -> ProductsState.Success.ListLayout(resultEntity, isAd)
                    RankingLayout.BRAND -> ProductsState.Error(Throwable())
                }
            }

            is RankingCombineEntity.CombineBrand -> when (theme.type()) {
                RankingType.BRAND -> ProductsState.Success.Brand(resultEntity)
                else -> ProductsState.Error(Throwable())
            }
        }
        _productsLive.value = state
    }

    private fun emitCategoryEvent(theme: RankingTheme, pageId: Int) {
        val categoryCode = theme.categoryCode(pageId)
        // `bundleOf` boxes `categoryCode` as is, so a null code is stored as null under that key.
        val bundle = bundleOf(
            "category_code" to categoryCode,
            "english_name" to theme.englishName(),
        )
        // For attribute pages, the page id itself is sent as `product_attribute_id`.
        if (theme.hasAttribute(pageId)) {
            bundle.putInt("product_attribute_id", pageId)
        }

        if (!theme.hasFilter()) {
            bundle.putString("filter", filter)
        }
        // The theme type travels with the bundle so the observer can tell which kind of ranking it
        // belongs to.
        _navigationEvents.value = theme.type() to bundle
    }

    // Resolves the category to request, then loads the ranking entries with their expected points.
    private fun loadRankingPage(
        theme: RankingTheme,
        pageId: Int,
    ): io.reactivex.Single<Pair<RankingTheme, RankingCombineEntity>> {
        val page = theme.page(pageId)
        val pageCategory = page?.categories()?.firstOrNull()?.id

        // The page is looked up again here. Example: for page id 5 with no matching page,
        // `pageNumber` becomes -1.
        this.pageNumber = theme.page(pageId)?.pageNumber() ?: -1
        // Example: for page id 5, with no category 5 and a page whose first category is 12, the
        // result is 12. If neither exists, the result is 5.
        this.categoryId = theme.category(pageId)?.id ?: pageCategory ?: pageId
        // The subtitle depends on the currently selected ranking, so changing the selection first
        // affects the next page load.
        _subtitle.value = buildSubtitle(theme, pageId)
        // `postValue` is used because, from `load(ranking)`, this runs inside `flatMap` on
        // whatever thread the theme detail emits.
        _pageState.postValue(PageState.Success(theme, pageNumber, categoryId))

        val resultSingle: io.reactivex.Single<RankingCombineEntity> = when (theme.type()) {
            // Deep-link themes have no entries. The resulting error reaches the subscriber's
            // `onError`, which sets `productsState` to `Error`.
            RankingType.DEEP_LINK -> io.reactivex.Single.error(Throwable())

            RankingType.BRAND ->
                getCombineRankingBrandsUseCase.execute(categoryId, 1, theme.query())
                    .flatMap { rankingCombineEntity ->
                        val brand = rankingCombineEntity as RankingCombineEntity.CombineBrand
                        // The point ids are taken from the brands and the points are fetched. The
                        // resulting map from id to points is then merged into a copy of the
                        // result.
                        getExpectedPointsEarnedIdUseCase.fromCombinedBrands(brand)
                            .let { getExpectedPointsEarnedUseCase.fetchPointsSingle(it) }
                            .map { it.points }
                            .map { brand.withBrandPoints(it) }
                    }

            RankingType.SHOPPING ->
                getCombineRankingGoodsUseCase.execute(
                    categoryId,
                    theme.themeId(),
                    1,
                    theme.query(),
                ).flatMap { rankingCombineEntity ->
                    val product = rankingCombineEntity as RankingCombineEntity.CombineProduct
                    getExpectedPointsEarnedIdUseCase.fromCombinedProducts(product)
                        .let { getExpectedPointsEarnedUseCase.fetchPointsSingle(it) }
                        .map { it.points }
                        .map { product.withProductPoints(it) }
                }

            else ->
                getCombineRankingProductsUseCase.execute(
                    categoryId,
                    theme.themeId(),
                    1,
                    theme.query(),
                ).flatMap { rankingCombineEntity ->
                    val product = rankingCombineEntity as RankingCombineEntity.CombineProduct
                    getExpectedPointsEarnedIdUseCase.fromCombinedProducts(product)
                        .let { getExpectedPointsEarnedUseCase.fetchPointsSingle(it) }
                        .map { it.points }
                        .map { product.withDefaultProductPoints(it) }
                }
        }
        return resultSingle
            .map { theme to it }
            .doOnSubscribe { _productsLive.postValue(ProductsState.Loading) }
    }

    private fun RankingCombineEntity.CombineBrand.withBrandPoints(pointResults: Map<Int, Int>): RankingCombineEntity.CombineBrand {
        // The group and brand structure is rebuilt with `copy`, keeping order.
        val newGroups = groups.map { group ->
            val brands = group.items.map { brand ->
                val pointValue = brand.points?.let {
                    // Example: points with id 7 and results {7: 150} give 150. If 7 is missing,
                    // the value becomes 0 below.
                    pointResults[brand.points?.id]
                }
                val newPoint = brand.points?.copy(points = pointValue ?: 0)
                // Brands whose `points` is null keep null, because the `?.copy` call is skipped.
                brand.copy(points = newPoint)
            }
            group.copy(items = brands)
        }
        return copy(groups = newGroups)
    }

    private fun RankingCombineEntity.CombineProduct.withProductPoints(pointResults: Map<Int, Int>): RankingCombineEntity.CombineProduct {

        // Each product with points gets the fetched value for its points id, or 0 when the map
        // lacks that id. Example: id 3 with results {3: 40} gives 40. Products without points stay
        // null.
        val productPoints = products.map { product ->
            val pointValue = product.points?.let {
                pointResults[product.points?.id]
            }
            val newPoint = product.points?.copy(points = pointValue ?: 0)
            product.copy(points = newPoint)
        }
        return copy(products = productPoints)
    }

    private fun RankingCombineEntity.CombineProduct.withDefaultProductPoints(pointResults: Map<Int, Int>): RankingCombineEntity.CombineProduct {

        // The same merge is applied to the general product ranking: a missing id becomes 0, and
        // null points stay null.
        val productPoints = products.map { product ->
            val pointValue = product.points?.let {
                pointResults[product.points?.id]
            }
            val newPoint = product.points?.copy(points = pointValue ?: 0)
            product.copy(points = newPoint)
        }
        return copy(products = productPoints)
    }

    private fun buildSubtitle(theme: RankingTheme, pageId: Int): String? {
        // Page themes show the category code. Category and detail themes show the page theme's
        // title, or "" when the page or title is absent. Every other ranking, including no
        // selection, gets a null subtitle.
        return if (_selectedRanking.value?.isPageTheme() == true) {
            theme.categoryCode(pageId)
        } else if (
            _selectedRanking.value?.isCategoryTheme() == true ||
            _selectedRanking.value?.isDetailTheme() == true
        ) {
            theme.page(pageId)?.theme()?.title() ?: ""
        } else {
            null
        }
    }

    companion object
}
