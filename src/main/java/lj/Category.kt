package lj

/**
 * A sale-goods category of the shop (`sale_goods/categories`): its id, code and name. The codes of
 * [CategoryCode] are the shop's own lists, not categories of the catalogue.
 */
data class Category(val id: Int = 0, val code: String = "", val name: String = "") {
    enum class CategoryCode(val code: String) {
        ALL_CATEGORY_CODE("all"),
        ONLY_VALRAZO_CATEGORY_CODE("only_valrazo"),
        LIMITED_PRICE_CATEGORY_CODE("limited_price");

        companion object {
            fun fromCode(code: String): CategoryCode? = entries.firstOrNull { it.code == code }
        }
    }

    companion object {
        /** Whether [code] names one of the shop's own lists. */
        fun isValid(code: String): Boolean = CategoryCode.fromCode(code) != null
    }
}
