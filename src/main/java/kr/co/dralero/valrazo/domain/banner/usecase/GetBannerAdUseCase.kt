package kr.co.dralero.valrazo.domain.banner.usecase

import app.api.ApiService
import io.reactivex.Single
import kr.co.dralero.valrazo.domain.banner.model.BannerAdType
import kr.co.dralero.valrazo.domain.banner.model.RandomBannerAd

/**
 * One random ad banner of a placement. An answer without an ad ends in an error.
 */
class GetBannerAdUseCase(private val apiService: ApiService) {
    operator fun invoke(type: BannerAdType): Single<RandomBannerAd> =
        apiService.getRandomAd(type.placementId).map { response ->
            val ad = checkNotNull(response.data) { "No ad for $type" }
            RandomBannerAd(
                ad.imageUrl.orEmpty(),
                ad.landingLink.orEmpty(),
                ad.adTrackingId.orEmpty(),
                ad.adPurchaseIndex,
                ad.title.orEmpty(),
                ad.subtitle.orEmpty()
            )
        }
}
