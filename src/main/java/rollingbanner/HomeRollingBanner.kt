package rollingbanner

/**
 * A banner of the home tab's rolling banner: its image and the link that a tap opens.
 */
data class HomeRollingBanner(
    val id: Int,
    val imageUrl: String,
    val landingUrl: String?,
)
