package kr.co.dralero.valrazo.data.product.repo

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import om.ProductRepository
import product.ProductRequestUpdate

/**
 * Product requests over the REST API; an accepted request emits true, a refused one fails.
 */
class ProductRequestRepositoryImpl(private val webservice: ApiService) : ProductRepository {
    override fun postProduct(
        brand: String,
        categoryCode: String,
        name: String,
        extraInfo: String,
        buyTime: String,
        images: List<String>
    ): Flow<Boolean> = flow {
        webservice.updateProductRequest(ProductRequestUpdate(brand, categoryCode, name, extraInfo, buyTime, images))
        emit(true)
    }
}
