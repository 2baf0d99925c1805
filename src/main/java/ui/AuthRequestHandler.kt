package ui

/**
 * Two steps over an [AuthRequest]: [withSuccess] hands a successful request's data to its block
 * and gives null; a failed request comes back, and [handle] hands its error to the error block.
 *
 *     AuthRequestHandler.handle(AuthRequestHandler.withSuccess(request) { data -> ... }) { error -> ... }
 */
object AuthRequestHandler {

    @JvmStatic
    fun <T> withSuccess(request: AuthRequest<T>, onSuccess: (T) -> Unit): AuthRequest<T>? {
        if (!request.isSuccess) return request
        @Suppress("UNCHECKED_CAST")
        onSuccess(request.data as T)
        return null
    }

    @JvmStatic
    fun handle(failed: AuthRequest<*>?, errorBlock: (Throwable) -> Unit) {
        failed?.error?.let(errorBlock)
    }
}
