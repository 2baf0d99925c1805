package base

/**
 * A value handed once to a view through LiveData: [getContentIfNotHandled] gives it the first
 * time and null after, so a configuration change does not act on it twice.
 */
open class DataState<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The value, whether or not it has been handled. */
    val event: T get() = content

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The value, whether or not it has been handled. */
    fun getData(): T = content
}
