package bm

/**
 * A not-found failure as a message to show.
 */
sealed class NotFoundErrorMessage {
    data class Text(val message: String) : NotFoundErrorMessage()
}
