package kr.co.dralero.valrazo.data.shopping.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.CommerceWebService
import hn.GoodsItem
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase

/**
 * The goods of a product (or of a goods) by offset, each with its expected points. The key is the
 * offset of the page; the first page starts at [offset].
 */
class ShoppingProductPagingSource(
    private val webservice: CommerceWebService,
    private val productId: Int?,
    private val goodsId: Int?,
    private val offset: Int,
    private val pointIdExtractor: PointIdExtractor,
    private val pointUseCase: PointUseCase
) : PagingSource<Int, ShoppingProductPagingSource.Item>() {

    data class Item(val goods: GoodsItem, val points: Int)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        return try {
            val start = params.key ?: offset
            val goods = webservice.fetchGoodsPage(productId, goodsId, start, params.loadSize).data.orEmpty()
            val points = pointUseCase.fetchPoints(pointIdExtractor.fromGoodsIds(goods)).points
            // A short page is the last one.
            LoadResult.Page(
                data = goods.map { Item(it, points[it.id] ?: 0) },
                prevKey = null,
                nextKey = if (goods.size < params.loadSize) null else start + goods.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null
}
