package kr.co.dralero.valrazo.data.user

import androidx.paging.PagingSource
import kr.co.dralero.valrazo.data.user.datasource.UserPagingSource

/**
 * Returns the same injected source on every call.
 */
class PagingSourceProvider(
    private val pagingSource: UserPagingSource
) : () -> PagingSource<Int, Any> {
    override fun invoke(): PagingSource<Int, Any> {
        return pagingSource
    }
}
