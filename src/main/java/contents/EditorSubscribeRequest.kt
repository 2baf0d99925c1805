package contents

/**
 * Model of the app's REST API (see app.api.ApiService): subscribe ([isSubscribe] true) or stop.
 */
class EditorSubscribeRequest(val isSubscribe: Boolean)
