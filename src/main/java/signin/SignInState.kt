package signin

/** Who is signed in at launch: nobody, one user, or more than one sign-in at once. */
enum class SignInState {
    NONE,
    NORMAL,
    MULTIPLE
}
