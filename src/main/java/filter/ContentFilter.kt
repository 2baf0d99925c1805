package filter

import java.io.Serializable

/**
 * A filter handed to a filtered content screen: the ad (campaign item and creative) that the
 * content was opened from.
 */
data class ContentFilter(val itemId: Int, val creativeId: Int) : Serializable
