package mypage

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's counts on my page (model of the app's REST API, see app.api.ApiService):
 * followers and followings, reviews, community posts, own items, wished goods, applied events,
 * requested products, subscribed editors, scraps and favourites, and whether a new coupon came.
 */
data class UserStats(
    val followerCount: Int = 0,
    val followingCount: Int = 0,
    @SerializedName(value = "reviewsCount", alternate = ["reviewCount"]) val reviewsCount: Int = 0,
    val communitiesCount: Int = 0,
    val myItemsCount: Int = 0,
    val wishedGoodsCount: Int = 0,
    val eventsCount: Int = 0,
    val requestedProductCount: Int = 0,
    val subscribingEditorCount: Int = 0,
    val scrapBeautyOnReviewCount: Int = 0,
    val favoriteProductCount: Int = 0,
    val favoriteBrandCount: Int = 0,
    val favoriteIngredientCount: Int = 0,
    val hasNewCoupon: Boolean = false,
    val point: Int = 0,
    val coupon: Int = 0,
    val hasNewEvent: Boolean = false,
) {
    companion object {
        /** No counts yet: what my page shows before the user's stats arrive. */
        fun default() = UserStats()
    }
}
