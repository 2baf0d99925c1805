/*
 * Copies the goods list into a new ArrayList, leaving the elements unchanged.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import hn.GoodsItem

object GoodsItemMapper {

    fun mapToItems(items: List<GoodsItem>) = items.mapTo(ArrayList(items.size)) { goods ->
        goods
    }
}
