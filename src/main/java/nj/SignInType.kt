package nj

/** How a user came to be signed in; [logAction] names it in the sign-in logs. */
enum class SignInType(val logAction: String) {
    SIGN_UP("sign_up"),
    SIGN_IN("sign_in"),
    SIGN_IN_OLD_USER("sign_in_old_user"),
    SIGN_IN_AUTO("sign_in_auto")
}
