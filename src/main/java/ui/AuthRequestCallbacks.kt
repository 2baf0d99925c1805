package ui

/** Runs [action] with the data when the request succeeded; gives the request back for chaining. */
@Suppress("UNCHECKED_CAST")
inline fun <T> AuthRequest<T>.onSuccess(action: (T) -> Unit): AuthRequest<T> {
    if (isSuccess) action(data as T)
    return this
}

/** Runs [action] with the error when the request failed; gives the request back for chaining. */
inline fun <T> AuthRequest<T>.onFailure(action: (Throwable) -> Unit): AuthRequest<T> {
    error?.let(action)
    return this
}
