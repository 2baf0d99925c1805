package reward

/**
 * Model of the app's REST API (see app.api.ApiService): whether the treasure is still there for
 * the user ([isAvailable]), whether they found it already ([isFound]), and the points it holds.
 */
class PointTreasureCheckResponse(
    val isAvailable: Boolean = false,
    val isFound: Boolean = false,
    val point: Int = 0,
)
