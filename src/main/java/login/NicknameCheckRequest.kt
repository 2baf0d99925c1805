package login

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class NicknameCheckRequest(val nickname: String)
