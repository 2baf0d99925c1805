// Stand-in for the ad service's click and impression reports. The ad services are not rebuilt
// (their server answers no ad), so this stand-in only writes each report to logcat.
package adlog

import android.content.Context
import android.util.Log

/** Reports the clicks and impressions of display ads. */
object AdLogger {

    private const val TAG = "AdLogger"

    fun logClick(context: Context, params: AdLogParams, userKey: String?) = log("click", params, userKey)

    fun logImpression(context: Context, params: AdLogParams, userKey: String?) = log("impression", params, userKey)

    private fun log(kind: String, params: AdLogParams, userKey: String?) {
        Log.d(TAG, "$kind $params user=$userKey")
    }
}
