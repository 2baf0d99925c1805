package communitypost

/**
 * Model of the app's REST API (see app.api.ApiService): a post of the board's list, as
 * `GET community/posts` answers it (the post's own shape).
 */
typealias CommunityPostItem = community.CommunityPost
