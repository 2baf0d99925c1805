package category

/**
 * Model of the app's REST API (see app.api.ApiService): the user to block.
 */
data class BlockUserRequest(val blockedUserId: Int)
