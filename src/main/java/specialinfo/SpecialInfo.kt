package specialinfo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kr.co.valrazo.designsystem.component.productlist.ProductListBadgeType

/** The special price badges of a product-list item. */
typealias SpecialInfo = ImmutableList<ProductListBadgeType>

fun emptySpecialInfo(): SpecialInfo = persistentListOf()

fun defaultSpecialInfo(): SpecialInfo = persistentListOf()
