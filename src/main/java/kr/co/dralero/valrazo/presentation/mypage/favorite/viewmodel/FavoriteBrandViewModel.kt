/*
 * Feeds a Paging stream of favourite brands into pagingBrands and restarts it from offset 0
 * whenever loadFavorites runs. Every delete calls loadFavorites after its request, whether the
 * request worked or not. Paging and delete-all share page(), a blocking fetch by offset, so both
 * run it off the main thread. A session failure on either path raises logoutEvent through
 * handleRetrofitError's callback.
 */
package kr.co.dralero.valrazo.presentation.mypage.favorite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.api.ApiService
import base.BaseViewModel
import brand.DeleteFavoriteBrandsRequest
import brand.FavoriteBrand
import ei.User2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.presentation.retrofit.handleRetrofitError

/**
 * The member's favourite brands, a page of [PAGE_SIZE] at a time, and deleting some or all of them;
 * after a deletion the list loads again. A request that the server refuses for the session
 * ([logoutEvent]) sends the member back to the start.
 */
class FavoriteBrandViewModel(
    private val apiService: ApiService,
    private val getUserUseCase: GetUserUseCase,
) : BaseViewModel() {

    /**
     * Read through the use case on each access; nothing is cached here.
     */
    val currentUser: User2? get() = getUserUseCase()

    private val mutablePagingBrands = MutableLiveData<PagingData<FavoriteBrand>>()
    val pagingBrands: LiveData<PagingData<FavoriteBrand>> = mutablePagingBrands

    private val mutableLogoutEvent = MutableLiveData<Boolean>()
    val logoutEvent: LiveData<Boolean> = mutableLogoutEvent

    private var pages: Job? = null

    fun loadFavorites() {
        // Cancelling the previous collection also drops its cachedIn cache, because that cache
        // lives in the launched coroutine's scope.
        pages?.cancel()
        pages = viewModelScope.launch {
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { BrandPages() }.flow.cachedIn(this)
                .collect { mutablePagingBrands.value = it }
        }
    }

    fun deleteFavorites(ids: List<Int>): LiveData<Result<Boolean>> = delete { ids }

    fun deleteAllFavorites(): LiveData<Result<Boolean>> = delete {
        // Fetches offsets 0, 20, 40 and so on until a page comes back empty. With 45 brands it
        // gets pages of 20, 20 and 5, then an empty one at offset 60, giving 45 ids.
        generateSequence(0) { it + PAGE_SIZE }.map { page(it) }.takeWhile { it.isNotEmpty() }.flatten().map { it.id }.toList()
    }

    private fun delete(ids: () -> List<Int>): LiveData<Result<Boolean>> {
        val result = MutableLiveData<Result<Boolean>>()
        viewModelScope.launch {
            result.value = runCatching {
                // ids() is called inside this IO block, so delete-all's page fetches also stay off
                // the main thread.
                withContext(Dispatchers.IO) { apiService.deleteFavoriteBrands(DeleteFavoriteBrandsRequest(ids())).blockingGet() }
                true
            }.onFailure { handleRetrofitError(it) { mutableLogoutEvent.value = true } }
            loadFavorites()
        }
        return result
    }

    private fun page(offset: Int): List<FavoriteBrand> =
        apiService.getFavoriteBrands(offset, PAGE_SIZE).blockingGet().data.orEmpty()

    private inner class BrandPages : PagingSource<Int, FavoriteBrand>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteBrand> {
            val offset = params.key ?: 0
            return try {
                val brands = withContext(Dispatchers.IO) { page(offset) }
                // Keys only go forward: 20 brands at offset 40 give next key 60, and a page
                // shorter than PAGE_SIZE ends the list.
                LoadResult.Page(brands, null, if (brands.size < PAGE_SIZE) null else offset + brands.size)
            } catch (e: Exception) {
                // postValue is used because load may run off the main thread.
                handleRetrofitError(e) { mutableLogoutEvent.postValue(true) }
                LoadResult.Error(e)
            }
        }

        // A null refresh key means a refresh always starts again at offset 0.
        override fun getRefreshKey(state: PagingState<Int, FavoriteBrand>): Int? = null
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
