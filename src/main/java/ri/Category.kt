package ri

/** A category that the award products' filter offers: its code ("" for every category) and name. */
data class Category(val code: String, val name: String)
