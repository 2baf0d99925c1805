package kr.co.dralero.valrazo.data.category.repo

import app.api.ApiService
import catalog.Category
import category.ProductCategory
import io.reactivex.Single

/** The product categories, from the server. */
class CategoryRepository(private val apiService: ApiService) {
    /** The categories that a product is filed under: the sub-categories of each top category. */
    suspend fun getProductCategories(): List<Category> =
        apiService.getCategories().data.orEmpty().flatMap { it.children.orEmpty() }

    /** The categories in which the award of [awardId] has winners. */
    fun getAwardCategories(awardId: Int): Single<List<ProductCategory>> =
        apiService.getAwardCategories(awardId).map { it.data.orEmpty() }
}
