package usecase

import app.api.ApiService
import ingredient.IngredientSummary
import io.reactivex.Single

/** The ingredients of each of a product's sub-products (`products/{product_id}/ingredients/summary`). */
class GetIngredientSummariesUseCase(private val apiService: ApiService) {
    fun getIngredientSummaries(productId: Int): Single<List<IngredientSummary>> =
        apiService.getIngredientsSummary(productId).map { it.data ?: emptyList() }
}
