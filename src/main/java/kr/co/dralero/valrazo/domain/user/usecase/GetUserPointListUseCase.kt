/*
 * Pages through the benefit points and reports each page load, whether it succeeded or failed, on
 * a second flow returned next to the PagingData.
 */
package kr.co.dralero.valrazo.domain.user.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import model.Point

/**
 * Today's benefits that give points (`benefits/points`), page by page from [execute]'s page, with
 * whether the user already got each one; the second flow tells each page's load and its failure.
 */
class GetUserPointListUseCase(private val apiService: ApiService) {

    data class PageLoad(val page: Int, val error: Throwable?)

    fun execute(page: Int, size: Int): Pair<Flow<PagingData<Point>>, Flow<PageLoad>> {
        /**
         * Replay 1 keeps the latest load for a collector that starts later.
         */
        val loads = MutableSharedFlow<PageLoad>(replay = 1, extraBufferCapacity = 8)
        val pager = Pager(PagingConfig(pageSize = size, initialLoadSize = size)) {
            object : PagingSource<Int, Point>() {
                override fun getRefreshKey(state: PagingState<Int, Point>): Int? = null

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Point> {
                    // With no key, at the first load and on each refresh since getRefreshKey is
                    // null, loading starts at page.
                    val current = params.key ?: page
                    return try {
                        // The offset is page times size, so page 2 of size 20 starts at item 40.
                        val items = apiService.getBenefitPoints(current * size, size, false).data.orEmpty().map {
                            // A null point counts as 0, and 50 gives "+50 P".
                            Point(it.point ?: 0, it.id, it.title.orEmpty(), "+${it.point ?: 0} P", isEnabled = it.isSaved == true)
                        }
                        loads.tryEmit(PageLoad(current, null))
                        // Nothing comes before page; a short page, 7 of 20, ends the list, while a
                        // full one asks for the next.
                        LoadResult.Page(items, if (current == page) null else current - 1, if (items.size < size) null else current + 1)
                    } catch (e: Exception) {
                        loads.tryEmit(PageLoad(current, e))
                        LoadResult.Error(e)
                    }
                }
            }
        }
        return pager.flow to loads
    }
}
