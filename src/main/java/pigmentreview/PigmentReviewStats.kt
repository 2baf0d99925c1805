package pigmentreview

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class PigmentReviewStats
