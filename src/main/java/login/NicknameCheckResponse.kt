package login

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class NicknameCheckResponse(val nickname: String? = null, val isAvailable: Boolean = false, val isDuplicated: Boolean = false)
