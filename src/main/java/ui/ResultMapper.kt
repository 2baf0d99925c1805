package ui

/** A request's value or failure as the [AuthRequest] that a screen shows. */
object ResultMapper {
    fun <T> toSuccess(data: T): AuthRequest<T> = AuthRequest.success(data)

    fun <T> toError(error: Throwable): AuthRequest<T> = AuthRequest.error(error)
}
