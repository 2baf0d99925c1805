package entity

/** The sample category that a product's goods belong to; empty when it has none. */
data class SampleCategory(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val count: Int? = null
)
