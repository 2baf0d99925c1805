package app.model

/**
 * Model of the app's REST API (see app.api.ApiService): why the member leaves (empty when no
 * reason was chosen).
 */
class LeaveServiceRequest(val reason: String)
