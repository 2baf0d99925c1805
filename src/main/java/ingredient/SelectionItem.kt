package ingredient

/**
 * An ingredient search's choice: from the autocomplete, the dictionary or a favourite folder (whose
 * [names] are its ingredients), or one ingredient of a folder's page, to include or to exclude.
 */
sealed class SelectionItem {
    abstract val id: Int
    abstract val name: String
    abstract val isIncluded: Boolean
    open val names: List<String> get() = listOf(name)
    open val grade: String? get() = null
    open val imageUrl: String? get() = null

    data class AutoComplete(override val id: Int, override val name: String, override val isIncluded: Boolean, override val grade: String? = null) : SelectionItem()

    data class Dictionary(override val id: Int, override val name: String, override val isIncluded: Boolean, override val imageUrl: String? = null) : SelectionItem()

    data class MyIngredient(override val id: Int, override val name: String, override val isIncluded: Boolean, override val names: List<String>) : SelectionItem()

    data class Ingredient(override val id: Int, override val name: String, override val isIncluded: Boolean, override val grade: String? = null) : SelectionItem()
}
