/*
 * Converts a CommerceEvent into a ShoppingTab by copying index, title and highlight text and
 * mapping each event type one-to-one onto the matching TabType.
 */
package kr.co.dralero.valrazo.presentation.shopping.model

import model.CommerceEvent

fun CommerceEvent.toShoppingTab() = ShoppingTab(
    index = index,
    title = title,
    highlightText = highlightText,
    type = type.toTabType()
)

fun CommerceEvent.Type.toTabType() =
    when(this) {
        CommerceEvent.Type.HOME -> ShoppingTab.TabType.HOME
        CommerceEvent.Type.EVENT -> ShoppingTab.TabType.EVENT
        CommerceEvent.Type.DEAL_EVENT -> ShoppingTab.TabType.DEAL_EVENT
    }
