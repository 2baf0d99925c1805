/*
 * Collects every page of goods for an id into one list. A first request of ten items supplies the
 * pagination total and count, the remaining offsets are requested together through zip, and their
 * data is appended after the first page in request order. Errors never reach the caller: a failed
 * first request yields an empty list.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import hn.GoodsItem
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import io.reactivex.Single
import response.ApiResponse
import rx.applyDefaultSchedulers
import rx.applySchedulers

class GetGoodsListUseCase(private val commerceRepository: ShoppingRepositoryImpl) {

    fun observeGoods(goodsId: Int?): Single<List<GoodsItem>> {
        // A null id skips the network and emits an empty list.
        if (goodsId == null) return Single.just(emptyList<GoodsItem>()).applyDefaultSchedulers()
        return Single.create<List<GoodsItem>> { emitter ->
            val itemSize = 10

            fetchGoods(goodsId, 0, itemSize).subscribe({ response ->
                val total = response.meta.pagination?.total ?: 0
                val last = response.meta.pagination?.count ?: 0
                val result = ArrayList<GoodsItem>()
                val firstPage = response.data
                if (firstPage != null) result.addAll(firstPage)

                // 첫 페이지 이후 남은 페이지를 한 번에 요청
                val pageSingles = ArrayList<Single<ApiResponse<List<GoodsItem>>>>()
                // With total 25 and count 10, requests start at 10 and 20; the second argument
                // advances by itemSize, acting as an offset.
                if (total > last) {
                    var index = itemSize
                    while (index < total) {
                        pageSingles.add(fetchGoods(goodsId, index, itemSize))
                        index += itemSize
                    }
                }

                // If any page fails, zip fails as a whole and the error branch emits only the
                // first page.
                Single
                    .zip(pageSingles) { responses ->
                        responses.filterIsInstance<ApiResponse<List<GoodsItem>>>()
                    }
                    .map { pageResponses ->
                        pageResponses.flatMap { it.data.orEmpty() }
                    }
                    .subscribe(
                        { remaining ->
                            result.addAll(remaining)
                            emitter.onSuccess(result as List<GoodsItem>)
                        },
                        { emitter.onSuccess(result as List<GoodsItem>) }
                    )
            }, { emitter.onSuccess(emptyList<GoodsItem>()) })

        }.applySchedulers()
    }

    fun fetchGoods(goodsId: Int, page: Int, itemSize: Int): Single<ApiResponse<List<GoodsItem>>> =
        commerceRepository.fetchPointsPage(goodsId, page, itemSize)
}
