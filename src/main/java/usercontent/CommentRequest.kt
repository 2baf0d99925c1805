package usercontent

/**
 * Model of the app's REST API (see app.api.ApiService): a comment to post, a reply to [parentId]
 * when it is set.
 */
data class CommentRequest(val content: String, val parentId: Int? = null)
