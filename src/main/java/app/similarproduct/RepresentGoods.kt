package app.similarproduct

/**
 * Part of a similar-ingredient product (see SimilarIngredientProductEntity).
 */
internal class RepresentGoods
