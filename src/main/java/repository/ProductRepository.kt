/*
 * Declares product lookups by product id, goods id or slug, offered either as coroutine Flows and
 * suspend calls or as RxJava 3 Singles and Maybes.
 */
package repository

import entity.ProductResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import product.ProductDetailResponse

/**
 * Products and their product-goods pairs.
 */
interface ProductRepository {
    /**
     * The Flow's element type is nullable, so collectors must handle a null detail.
     */
    fun getProductById(productId: Int): Flow<ProductDetailResponse?>

    /**
     * One-shot suspend counterpart of getProductById.
     */
    suspend fun fetchProductById(productId: Int): ProductDetailResponse?

    fun getPairByProductId(productId: Int): Single<ProductResponse>

    fun getPairBySlug(slug: String): Single<ProductResponse>

    fun getPairByGoodsId(goodsId: Int): Single<ProductResponse>

    /**
     * Both the Maybe and the reference to it are nullable, so callers check for null before
     * subscribing and then also allow for an empty Maybe.
     */
    fun getProductByGoodsId(goodsId: Int): Maybe<ProductResponse>?

    fun getProductBySlug(slug: String): Maybe<ProductResponse>?

    fun getProductByProductId(productId: Int): Maybe<ProductResponse>?

    fun observeProduct(userId: String, productId: Int): Flow<ProductDetailResponse?>

    suspend fun updateRecord(name: String?, productId: Int, favorite: Int)

    /** The curator who picked curated goods, with the curator's goods. */
    suspend fun getCuratorSelection(goodsId: Int): goods.BeautyEditorGoods
}
