package home

/**
 * Model of the app's REST API (see app.api.ApiService): the launch data of status/landing, the
 * update requirement with its message and store link, the splash image, and the cart and news
 * counts.
 */
class StatusLanding(
    val isUpdateRequired: Boolean = false,
    val message: String = "",
    val marketLink: String = "",
    val payload: SplashImage? = null,
    val badgeCount: Int? = null,
    val count: Int = 0,
) {
    class SplashImage(
        val isEnabled: Boolean = false,
        val imageUrl: String = "",
        val backgroundColor: String = "#FFFFFF",
    )
}
