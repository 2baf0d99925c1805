/*
 * Bundles a category name, one selected product and a product list.
 */
package app.similarproduct

internal data class SimilarIngredientProductsEntity(
    val targetCategoryName: String,
    val selectedProduct: SimilarIngredientProductEntity,
    val products: List<SimilarIngredientProductEntity>,
)
