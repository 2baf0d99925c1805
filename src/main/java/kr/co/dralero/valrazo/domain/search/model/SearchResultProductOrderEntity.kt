package kr.co.dralero.valrazo.domain.search.model

/**
 * The orders of a product search result: [value] is the server's orderType (and the logged sort
 * option), [displayName] what the sort control shows.
 */
enum class SearchResultProductOrderEntity(val value: String, val displayName: String) {
    INGREDIENT_SCORE_DESC("ingredient_score_desc", "Best match"),
    RANK("rank", "Rank"),
    REVIEW_COUNT_DESC("review_count_desc", "Most reviews"),
    PRICE_ASC("price_asc", "Lowest price"),
    PRICE_DESC("price_desc", "Highest price"),
}
