/*
 * Fetches business information through the use case, maps each emission to BusinessInfo and
 * publishes it on businessInfo. A failed fetch publishes BusinessInfo.empty() instead, so
 * observers always get a value to render.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetBusinessInformation
import oq.BusinessInfo
import io.reactivex.rxkotlin.addTo

class BusinessInfoViewModel(
    private val fetchBusinessInformationUseCase: GetBusinessInformation
) : BaseViewModel() {

    private val mutableBusinessInfo = MutableLiveData<BusinessInfo>()
    val businessInfo: LiveData<BusinessInfo>
        get() = mutableBusinessInfo

    private val mutableFallbackInfo = MutableLiveData<BusinessInfo>()
    val fallbackInfo: LiveData<BusinessInfo>
        get() = mutableFallbackInfo

    fun loadBusinessInfo() {
        // Cancels any earlier fetch that is still running, so a late result cannot overwrite a
        // newer one.
        disposables.clear()
        val disposable = fetchBusinessInformationUseCase.fetchBusinessInformation()
            .map(BusinessInfoMapper::toBusinessInfo)
            .subscribe(
                { mutableBusinessInfo.postValue(it) },
                { mutableBusinessInfo.postValue(BusinessInfo.empty()) }
            )
        disposable.addTo(disposables)
    }
}
