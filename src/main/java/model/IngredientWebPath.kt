package model

/** The paths of the site's ingredient pages, under its ingredient web domain. */
object IngredientWebPath {
    /** The user's favourite ingredient folders. */
    fun favoritesPath(): String = "ingredient-favorites"
}
