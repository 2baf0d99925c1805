package model

/** The paths of the site's ingredient pages, under its ingredient web domain. */
object IngredientWebPath {
    /** The user's favourite ingredient folders. */
    fun favoritesPath(): String = "ingredient-favorites"

    /** The ingredients of the products of [productIds], side by side. */
    fun comparePath(productIds: List<*>): String = "ingredient-compare?product_ids=" + productIds.joinToString(",")
}
