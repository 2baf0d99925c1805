package rxext

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request behind a repository's Single off the caller's thread.
 */
fun <T : Any> Single<T>.convert(): Single<T> = subscribeOn(Schedulers.io())
