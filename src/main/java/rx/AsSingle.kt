package rx

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Runs a repository's request off the caller's thread.
 */
fun <T : Any> Single<T>.asSingle(): Single<T> = subscribeOn(Schedulers.io())

/**
 * Runs the request off the main thread and hands its result to the main thread.
 */
fun <T : Any> Single<T>.applyDefaultSchedulers(): Single<T> = applySchedulers()

/**
 * Runs an Observable's work off the caller's thread.
 */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.applyDefaultOperators(): io.reactivex.rxjava3.core.Observable<T> =
    subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
