package shortcut

import com.google.gson.annotations.SerializedName

/**
 * A shortcut of the home or the shopping tab: its icon, its title, an optional badge and the page
 * it opens.
 */
data class ShortcutItem(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("landingUrl") val landingUrl: String?,
    @SerializedName("badgeText") val badgeText: String?
) {
    /** The tab a shortcut belongs to; its name is the API's type. */
    enum class Type { HOME, SHOPPING }
}
