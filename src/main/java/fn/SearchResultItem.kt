package fn

import com.google.gson.annotations.SerializedName
import uk.PointsEarned

/**
 * One product of a search result, with its expected points in info.detail.
 */
data class SearchResultItem(@SerializedName("info") val info: PointsEarned.Item)
