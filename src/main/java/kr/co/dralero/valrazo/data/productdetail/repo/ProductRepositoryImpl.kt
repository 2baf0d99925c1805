/*
 * Serves two repository interfaces from one REST service. Product details come by product id, as a
 * Flow or a suspend call. The product-goods pair is fetched through getProductDetail by product
 * id, slug or goods id, then wrapped by pair, which fails when the body is missing, or by
 * optionalPair, which completes empty. getProduct keeps the RxJava 2 Single, while the other pair
 * readers convert to RxJava 3.
 */
package kr.co.dralero.valrazo.data.productdetail.repo

import app.api.ApiService
import entity.ProductResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.data.user.AddProductHistoryRequest
import product.ProductDetailResponse
import repository.ProductRepository
import response.ApiResponse
import rxutil.toV3

/**
 * Products over the REST API: the product-goods pair is read by product id, encrypted id (slug)
 * or goods id.
 */
class ProductRepositoryImpl(private val webservice: ApiService) : ProductRepository,
    kr.co.dralero.valrazo.data.product.repo.ProductRepository {

    /**
     * The flow emits once, and a failing fetch fails the flow.
     */
    override fun getProductById(productId: Int): Flow<ProductDetailResponse?> =
        flow { emit(fetchProductById(productId)) }

    /**
     * Null when the answer has no body.
     */
    override suspend fun fetchProductById(productId: Int): ProductDetailResponse? =
        webservice.getProduct(productId).body

    override fun getPairByProductId(productId: Int): Single<ProductResponse> =
        pair(webservice.getProductDetail(productId = productId))

    override fun getPairBySlug(slug: String): Single<ProductResponse> =
        pair(webservice.getProductDetail(encryptedProductId = slug))

    /**
     * Unlike getPairByGoodsId, this stays an RxJava 2 Single, as the data-layer ProductRepository
     * declares it; a missing body throws IllegalStateException inside the Single.
     */
    override fun getProduct(goodsId: Int): io.reactivex.Single<ProductResponse> =
        webservice.getProductDetail(goodsId = goodsId).map { checkNotNull(it.body) }

    override fun getPairByGoodsId(goodsId: Int): Single<ProductResponse> =
        pair(webservice.getProductDetail(goodsId = goodsId))

    /**
     * Only data that says isValid is true gives true; missing data or a false isValid gives false,
     * and a failed call throws.
     */
    override suspend fun isRequestable(name: String): Boolean =
        webservice.validateProductRequest(app.model.ProductRequestValidateBody(name)).await().data?.isValid == true

    override fun getProductByGoodsId(goodsId: Int): Maybe<ProductResponse> =
        optionalPair(webservice.getProductDetail(goodsId = goodsId))

    override fun getProductBySlug(slug: String): Maybe<ProductResponse> =
        optionalPair(webservice.getProductDetail(encryptedProductId = slug))

    override fun getProductByProductId(productId: Int): Maybe<ProductResponse> =
        optionalPair(webservice.getProductDetail(productId = productId))

    override fun observeProduct(userId: String, productId: Int): Flow<ProductDetailResponse?> =
        getProductById(productId)

    override suspend fun updateRecord(name: String?, productId: Int, favorite: Int) {
        // await suspends until the history post finishes and rethrows its failure.
        webservice.postProductHistory(AddProductHistoryRequest(name, productId, favorite)).await()
    }

    /** A pair answer without data fails with IllegalStateException. */
    private fun pair(answer: io.reactivex.Single<ApiResponse<ProductResponse>>): Single<ProductResponse> =
        answer.map { checkNotNull(it.body) }.toV3()

    /** A pair answer without data completes empty. */
    private fun optionalPair(answer: io.reactivex.Single<ApiResponse<ProductResponse>>): Maybe<ProductResponse> =
        answer.flatMapMaybe { response ->
            response.body?.let { io.reactivex.Maybe.just(it) } ?: io.reactivex.Maybe.empty()
        }.toV3()

    /**
     * A selection answer without a body throws IllegalStateException.
     */
    override suspend fun getCuratorSelection(goodsId: Int): goods.BeautyEditorGoods =
        checkNotNull(webservice.getCuratorSelection(goodsId).body)
}
