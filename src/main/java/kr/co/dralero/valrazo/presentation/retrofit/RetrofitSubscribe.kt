package kr.co.dralero.valrazo.presentation.retrofit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/*
 * Subscribing to the app's API calls. The callers choose the schedulers; these helpers hand each
 * result to onSuccess and each failure to onError (a failure without a handler is logged).
 */

private val logFailure: (Throwable) -> Unit = { AppLogger.e(it) }

fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = logFailure): Disposable =
    subscribe(onSuccess, onError)

fun <T : Any> Observable<T>.subscribeSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = logFailure): Disposable =
    subscribe(onSuccess, onError)

fun Completable.subscribeCompletable(onComplete: () -> Unit, onError: (Throwable) -> Unit = logFailure): Disposable =
    subscribe(onComplete, onError)

/** [single] subscribed with the two callbacks. */
fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = logFailure): Disposable =
    single.subscribeSingle(onSuccess, onError)

/** Enqueues the call; a response without success (4xx, 5xx) goes to onError as an [HttpException]. */
fun <T> Call<T>.enqueue(onSuccess: (T?) -> Unit, onError: (Throwable) -> Unit = logFailure) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) onSuccess(response.body()) else onError(HttpException(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
    })
}

/** Collects [producer] in the view model's scope; a failure ends the collection and goes to onError. */
fun <T> ViewModel.collectWithErrorHandler(
    producer: Flow<T>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = logFailure,
): Job = viewModelScope.launch {
    producer.catch { onError(it) }.collect { onNext(it) }
}

/** An API failure that says the user may not go on (the session is no longer valid: HTTP 401) runs [onNotAllowed]. */
fun handleRetrofitError(throwable: Throwable, onNotAllowed: () -> Unit) {
    if ((throwable as? HttpException)?.code() == HTTP_UNAUTHORIZED) onNotAllowed()
}

private const val HTTP_UNAUTHORIZED = 401

object RetrofitCoroutines {
    /** Runs [block] in the view model's scope; a failure is logged instead of crashing the app. */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }
}
