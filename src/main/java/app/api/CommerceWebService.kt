package app.api

import io.reactivex.Single
import entity.GoodsProduct
import entity.SampleGoods
import kr.co.dralero.valrazo.data.shopping.point.model.ExpectedPointDto
import response.ApiResponse
import retrofit2.http.GET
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
}
