package hn

/**
 * Where a shopping banner is shown; [code] names the placement to the API.
 */
enum class BannerPlacement(val code: String) {
    SEARCH_ENTRANCE("search_entrance"),
    SEARCH_RESULT("search_result"),
    PRODUCT_DETAIL("product_detail"),
    PRODUCT_DETAIL_RECOMMEND("product_detail_recommend"),
    SHOPPING_HOME("shopping_home")
}
