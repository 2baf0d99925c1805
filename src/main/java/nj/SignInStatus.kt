package nj

/** How a sign-in ended: signed in, a new account to sign up, another service's account, or else. */
enum class SignInStatus {
    SUCCESS,
    NEEDS_SIGN_UP,
    DIFFERENT_REGISTER_TYPE,
    OTHERS
}
