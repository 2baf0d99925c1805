package event

/**
 * Model of the app's REST API (see app.api.ApiService): the comment that the server made of a
 * posted one.
 */
typealias ReviewCommentResult = usercontent.ReviewComment
