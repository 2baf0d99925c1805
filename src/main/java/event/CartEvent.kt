package event

import zp.ViewEvent
import zp.ViewIntent

/** The cart's events between a commerce page and its screen. */
sealed interface CartEvent : ViewIntent, ViewEvent {

    /**
     * The page asks to put a goods in the cart (the cart bridge's `addToCart`); [result] is the id of the page's
     * callback, which hears of the add's success or failure.
     */
    data class AddToCart(
        val amount: Int = 1,
        val brandId: Int = 0,
        val brandName: String = "",
        val categoryCode: String = "",
        val goodsId: Int = 0,
        val goodsName: String = "",
        val optionId: Int = 0,
        val optionName: String = "",
        val price: Int = 0,
        val result: String = "",
        val salePrice: Int = 0,
        val thirdCategoryId: Int = 0,
        val thirdCategoryName: String = "",
    ) : CartEvent
}
