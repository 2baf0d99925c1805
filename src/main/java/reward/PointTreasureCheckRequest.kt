package reward

/**
 * Model of the app's REST API (see app.api.ApiService): asks whether the signed-in user may still
 * find the treasure named by [code].
 */
class PointTreasureCheckRequest(val code: String)
