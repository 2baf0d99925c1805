package kr.co.dralero.valrazo.presentation.firstpurchasedeal

/**
 * Model of the app's REST API (see app.api.ApiService): the member's first-purchase deal for a product.
 * [isFirstDeal]: its goods are one of the deal's; [isFirstDealTarget]: the member may take the deal (no order yet);
 * [minPurchasePrice]: the least order that takes a deal goods; the [entrance] to the deal event (for a target),
 * the deal goods' guide ([ingredients]) and the deal's [otherGoods].
 */
data class FirstPurchaseDealInfo(
    val isFirstDeal: Boolean,
    val isFirstDealTarget: Boolean,
    val minPurchasePrice: Int,
    val entrance: Entrance?,
    val ingredients: List<String>?,
    val otherGoods: List<OtherGoods>?,
) {
    data class Entrance(val text: String, val icon: String, val link: String)

    data class OtherGoods(val goodsId: Int, val name: String, val salePrice: Int)
}
