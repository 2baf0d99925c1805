package catalog

/**
 * Model of the app's REST API (see app.api.ApiService): a product category, with its
 * sub-categories where the answer lists them (`GET categories` gives the top ones with theirs).
 */
data class Category(
    val id: Int,
    val name: String,
    val children: List<Category>? = null,
    val code: String? = null,
)
