package kr.co.dralero.valrazo.data.user

import androidx.paging.PagingSource
import kr.co.dralero.valrazo.data.user.datasource.UserPagingSource

/**
 * Returns a new source, with the injected one's service and page size, on every call: the pager
 * asks for one after each invalidation, and an invalidated source can't be used again.
 */
class PagingSourceProvider(
    private val pagingSource: UserPagingSource
) : () -> PagingSource<Int, Any> {
    override fun invoke(): PagingSource<Int, Any> {
        return UserPagingSource(pagingSource.webService, pagingSource.pageSize)
    }
}
