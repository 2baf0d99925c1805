/*
 * Keeps the fetched award list and the currently selected award. loadAwards replaces the list and
 * selects its first entry, and selectAward then picks by index from the list already delivered.
 */
package kr.co.dralero.valrazo.presentation.award.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import io.reactivex.rxkotlin.addTo
import entity.AwardSummary
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import repository.AwardRepository

class AwardListViewModel(
    private val awardRepository: AwardRepository
) : BaseViewModel() {
    private val _awardItems = MutableLiveData<AwardSummary>()
    val awardItemsData: LiveData<AwardSummary> get() = _awardItems
    private val _awardList = MutableLiveData<List<AwardSummary>>()
    val awardListData: LiveData<List<AwardSummary>> get() = _awardList

    fun selectAward(index: Int) {
        _awardList.value?.let {
            // The index must be within the list, because List.get throws when it is out of range;
            // nothing happens if no list has been delivered yet.
            it[index]?.let { award -> _awardItems.postValue(award) }
        }
    }

    fun loadAwards() {
        // The empty error callback ignores failures, so the list and selection keep their previous
        // values.
        awardRepository.fetchAwards()
            .doOnSubscribe { reload() }
            .doFinally { hideLoading() }
            .subscribeSingle(
                { awardList ->
                    _awardList.postValue(awardList)
                    // An empty list leaves the current selection unchanged.
                    awardList.firstOrNull()?.let { _awardItems.postValue(it) }
                },
                {}
            ).addTo(compositeDisposable)
    }
}
