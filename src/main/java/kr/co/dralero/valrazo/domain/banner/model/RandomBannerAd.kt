package kr.co.dralero.valrazo.domain.banner.model

/**
 * A random ad banner: its art, the link it opens, the ids its impressions and clicks are
 * reported by, and the texts that some placements show with it. Blank texts mean "not given".
 */
data class RandomBannerAd(
    val imageUrl: String,
    val landingLink: String,
    val adTrackingId: String,
    val adPurchaseIndex: Int?,
    val title: String,
    val subtitle: String
)
