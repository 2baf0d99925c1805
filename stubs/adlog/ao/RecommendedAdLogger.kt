// Part of the ad-report stand-in (stubs/adlog): the recommended-ad reports of the ranking home. The
// ad services are not rebuilt, so each report is written to logcat only.
package ao

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf

/** What a recommended ad's report names: the ad, where it was shown, its place and the user. */
data class RecommendedAdData(
    val adId: Int,
    val adName: String,
    val adSubName: String,
    val index: Int,
    val userId: String? = null,
) {
    fun toLogParams(): Bundle =
        bundleOf("item_id" to adId, "ad_name" to adName, "ad_sub_name" to adSubName, "index" to index, "user_id" to userId)
}

object RecommendedAdLogger {
    fun logClick(context: Context, data: RecommendedAdData, params: Bundle) = Log.d("RecommendedAdLogger", "click $data")

    fun logImpression(context: Context, data: RecommendedAdData, params: Bundle) = Log.d("RecommendedAdLogger", "impression $data")
}
