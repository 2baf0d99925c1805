package ui

/** The outcome of a request that a screen shows: its [data], or the [error] that ended it. */
class AuthRequest<out T> private constructor(
    val data: T?,
    val error: Throwable?,
) {
    val isSuccess: Boolean get() = error == null

    companion object {
        @JvmStatic
        fun <T> success(data: T): AuthRequest<T> = AuthRequest(data, null)

        @JvmStatic
        fun <T> error(error: Throwable): AuthRequest<T> = AuthRequest(null, error)
    }
}
