/*
 * Holds five string values for a goods item; empty() builds one with every field set to an empty
 * string.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

data class GoodsAskEntity(
    val goodsAskCnt: String,
    val askListQuery: String,
    val goodsNotifyQuery: String,
    val goodReturnGuide: String,
    val partnerQuery: String
) {
    companion object {
        fun empty() = GoodsAskEntity("", "", "", "", "")
    }
}
