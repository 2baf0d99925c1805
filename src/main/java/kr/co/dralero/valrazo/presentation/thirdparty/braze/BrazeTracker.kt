/*
 * Sends named custom events to Braze. Each method fixes its event name and pairs its arguments
 * with property keys, and the shared log drops null values before sending. setUser and clear
 * change which user the events belong to. Every call gets the Braze instance from the context it
 * is given.
 */
package kr.co.dralero.valrazo.presentation.thirdparty.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import javax.inject.Inject
import javax.inject.Singleton

/** Hands the app's engagement events and the signed-in user to Braze. */
@Singleton
class BrazeTracker @Inject constructor() {

    /**
     * Later events are logged under this user id.
     */
    fun setUser(context: Context, userId: String) = Braze.getInstance(context).changeUser(userId)

    /** Forgets the signed-in user: Braze's local data is wiped and the SDK starts afresh. */
    fun clear(context: Context) {
        // enableSdk comes after the wipe, so Braze is running again for the next user.
        Braze.wipeData(context)
        Braze.enableSdk(context)
    }

    /** A custom event named [eventName] (a tab opened, ...). */
    fun logCustomEvent(context: Context, eventName: String) = log(context, eventName)

    fun trackSignUp(context: Context) = log(context, "sign_up")

    fun trackSignIn(context: Context) = log(context, "sign_in")

    fun logAppLaunch(context: Context) = log(context, "app_launch")

    fun logScreenResumed(context: Context) = log(context, "event_screen_view")

    fun logSubscriptionTabView(context: Context) = log(context, "event_subscription_tab_view")

    fun logIngredientImpression(context: Context) = log(context, "ingredient_view")

    /**
     * The screen number is sent as the "screen" property.
     */
    fun trackScreen(context: Context, screen: Int) = log(context, "screen_view", "screen" to screen)

    fun trackShare(context: Context) = log(context, "share")

    fun trackEventView(context: Context, eventId: Any?, brandName: String?) =
        log(context, "event_view", "event_id" to eventId, "brand_name" to brandName)

    fun trackEventApply(context: Context, eventId: Any?, categoryCode: String?) =
        log(context, "event_apply", "event_id" to eventId, "category_code" to categoryCode)

    fun trackEventShare(context: Context, eventId: Any?) = log(context, "event_share", "event_id" to eventId)

    fun trackEventComment(context: Context, eventId: Any?) = log(context, "event_comment", "event_id" to eventId)

    fun trackCampaignShare(context: Context, campaignId: Any?) = log(context, "campaign_share", "campaign_id" to campaignId)

    fun logContentLike(context: Context, contentId: Any?) = log(context, "content_like", "content_id" to contentId)

    /**
     * content is sent as its toString, so any object fits, and a null content sends the event with
     * no property.
     */
    fun trackScrap(context: Context, content: Any?) = log(context, "content_scrap", "content" to content?.toString())

    fun logSearch(context: Context, keyword: String?) = log(context, "search", "keyword" to keyword)

    /**
     * Property values that are not nullable here, such as top_item and price, are always sent,
     * while a null keyword is left out.
     */
    fun logSearchResult(context: Context, goodsCount: Int, bestScoreGoods: String, price: Int, score: Int, keyword: String?) =
        log(
            context, "search_result",
            "count" to goodsCount, "top_item" to bestScoreGoods, "price" to price, "score" to score, "keyword" to keyword
        )

    /**
     * Only the non-null arguments become properties. For example, goodsId 12 with every other
     * argument null sends add_to_cart with goods_id 12 alone.
     */
    fun logAddToCart(
        context: Context,
        goodsId: Any?,
        goodsName: String?,
        brandId: Any?,
        brandName: String?,
        categoryCode: String?,
        thirdCategoryId: Any?,
        thirdCategoryName: String?,
        amount: Any?,
        price: Any?,
        optionName: String?,
    ) = log(
        context, "add_to_cart",
        "goods_id" to goodsId, "goods_name" to goodsName, "brand_id" to brandId, "brand_name" to brandName,
        "category_code" to categoryCode, "third_category_id" to thirdCategoryId,
        "third_category_name" to thirdCategoryName, "amount" to amount, "price" to price, "option_name" to optionName
    )

    fun logReviewWritten(
        context: Context,
        productId: Any?,
        brandId: Any?,
        productName: String?,
        hasPhoto: Boolean,
        rating: Any?,
        isRecommended: Boolean,
        selectedProductName: String,
        selectedBrandName: String,
        reviewId: Any?,
    ) = log(
        context, "review_write",
        "product_id" to productId, "brand_id" to brandId, "product_name" to productName, "has_photo" to hasPhoto,
        "rating" to rating, "is_recommended" to isRecommended, "selected_product_name" to selectedProductName,
        "selected_brand_name" to selectedBrandName, "review_id" to reviewId
    )

    /**
     * Only the list size is sent. Three items, nulls among them, give a count of 3.
     */
    fun submitSelection(context: Context, products: List<Any?>) =
        log(context, "my_item_pick", "count" to products.size)

    /** Asks Braze to send what it holds now (content cards, in-app messages come back with it). */
    fun refresh(context: Context) = Braze.getInstance(context).requestImmediateDataFlush()

    /**
     * For example, log(ctx, "event_view", "event_id" to 7, "brand_name" to null) sends event_view
     * with event_id 7 only. With no pairs, the event goes out with empty properties.
     */
    private fun log(context: Context, eventName: String, vararg properties: Pair<String, Any?>) {
        val brazeProperties = BrazeProperties().apply {
            properties.forEach { (key, value) -> if (value != null) addProperty(key, value) }
        }
        Braze.getInstance(context).logCustomEvent(eventName, brazeProperties)
    }
}
