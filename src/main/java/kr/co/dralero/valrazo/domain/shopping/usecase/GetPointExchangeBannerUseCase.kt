package kr.co.dralero.valrazo.domain.shopping.usecase

import banner.PointExchangeBannerState
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import model.ProductDetail

/**
 * The point exchange banner for goods that are sold: its title and link come from Remote Config
 * (`point_exchange_banner_title`, `point_exchange_banner_url`); without a link, or for a product
 * without goods, no banner.
 */
class GetPointExchangeBannerUseCase {
    suspend operator fun invoke(productDetail: ProductDetail): PointExchangeBannerState {
        val url = RemoteConfigManager.getStringUnescaped("point_exchange_banner_url")
        if (productDetail.goods == null || url.isBlank()) return PointExchangeBannerState.empty()
        return PointExchangeBannerState(true, RemoteConfigManager.getStringUnescaped("point_exchange_banner_title"), url)
    }
}
