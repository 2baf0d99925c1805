package kr.co.dralero.valrazo.presentation.sample.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.api.CommerceWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.sample.model.SampleGoods
import kr.co.dralero.valrazo.presentation.sample.model.SampleGroup

/**
 * The sample goods that can be requested, in groups (GET commerce/sample-goods/groups), of the
 * third-level category that the screen was opened for ([EXTRA_THIRD_CATEGORY_ID], 0: all). The
 * first page decides between the list and the empty state; a tap on a goods is handed to the
 * screen as [openGoods].
 */
class SampleGoodsRequestListViewModel(
    private val commerceWebService: CommerceWebService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val thirdCategoryId: Int = savedStateHandle[EXTRA_THIRD_CATEGORY_ID] ?: 0

    private val _groupState = MutableLiveData<GroupState>(GroupState.Loading)
    val groupState: LiveData<GroupState> = _groupState

    /** How far the bottom of the screen is taken up (nothing is laid over this screen's list). */
    val mainOffset: LiveData<Int> = MutableLiveData(0)
    val sampleOffsets: LiveData<Pair<Int, Int>> = MutableLiveData(0 to 0)

    private val _openGoods = MutableSharedFlow<SampleGoods>(extraBufferCapacity = 1)
    val openGoods: SharedFlow<SampleGoods> = _openGoods

    init {
        load()
    }

    fun load() {
        _groupState.value = GroupState.Loading
        viewModelScope.launch {
            _groupState.value = try {
                val first = commerceWebService.getSampleGoodsGroups(thirdCategoryId, 1, PAGE_SIZE).data.orEmpty()
                if (first.isEmpty()) GroupState.Empty
                else GroupState.Result(Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { GroupPagingSource() }
                    .flow.cachedIn(viewModelScope))
            } catch (e: Exception) {
                GroupState.Error
            }
        }
    }

    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.GoodsClick -> _openGoods.tryEmit(intent.goods)
            // Impressions and the return to the top report nothing: the list itself scrolls back.
            is ViewIntent.GoodsImpression, ViewIntent.ScrollToTop -> Unit
        }
    }

    /** The groups page by page (from 1); a short page is the last. */
    private inner class GroupPagingSource : PagingSource<Int, SampleGroup>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SampleGroup> = try {
            val page = params.key ?: 1
            val groups = commerceWebService.getSampleGoodsGroups(thirdCategoryId, page, params.loadSize).data.orEmpty()
            LoadResult.Page(groups, if (page == 1) null else page - 1, if (groups.size < params.loadSize) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Int, SampleGroup>): Int? = null
    }

    sealed class GroupState {
        data object Loading : GroupState()
        data object Empty : GroupState()
        /** The first page could not be read. */
        data object Error : GroupState()
        data class Result(val pagingData: Flow<PagingData<SampleGroup>>) : GroupState()
    }

    sealed class ViewIntent {
        data class GoodsImpression(val index: Int, val goods: SampleGoods) : ViewIntent()
        data class GoodsClick(val index: Int, val goods: SampleGoods) : ViewIntent()
        data object ScrollToTop : ViewIntent()
    }

    companion object {
        const val EXTRA_THIRD_CATEGORY_ID = "third_category_id"
        private const val PAGE_SIZE = 10
    }
}
