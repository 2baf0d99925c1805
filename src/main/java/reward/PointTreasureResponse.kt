package reward

/**
 * Model of the app's REST API (see app.api.ApiService): the points the treasure gave and the
 * user's points now.
 */
class PointTreasureResponse(
    val point: Int = 0,
    val totalPoint: Int = 0,
)
