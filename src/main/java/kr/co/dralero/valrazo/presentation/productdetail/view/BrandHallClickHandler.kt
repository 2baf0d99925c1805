/*
 * Passes each clicked brand to the view model's logBrandClick with the fixed label
 * "brand_hall_btn".
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import brand.Brand

class BrandHallClickHandler(private val activity: ProductDetailActivity) : (Brand) -> Unit {
    override fun invoke(brand: Brand) {
        activity.viewModel.logBrandClick("brand_hall_btn", brand)
    }
}
