package brand

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class DeleteFavoriteBrandsRequest(val brandIds: List<Int>)
