package rxutil

/**
 * The REST API answers with RxJava 2 types (app.api.ApiService); the domain works with RxJava 3.
 */
fun <T : Any> io.reactivex.Single<T>.toV3(): io.reactivex.rxjava3.core.Single<T> =
    io.reactivex.rxjava3.core.Single.create { emitter ->
        val disposable = subscribe(emitter::onSuccess, emitter::onError)
        emitter.setCancellable { disposable.dispose() }
    }

fun <T : Any> io.reactivex.Maybe<T>.toV3(): io.reactivex.rxjava3.core.Maybe<T> =
    io.reactivex.rxjava3.core.Maybe.create { emitter ->
        val disposable = subscribe(emitter::onSuccess, emitter::onError, emitter::onComplete)
        emitter.setCancellable { disposable.dispose() }
    }

/** The domain's RxJava 3 answer as the view models' RxJava 2 type. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2(): io.reactivex.Single<T> =
    io.reactivex.Single.create { emitter ->
        val disposable = subscribe(emitter::onSuccess, emitter::onError)
        emitter.setCancellable { disposable.dispose() }
    }
