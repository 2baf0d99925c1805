package kr.co.dralero.valrazo.data.productdetail.repo

import app.api.ApiService
import io.reactivex.Single
import productinfo.FoodMaterialInfo
import repository.MaterialRepository

/**
 * Functional materials over the REST API; an answer without data is an empty list.
 */
class MaterialRepositoryImpl(private val webservice: ApiService) : MaterialRepository {
    override fun getMaterials(productId: Int): Single<List<FoodMaterialInfo>> =
        webservice.getFoodMaterialInfo(productId).map { it.body ?: emptyList() }
}
