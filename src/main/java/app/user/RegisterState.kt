package app.user

/**
 * Outcome of a registration.
 */
sealed class RegisterState {
    object Conflict : RegisterState()

    data class Error(val throwable: Throwable) : RegisterState()
}
