package kr.co.dralero.valrazo.data.product.repo

import app.api.ApiService
import app.model.ProductRequestValidateBody
import kotlinx.coroutines.rx2.await

/** The products on the server: whether a requested product is already among them. */
class ProductRepository(private val apiService: ApiService) {
    /** True when no product of that name is registered yet, so it may be requested. */
    suspend fun isRequestable(name: String): Boolean =
        apiService.validateProductRequest(ProductRequestValidateBody(name)).await().data?.isValid == true
}
