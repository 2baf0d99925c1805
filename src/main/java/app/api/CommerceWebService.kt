package app.api

import io.reactivex.Single
import kr.co.dralero.valrazo.data.shopping.point.model.ExpectedPointDto
import response.ApiResponse
import retrofit2.http.GET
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
}
