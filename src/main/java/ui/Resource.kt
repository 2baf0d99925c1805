package ui

/** A request's outcome as a view reads it: its data, or the error that ended it. */
class Resource<out T> private constructor(val data: T?, val error: Throwable?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(data, null)
        fun <T> error(error: Throwable): Resource<T> = Resource(null, error)
    }
}

/** Runs [block] with the data of a successful outcome. */
fun <T> Resource<T>.onSuccess(block: (T) -> Unit): Resource<T> {
    if (error == null) @Suppress("UNCHECKED_CAST") block(data as T)
    return this
}

/** Runs [block] with the error of a failed outcome. */
fun <T> Resource<T>.onFailure(block: (Throwable) -> Unit): Resource<T> {
    error?.let(block)
    return this
}
