/*
 * Loads review point stats for the Paging library, treating each page key as an offset and mapping
 * items to their domain form. Every load, failed or not, emits its offset and error to an
 * observable state flow, and paging only moves forward.
 */
package kr.co.dralero.valrazo.data.user.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.api.ApiService
import uk.PageLoadState

class UserPagingSource(
    val webService: ApiService,
    val pageSize: Int
) : PagingSource<Int, Any>() {

    private val mutableState: MutableStateFlow<PageLoadState> = MutableStateFlow(
        PageLoadState(
            offset = 0,
            error = null
        )
    )

    val state: StateFlow<PageLoadState> = mutableState

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The paging key is used as the offset, and the first load starts at 0.
        val limit = params.loadSize
        val offset = params.key ?: 0
        try {
            val response = webService.getReviewPointStats(
                limit = limit,
                offset = offset,
                withTotalCount = false
            )
            // A null data field throws here, so the catch below reports it as a load error.
            val items = checkNotNull(response.data)
            // A page shorter than requested means there is nothing more to load.
            val nextOffset = if (items.size < limit) null else offset + limit
            mutableState.emit(
                PageLoadState(
                    offset = offset,
                    error = null
                )
            )
            // Example: limit 20 at offset 40 with 20 items gives nextKey 60, while 12 items give
            // null.
            return LoadResult.Page(
                data = items.map { it.toDomain() },
                prevKey = null,
                nextKey = nextOffset,
            )
        } catch (t: Exception) {
            mutableState.emit(
                PageLoadState(
                    offset = offset,
                    error = t
                )
            )
            return LoadResult.Error(t)
        }
    }

    /**
     * Returning null makes every refresh restart from offset 0, not near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
