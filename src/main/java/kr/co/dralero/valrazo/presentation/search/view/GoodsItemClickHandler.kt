/*
 * Reports a goods click as the goods item and index captured at construction; the goods passed to
 * each call is not used.
 */
package kr.co.dralero.valrazo.presentation.search.view

import goods.Goods

internal class GoodsItemClickHandler(
    private val onClickGoodsItem: (Goods, Int) -> Unit,
    private val goods: Goods,
    private val index: Int,
) : (Goods) -> Unit {
    override fun invoke(it: Goods) {
        onGoodsClick(it)
    }

    fun onGoodsClick(it: Goods) {
        onClickGoodsItem(goods, index)
    }
}
