package bm

/**
 * A registration failure as a message to show.
 */
sealed class RegisterErrorMessage {
    data class Text(val message: String) : RegisterErrorMessage()
}
