package user

/** The app's user: the signed-in user's id, or an empty id for a guest. */
data class UserInfo(val userId: String)
