/*
 * Fetches the product request history with RxJava and exposes it as LiveData, together with a
 * loading flag. The user is read once, when the view model is made.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import base.BaseViewModel
import ei.User2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import logging.AppLogger
import model.ProductRequestHistoryItem

/** The member's product requests (`users/me/requests/products`), as the history screen lists them. */
class ProductRequestViewModel(
    private val apiService: ApiService,
    getUserUseCase: GetUserUseCase,
) : BaseViewModel() {

    val user: User2? = getUserUseCase()

    /**
     * Empty when there is no user or no nickname; taken from the user read at construction.
     */
    val nickname: String get() = user?.nickname.orEmpty()

    private val mutableProductRequests = MutableLiveData<MutableList<ProductRequestHistoryItem?>>()
    val productRequests: LiveData<MutableList<ProductRequestHistoryItem?>> = mutableProductRequests

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    fun loadProductRequests() {
        // Set before subscribing and cleared on both outcomes. A failure only logs, so the
        // previous list stays. setValue here means the call must come from the main thread.
        mutableIsLoading.value = true
        apiService.getRequestedProducts()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                mutableIsLoading.value = false
                mutableProductRequests.value = answer.data.orEmpty().map { ProductRequestHistoryItem.from(it) }.toMutableList()
            }, {
                AppLogger.e(it)
                mutableIsLoading.value = false
            })
            .let(compositeDisposable::add)
    }
}
