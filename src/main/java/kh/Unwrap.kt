package kh

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request off the caller's thread.
 */
fun <T> Single<T>.unwrap(): Single<T> = subscribeOn(Schedulers.io())
