package requestbody

import catalog.IngredientsRequest
import ingredient.IngredientCountRequest

/**
 * Turns the app's requests into the bodies the REST API takes.
 */
object RequestBodies {
    fun from(request: IngredientCountRequest) = IngredientsRequest(
        includedIngredients = request.includedIngredientIds.joinToString(","),
        excludedIngredients = request.excludedIngredientIds.joinToString(",")
    )
}
