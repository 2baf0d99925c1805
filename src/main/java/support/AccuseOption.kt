package support

/**
 * Model of the app's REST API (see app.api.ApiService): one reason that a report may give.
 */
data class AccuseOption(val id: Int = 0, val text: String = "")
