package rxutil

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the requests behind Completables off the caller's thread.
 */
object ResponseCompletables {
    fun toCompletable(completable: Completable): Completable = completable.subscribeOn(Schedulers.io())
}
