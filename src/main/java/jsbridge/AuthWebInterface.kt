package jsbridge

/**
 * What the identity verification page calls on its screen: close, success with its data
 * (`phone_number`, `user_identity_verification_request`), a duplicate identity (the other
 * account's e-mail, register type and detail) and failure.
 */
interface AuthWebInterface : ActivityProvider {
    /** The page was closed: the screen ends with no result of its own. */
    fun closeAuth() {
        activity.runOnUiThread { activity.finish() }
    }

    fun successAuth(result: String)

    fun duplicateAuth(result: String)

    fun failAuth()
}
