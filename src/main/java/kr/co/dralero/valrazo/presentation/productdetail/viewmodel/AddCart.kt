/*
 * Bundles goods, option, brand, price and category data for one cart addition into a ViewIntent;
 * result and reviewHref default to empty strings, so callers may omit them.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import zp.ViewIntent

data class AddCart(
    val goodsId: Int,
    val optionId: Int,
    val imageUrl: String,
    val stampImageUrl: String,
    val amount: Int,
    val goodsName: String,
    val brandId: Int,
    val brandName: String,
    val price: Int,
    val categoryCode: String,
    val thirdCategoryId: Int,
    val thirdCategoryName: String,
    val result: String = "",
    val reviewHref: String = "",
) : ViewIntent
