package mypage

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class UserInfoUpdateRequest(val nickname: String? = null, val birthYear: Int? = null)
