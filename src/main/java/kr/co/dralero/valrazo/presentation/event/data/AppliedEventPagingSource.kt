/*
 * Loads the applied events for Paging by item offset, with one server call per page.
 */
package kr.co.dralero.valrazo.presentation.event.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import event.Event
import kotlinx.coroutines.rx2.await

/** The member's applied events (only the won ones when [isWon]), by offset, newest first. */
class AppliedEventPagingSource(private val apiService: ApiService, private val isWon: Boolean) : PagingSource<Int, Event>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Event> = try {
        val offset = params.key ?: 0
        val events = apiService.getAppliedAdEvents(isWon, offset, params.loadSize).await().data.orEmpty()
        // The first page has no previous key, and later pages step back one load size, floored at
        // 0. A short page ends the list: offset 20 with load size 20 and 20 items gives prev 0 and
        // next 40.
        LoadResult.Page(events, if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (events.size < params.loadSize) null else offset + events.size)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * A null refresh key makes the load start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Event>): Int? = null
}
