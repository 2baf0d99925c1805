/*
 * Builds the ranking home's state from two API calls. The ranking shortcuts and the category
 * catalogue are combined into a tree that keeps only categories with a ranking or with a ranked
 * descendant, and one selectable category is picked to show. Selecting a category at once replaces
 * the content with a loading placeholder, then fetches that ranking's first page of products in a
 * separately held job, so a newer selection cancels the older fetch. Every change goes through the
 * one StateFlow. After the first load call, later load calls are ignored.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import catalog.Category
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import ranking.RankingCategory
import ranking.RankingShortcut
import ranking.RankingType
import rankingproduct.RankingProduct
import rankingtoggle.RankingToggle

/**
 * The ranking home: the ranking shortcuts, the modes, the category tree of the categories that have a
 * ranking (from the shortcuts' categories) and the ranked products of the selected category.
 */
class RankingHomeViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * The whole screen's state. rankingContent stays null until a selectable category is found.
     * isError is set by a failed home load, which also resets everything else, or by a failed
     * product fetch.
     */
    data class ViewState(
        val shortcuts: List<RankingShortcut> = emptyList(),
        val toggles: List<RankingToggle> = listOf(RankingToggle.Main),
        val selectedToggle: RankingToggle = RankingToggle.Main,
        val rankingContent: RankingContent? = null,
        val isError: Boolean = false,
    )

    /**
     * The selected category's view. It starts with isLoading true and empty product lists, and the
     * finished product fetch replaces it with the loaded copy.
     */
    data class RankingContent(
        val categoryGroup: RankingType,
        val selectedCategory: RankingCategory,
        /** The parent whose sub-categories the chip row shows. */
        val categoryHeaderState: RankingCategory,
        val selectedAttribute: RankingCategory.Attribute? = null,
        val isLoading: Boolean = true,
        val title: String = "",
        val productsBeforeBanner: List<RankingProduct> = emptyList(),
        val productsAfterBanner: List<RankingProduct> = emptyList(),
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * Only the first load call sets this. reload itself does not check it, so explicit reloads
     * always run.
     */
    private var started = false
    /**
     * The running product fetch, kept so that a new selection can cancel it before launching its
     * own.
     */
    private var productsJob: Job? = null

    /** Loads the home once; a ranking id above 0 selects the category of that ranking. */
    fun load(rankingId: Int) {
        if (started) return
        started = true
        reload(rankingId)
    }

    /**
     * Fetches the shortcuts and then the categories, one after the other. An exception in either
     * call, or while building the tree, replaces the whole state with an error-only ViewState.
     */
    fun reload(rankingId: Int = 0) {
        viewModelScope.launch {
            try {
                val shortcuts = apiService.getRankingShortcuts().data.orEmpty()
                val categories = apiService.getCategories().data.orEmpty()
                // A root is dropped when neither it nor any descendant matches a shortcut. For
                // example, root A with child B that has a shortcut, plus root C with neither,
                // gives a group holding only A with B under it.
                val group = RankingType(categories.mapNotNull { toRankingCategory(it, shortcuts) })
                // Resets the state, so earlier content and any error are cleared before the new
                // selection.
                _viewState.value = ViewState(shortcuts = shortcuts)
                // Flattens depth-first, each parent before its children, and keeps only the
                // candidates whose isSelectable holds.
                val all = group.categories.flatMap { flatten(it) }.filter { it.isSelectable }
                // The requested ranking id wins; otherwise the first candidate is used. With no
                // candidates, the screen keeps its shortcuts and shows no content.
                val selected = all.firstOrNull { it.rankingId == rankingId } ?: all.firstOrNull() ?: return@launch
                selectCategory(group, selected)
            } catch (e: Exception) {
                _viewState.value = ViewState(isError = true)
            }
        }
    }

    fun onToggleChange(toggle: RankingToggle) {
        _viewState.update { it.copy(selectedToggle = toggle) }
    }

    fun onCategoryChange(category: RankingCategory) {
        // Ignored until content exists, since the group is read from the current content.
        val group = _viewState.value.rankingContent?.categoryGroup ?: return
        selectCategory(group, category)
    }

    fun onAttributeChange(category: RankingCategory, attribute: RankingCategory.Attribute) {
        _viewState.update { state -> state.copy(rankingContent = state.rankingContent?.copy(selectedAttribute = attribute)) }
    }

    private fun selectCategory(group: RankingType, category: RankingCategory) {
        // A category without a ranking id changes nothing.
        val rankingId = category.rankingId ?: return
        // The chip row's parent is the top-level category whose subtree holds the chosen one,
        // matched by id. A category outside every subtree becomes its own parent.
        val parent = group.categories.firstOrNull { top -> flatten(top).any { it.id == category.id } } ?: category
        _viewState.update {
            // The first attribute, if any, is preselected, and the fresh content shows loading
            // with no products.
            it.copy(isError = false, rankingContent = RankingContent(group, category, parent, category.attributes.firstOrNull()))
        }
        productsJob?.cancel()
        productsJob = viewModelScope.launch {
            val content = try {
                // Requests page 1 with PAGE_SIZE entries on the IO dispatcher and awaits the Rx
                // result. The entries are in the result's first element.
                val items = withContext(Dispatchers.IO) { apiService.getRankingDetails(rankingId, 1, PAGE_SIZE).await() }.first.orEmpty()
                val products = items.map { RankingProduct(it.rank, it.product) }
                // Copies the content as it is when the fetch completes, so an attribute picked in
                // the meantime is kept. Products are split at BANNER_POSITION: 50 products give 10
                // before the banner and 40 after, while 7 give 7 before and none after.
                _viewState.value.rankingContent?.copy(
                    isLoading = false,
                    title = category.name,
                    productsBeforeBanner = products.take(BANNER_POSITION),
                    productsAfterBanner = products.drop(BANNER_POSITION),
                )
            } catch (e: Exception) {
                // Cancellation by a newer selection must propagate instead of turning into an
                // error state.
                if (e is CancellationException) throw e
                // Only isError is raised, and the content keeps its loading placeholder.
                _viewState.update { it.copy(isError = true) }
                return@launch
            }
            // If the state was reset in the meantime, content is null and rankingContent is
            // cleared.
            _viewState.update { it.copy(rankingContent = content) }
        }
    }

    /** A category with its ranking, or null where neither it nor any of its sub-categories has one. */
    private fun toRankingCategory(category: Category, shortcuts: List<RankingShortcut>): RankingCategory? {
        // Children are converted first, so a category survives when any descendant has a ranking.
        val children = category.children.orEmpty().mapNotNull { toRankingCategory(it, shortcuts) }
        // Takes the ranking id from the first shortcut whose categoryId equals the category's id.
        val rankingId = shortcuts.firstOrNull { it.categoryId == category.id }?.rankingId
        if (rankingId == null && children.isEmpty()) return null
        // A missing code falls back to the id as text.
        return RankingCategory(category.id, category.name, category.code ?: category.id.toString(), rankingId, children)
    }

    /**
     * Depth-first, parent first. A root with children B and C, where B has child D, gives [root,
     * B, D, C].
     */
    private fun flatten(category: RankingCategory): List<RankingCategory> =
        listOf(category) + category.children.flatMap { flatten(it) }

    companion object {
        const val PAGE_SIZE = 50

        /** The ranking description's banner follows this many products. */
        const val BANNER_POSITION = 10
    }
}
