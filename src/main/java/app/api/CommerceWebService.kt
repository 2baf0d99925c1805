package app.api

import io.reactivex.Single
import cj.CartAddResult
import cj.Coupon
import cj.GoodsSearchResponse
import cj.PointItem
import cj.PolicyState
import commerce.CartItemsRequest
import entity.GoodsProduct
import hn.GoodsItem
import hn.PointExpireBannerEntity
import lj.ProductInfo
import lj.ShoppingItemDto
import lj.ShoppingTabDto
import qm.Benefit
import shortcut.ShortcutItem
import entity.SampleGoods
import kr.co.dralero.valrazo.data.shopping.point.model.ExpectedPointDto
import response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The commerce part of the REST API (goods, points), served under commerce/.
 */
interface CommerceWebService {

    @GET("commerce/points/expected")
    fun observePointList(
        @Query("prodIds") prodIds: String,
        @Query("prodOpnIds") prodOpnIds: String
    ): Single<ApiResponse<List<ExpectedPointDto>>>

    @GET("commerce/points/expected")
    suspend fun fetchPointList(
        @Query("prodIds") prodIds: String,
        @Query("prodOpnIds") prodOpnIds: String
    ): ApiResponse<List<ExpectedPointDto>>

    @GET("commerce/goods/{goods_id}/products")
    fun getGoodsProducts(
        @Path("goods_id") goodsId: Int,
        @Query("userId") userId: Int
    ): Single<ApiResponse<List<GoodsProduct>>>

    @GET("commerce/sample-goods")
    fun getSampleGoods(@Query("categoryCode") categoryCode: String): Single<ApiResponse<SampleGoods>>

    /** The sample goods that can be requested, grouped by category, a page of groups at a time. */
    @GET("commerce/sample-goods/groups")
    suspend fun getSampleGoodsGroups(
        @Query("third_category_id") thirdCategoryId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<List<kr.co.dralero.valrazo.presentation.sample.model.SampleGroup>>

    @GET("commerce/shopping/tabs")
    fun getAllItems(): Single<ApiResponse<List<ShoppingTabDto>>>

    @GET("commerce/coupons/{coupon_id}")
    fun getCoupon(@Path("coupon_id") couponId: String): Single<ApiResponse<Coupon>>

    /** The banners of one placement (BannerPlacement.code). */
    @GET("commerce/banners")
    fun getByPath(@Query("placement") placement: String): Single<ApiResponse<List<ShoppingItemDto>>>

    /** The goods related to a goods, by offset; meta.pagination tells the total. */
    @GET("commerce/goods/{goods_id}/related")
    fun getPointsPage(
        @Path("goods_id") goodsId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ApiResponse<List<GoodsItem>>>

    @GET("commerce/shortcuts")
    suspend fun getItems(): ApiResponse<List<ShortcutItem>>

    /** The goods search; filter is the comma-joined ids of the chosen filters, the prices bound it. */
    @GET("commerce/search/goods")
    fun searchProducts(
        @Query("query") query: String,
        @Query("order") order: String,
        @Query("limit") size: Int,
        @Query("offset") offset: Int,
        @Query("filter") filter: String,
        @Query("min_price") price: Int?,
        @Query("max_price") discount: Int?
    ): Single<GoodsSearchResponse>

    /** Puts goods options into the user's cart; 422 when they are there already. */
    @POST("commerce/users/{user_id}/carts")
    fun postUserRequests(
        @Path("user_id") userId: String,
        @Query("latest_location") latestLocation: Boolean,
        @Query("use_auth") useAuth: Boolean,
        @Body request: CartItemsRequest
    ): Single<List<CartAddResult>>

    /** Wishes a goods; the answer is the wish's id. */
    @POST("commerce/users/{user_id}/wishes")
    fun getUserPoints(@Path("user_id") userId: String, @Body request: PolicyState): Single<ApiResponse<Int>>

    @DELETE("commerce/users/{user_id}/wishes/{wish_id}")
    fun getUserSummary(@Path("user_id") userId: String, @Path("wish_id") wishId: Int): Single<ApiResponse<Any>>

    @GET("commerce/search/popular-keywords")
    fun getTopItems(): Single<ApiResponse<List<String>>>

    @GET("commerce/users/me/points")
    fun getPage(@Query("page") page: Int, @Query("size") size: Int): Single<List<PointItem.Dto>>

    /** The goods at a special price, of one product or (null) of the shop. */
    @GET("commerce/special-price-goods")
    fun getItemsById(@Query("product_id") productId: Int?): Single<List<ProductInfo.Dto>>

    @GET("commerce/users/me/point-expire-banner")
    suspend fun getPointExpireBanner(): ApiResponse<PointExpireBannerEntity>

    /** Sale goods of a category or of a product, sorted by the comma-joined orders. */
    @GET("commerce/sale-goods")
    fun getSaleGoods(
        @Query("category_code") categoryCode: String?,
        @Query("product_id") productId: Int?,
        @Query("sort") sort: String,
        @Query("limit") limit: Int?,
        @Query("is_soldout") isSoldOut: Boolean?
    ): Single<ApiResponse<List<GoodsItem>>>

    /** A page of the shop's goods list: a category's (or, with no code, all), its own goods or goods at a limited price, by offset. */
    @GET("commerce/sale-goods")
    fun getSaleGoodsPage(
        @Query("category_code") categoryCode: String?,
        @Query("product_attribute_id") attributeId: Int?,
        @Query("is_only_valrazo") onlyValrazo: Boolean?,
        @Query("is_limited_price_badge") onlyLimitedPrice: Boolean?,
        @Query("sort") sort: String,
        @Query("offset") offset: Int
    ): Single<ApiResponse<List<GoodsItem>>>

    @GET("commerce/brands/{brand_seq}/recommendations")
    suspend fun getBrandRecommendations(@Path("brand_seq") brandSeq: Int, @Query("limit") limit: Int): ApiResponse<List<GoodsItem>>

    @GET("commerce/goods/{goods_id}/maximum-benefit")
    fun getItemsByCount(@Path("goods_id") goodsId: Int): Single<ApiResponse<Benefit>>

    /** The user's delivery address for orders. */
    @GET("commerce/users/{user_id}/order-info")
    suspend fun getOrderInfo(@Path("user_id") userId: String): ApiResponse<order.OrderInfo>

    @retrofit2.http.PUT("commerce/users/{user_id}/order-info")
    suspend fun putOrderInfo(@Path("user_id") userId: String, @Body orderInfo: order.OrderInfo): ApiResponse<order.OrderInfo>

    /** The goods of a product or of a goods, by offset. */
    @GET("commerce/goods")
    suspend fun fetchGoodsPage(
        @Query("product_id") productId: Int?,
        @Query("goods_id") goodsId: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiResponse<List<GoodsItem>>

    /** The products that the reviewers of the product that a sample goods samples reviewed too (dn.GetSampleGoodsReviewUseCase). */
    @GET("commerce/sample-goods/{goods_id}/review-products")
    fun getSampleGoodsReview(@Path("goods_id") goodsId: Int): Single<ApiResponse<bn.SampleGoodsReview>>
}
