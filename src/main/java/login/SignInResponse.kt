package login

import ei.User2

/**
 * Model of the app's REST API (see app.api.ApiService): the session's token and the signed-in user.
 */
class SignInResponse(
    val token: String? = null,
    val userId: String? = null,
    val user: User2? = null,
    /** An account of an earlier version, whose details are to be completed before it goes on. */
    val isOldUser: Boolean = false,
)
