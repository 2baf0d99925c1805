package ao

/**
 * One image banner as its clicks and impressions are reported: the ad's purchase index, the
 * banner's image name, the screen it sits on and its position there.
 */
data class BannerLogEvent(
    val bannerIndex: Int,
    val imageName: String,
    val parentScreenName: String,
    val position: Int,
)
