package kr.co.dralero.valrazo.presentation.shopping.model

import domain.ShoppingTabItem

fun ShoppingTabItem.toShoppingTab() = ShoppingTab(
    index = index,
    title = title,
    highlightText = highlightText,
    type = type.toTabType()
)

/**
 * This when is an expression with no else branch, so a new Type value fails to compile until it
 * gets a mapping here.
 */
fun ShoppingTabItem.Type.toTabType() =
    when(this) {
        ShoppingTabItem.Type.HOME -> ShoppingTab.TabType.HOME
        ShoppingTabItem.Type.EVENT -> ShoppingTab.TabType.EVENT
        ShoppingTabItem.Type.DEAL_EVENT -> ShoppingTab.TabType.DEAL_EVENT
    }
