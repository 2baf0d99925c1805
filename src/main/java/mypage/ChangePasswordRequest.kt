package mypage

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class ChangePasswordRequest(val oldPassword: String, val newPassword: String)
