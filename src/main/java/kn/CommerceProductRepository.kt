package kn

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kr.co.dralero.valrazo.data.shopping.datasource.ShoppingProductPagingSource

/**
 * The goods of a product or of a goods, page by page, with their expected points.
 */
interface CommerceProductRepository {
    fun getPagedProducts(
        productId: Int?,
        goodsId: Int?,
        offset: Int,
        pageSize: Int
    ): Flow<PagingData<ShoppingProductPagingSource.Item>>
}
