package brand

import app.api.ApiService
import entity.BrandHallBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A brand's hall banner, from the brand's detail (`brands/{brand_id}`); null when there is none. */
class GetBrandDetailUseCase(private val apiService: ApiService) {
    fun getBrandDetail(brandId: Int): Flow<BrandHallBanner?> = flow {
        val brand = apiService.getBrand(brandId).data
        emit(brand?.let { BrandHallBanner(brandId, it.name, it.imageUrl, it.favoriteCount, it.productCount) })
    }
}
