/*
 * No-argument callback that sends a "brand_hall_banner" click log carrying the captured banner's
 * id through the activity's brand hall view model.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import entity.BrandHallBanner

internal class BrandHallBannerClickLogger(
    private val activity: ProductDetailActivity,
    private val brandHallBanner: BrandHallBanner
) : () -> Unit {
    override fun invoke() {
        this.activity.brandHallViewModel.sendClickLog("brand_hall_banner", this.brandHallBanner.id)
    }
}
