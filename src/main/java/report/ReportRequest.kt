package report

/**
 * Model of the app's REST API (see app.api.ApiService): a report with the reason chosen.
 */
data class ReportRequest(val reason: String)
