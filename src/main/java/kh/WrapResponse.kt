package kh

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request behind a commerce answer off the caller's thread.
 */
fun <T : Any> Single<T>.wrapResponse(): Single<T> = subscribeOn(Schedulers.io())
