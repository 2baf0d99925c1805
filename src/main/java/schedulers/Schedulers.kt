/*
 * Extensions putting work on the I/O threads and results on the Android main thread.
 */
package schedulers

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.applySchedulers(): Single<T> = ResponseSingles.applySchedulers(this)

/**
 * Completable counterpart, with the same schedulers applied inline.
 */
fun Completable.applyCompletableSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
