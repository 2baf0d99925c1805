/*
 * Loads shopping categories through a fallback use case and exposes the result as LiveData,
 * showing the base class's loading indicator while the request runs.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import rx.ResponseSingles
import kr.co.dralero.valrazo.domain.shopping.usecase.ShoppingFallbackUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle as subscribeResponse
import shoppinglist.ShoppingListResult as CategoryResult
import logging.AppLogger
import io.reactivex.rxkotlin.addTo

class ShoppingCategoryViewModel(
    private val getShoppingCategoryUseCase: ShoppingFallbackUseCase,
) : BaseViewModel() {

    private val _categories = MutableLiveData<CategoryResult>()
    val categories: LiveData<CategoryResult> = _categories

    private val _message = MutableLiveData<String>()
    private val message: LiveData<String> = _message

    /**
     * Each call starts a new request, and its subscription is added to the base class's
     * compositeDisposable. Loading is shown on subscribe and hidden in doFinally, after either
     * success or failure.
     */
    fun loadCategories() {
        ResponseSingles.applySchedulers(getShoppingCategoryUseCase.loadOrDefault())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeResponse({
                _categories.value = it
            }, {
                // On error, observers still get a value: an empty CategoryResult replaces whatever
                // was shown before, then the error is logged.
                _categories.value = CategoryResult()
                AppLogger.e(it)
            }).addTo(compositeDisposable)
    }

}
