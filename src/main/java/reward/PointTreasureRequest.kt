package reward

/**
 * Model of the app's REST API (see app.api.ApiService): the user takes the treasure named by
 * [code].
 */
class PointTreasureRequest(val code: String)
