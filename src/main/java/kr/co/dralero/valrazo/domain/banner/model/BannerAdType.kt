package kr.co.dralero.valrazo.domain.banner.model

/**
 * The screens that show a random ad banner; [placementId] names the placement to the ad API.
 */
enum class BannerAdType(val placementId: Int) {
    CATEGORY_TAB(1),
    MY_PAGE(2),
    PRODUCT_DETAIL(3)
}
