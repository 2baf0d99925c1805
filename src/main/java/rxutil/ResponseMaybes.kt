package rxutil

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the requests behind Maybes off the caller's thread.
 */
object ResponseMaybes {
    fun <T : Any> wrapSource(maybe: Maybe<T>): Maybe<T> = maybe.subscribeOn(Schedulers.io())

    fun <T : Any> wrapResult(maybe: Maybe<T>): Maybe<T> = maybe.subscribeOn(Schedulers.io())
}
