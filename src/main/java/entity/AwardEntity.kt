package entity

/**
 * An award that a product won, as the product detail's ranking and award sheet lists it: the
 * award's id and title, what was won ([description]), and where a tap goes (its product list, or
 * the award's detail at [detailId]).
 */
data class AwardEntity(
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String? = null,
    val hasProductList: Boolean = false,
    val detailId: Int? = null
)
