package usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import event.EventStatusType
import event.FreeTrialEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A page load of a list: [loadCount] pages were loaded before it; [error] is its failure. */
data class PageLoad(val loadCount: Int, val error: Throwable?)

/**
 * The free trials of a status and a category (`ad/event/free-trial-events`, the status as its
 * target), a page at a time from [offset], with a report of each page load.
 */
class GetFreeTrialEventsUseCase(private val apiService: ApiService) {
    operator fun invoke(resType: EventStatusType, selectedCategory: Int, offset: Int, limit: Int): Pair<Flow<PagingData<FreeTrialEvent>>, Flow<PageLoad>> =
        pagesFrom(offset, limit) { at, size -> apiService.getFreeTrialEvents(resType.name, selectedCategory, at, size, null).data.orEmpty() }
}

/** The items that [fetch] answers for an offset and a size, a page at a time from [offset], with a report of each page load. */
fun <T : Any> pagesFrom(offset: Int, limit: Int, fetch: suspend (offset: Int, size: Int) -> List<T>): Pair<Flow<PagingData<T>>, Flow<PageLoad>> {
    val loads = MutableSharedFlow<PageLoad>(replay = 1, extraBufferCapacity = 16)
    var loadCount = 0
    val pages = Pager(PagingConfig(pageSize = limit, initialLoadSize = limit)) {
        object : PagingSource<Int, T>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
                val at = params.key ?: offset
                val items = fetch(at, params.loadSize)
                loads.tryEmit(PageLoad(loadCount++, null))
                LoadResult.Page(items, null, if (items.size < params.loadSize) null else at + items.size)
            } catch (e: Exception) {
                loads.tryEmit(PageLoad(loadCount, e))
                LoadResult.Error(e)
            }

            override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
        }
    }.flow
    return pages to loads
}
