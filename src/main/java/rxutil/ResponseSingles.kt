package rxutil

/** This Single with its request run off the caller's thread, as [ResponseSingles.toSingle]. */
fun <T : Any> io.reactivex.Single<T>.toSingle(): io.reactivex.Single<T> = ResponseSingles.toSingle(this)

/**
 * Runs the requests behind Singles off the caller's thread.
 */
object ResponseSingles {
    fun <T : Any> toSingle(single: io.reactivex.Single<T>): io.reactivex.Single<T> =
        single.subscribeOn(io.reactivex.schedulers.Schedulers.io())

    fun <T : Any> wrapSource(single: io.reactivex.rxjava3.core.Single<T>): io.reactivex.rxjava3.core.Single<T> =
        single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    fun <T : Any> wrapResult(single: io.reactivex.rxjava3.core.Single<T>): io.reactivex.rxjava3.core.Single<T> =
        single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
