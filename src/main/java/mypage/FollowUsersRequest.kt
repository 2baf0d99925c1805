package mypage

/**
 * Model of the app's REST API (see app.api.ApiService): the users to follow.
 */
data class FollowUsersRequest(val userIds: List<Int>)
