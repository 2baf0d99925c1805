/*
 * Fetches keyword suggestions for a query and returns a new LiveData that receives one
 * AuthRequest: success with the suggestion list, or error with the failure.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import base.BaseViewModel
import ui.AuthRequest

class SearchSuggestionViewModel(private val searchRepository: SearchRepositoryImpl) :
    BaseViewModel() {

    fun fetchSuggestions(query: String): LiveData<Any> {
        // Results are moved to the Android main thread before either callback runs, because the
        // callbacks assign value directly and LiveData's setValue may only be called there.
        return MutableLiveData<Any>().also { liveData ->
            searchRepository.searchKeywordSuggestions(query).observeOn(AndroidSchedulers.mainThread()).subscribeSingle(
                { searchRecommendList ->
                    liveData.value = AuthRequest.success(searchRecommendList)
                },
                { error ->
                    liveData.value = AuthRequest.error<Any>(error)
                }
            )
        }
    }
}
