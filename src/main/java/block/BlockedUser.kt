package block

/**
 * Model of the app's REST API (see app.api.ApiService): a block of another user, by its [id].
 */
class BlockedUser(val id: Int = 0)
