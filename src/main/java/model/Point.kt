package model

/**
 * Points: the signed-in user's total ([value]; -1 while unknown), or one of today's benefits that
 * give points: its id, title, description, cover and badge, whether the user already got its
 * points ([isEnabled]) and the link that leads to it.
 */
data class Point(
    val value: Int,
    val pointId: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String? = null,
    val badge: String? = null,
    val isEnabled: Boolean = false,
    val deepLink: String = "",
)
