package categorymodel

/** The category that the category explore screen lists. */
data class CategoryExploreState(val id: Int, val name: String)
