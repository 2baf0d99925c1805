/*
 * Runs a filtered product search on each call and returns a new LiveData. When the enqueued
 * request completes, that LiveData receives one AuthRequest: success with the product list, or
 * error with the failure.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl
import kr.co.dralero.valrazo.presentation.retrofit.enqueue
import base.BaseViewModel
import ui.AuthRequest

class ProductSearchViewModel(private val searchRepository: SearchRepositoryImpl) :
    BaseViewModel() {

    fun searchProducts(
        page: Int,
        q: String?,
        c: String?,
        orderType: String,
        skinProblemsIds: List<String>?,
        includingIngredientsIds: List<String>?
    ): LiveData<Any> {
        // A new LiveData is made on every call, so earlier observers never see later searches, and
        // callers must observe the instance returned here.
        return MutableLiveData<Any>().also { liveData ->
            searchRepository
                .searchProductsFiltered(
                    page,
                    q,
                    c,
                    orderType,
                    skinProblemsIds,
                    includingIngredientsIds
                )
                .enqueue({ productList ->
                    liveData.value = AuthRequest.success(productList)
                }, { error ->
                    liveData.value = AuthRequest.error(error)
                })

        }
    }
}
