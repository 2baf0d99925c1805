/*
 * Fetches one award's products for a category code and exposes the result through read-only
 * LiveData. The ViewModel shows loading while the request runs and reports a failure as an event.
 */
package kr.co.dralero.valrazo.presentation.award.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import entity.AwardProductsEntity
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import repository.AwardRepository

class AwardCategoryViewModel(
    private val awardRepository: AwardRepository
) : BaseViewModel() {
    private val _awardsLiveData = MutableLiveData<AwardProductsEntity>()
    val awardsData: LiveData<AwardProductsEntity> get() = _awardsLiveData

    fun loadCategoryAwards(awardId: Int, categoryCode: String) {
        // observeOn main thread is required because the result is assigned with .value;
        // hideLoading runs after either success or error, and the subscription joins
        // compositeDisposable.
        awardRepository.fetchAwardsByCategory(awardId, categoryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doAfterTerminate { hideLoading() }
            .subscribeSingle(
                { _awardsLiveData.value = it },
                { sendEvent(NotAllowedEvent()) }
            ).addTo(compositeDisposable)
    }
}
