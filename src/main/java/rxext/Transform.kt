package rxext

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request behind a shopping repository's Single off the caller's thread.
 */
fun <T : Any> Single<T>.transform(): Single<T> = subscribeOn(Schedulers.io())
