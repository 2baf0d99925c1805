package contents

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): subscribe to an editor (true) or stop (false).
 */
class EditorSubscribeRequest(@SerializedName("isSubscribe") val isSubscribe: Boolean)
