package ingredient

/**
 * A row of an ingredient folder's page: an ingredient with its EWG grade, a folder inside the
 * folder, or an ingredient shown with the skin type that it suits or troubles.
 */
sealed class IngredientListItem {
    abstract val id: Int
    abstract val name: String

    data class DefaultItem(override val id: Int, override val name: String, val grade: String?) : IngredientListItem()

    data class FolderItem(override val id: Int, override val name: String) : IngredientListItem()

    data class SkinTypeItem(
        override val id: Int,
        override val name: String,
        val description: String,
        val grade: String?,
        val isHighlighted: Boolean,
    ) : IngredientListItem()
}
