package kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list

import androidx.annotation.DrawableRes

/**
 * The "more products" button under a list item: its text, the number it shows beside it, and an
 * icon before it.
 */
data class MoreProducts(
    val title: String?,
    val count: Int? = null,
    @DrawableRes val iconRes: Int? = null,
)
