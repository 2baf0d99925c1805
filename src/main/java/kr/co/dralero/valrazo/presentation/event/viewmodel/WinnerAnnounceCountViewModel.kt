/*
 * Fetches the winner announcement count when the GetWinnerAnnounceCount intent arrives and posts
 * it to countState. The use case runs in an async block inside viewModelScope, and the launching
 * coroutine awaits it. Because failures become 0 instead of propagating, observers always get a
 * number after a fetch that is not cancelled.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import base.IntentViewModel
import mvi.ViewIntent
import usecase.GetWinnerAnnounceCountUseCase

class WinnerAnnounceCountViewModel(
    private val getWinnerAnnounceCountUseCase: GetWinnerAnnounceCountUseCase
) : IntentViewModel<WinnerAnnounceCountViewModel.WinnerAnnounceIntent>() {

    private val countLiveData = MutableLiveData<Int>()
    val countState: LiveData<Int> = countLiveData

    override fun handleIntent(intent: WinnerAnnounceIntent) {
        when (intent) {
            is WinnerAnnounceIntent.GetWinnerAnnounceCount -> fetchWinnerAnnounceCount()
        }
    }

    private fun fetchWinnerAnnounceCount() {
        viewModelScope.launch {
            val count = async {
                try {
                    getWinnerAnnounceCountUseCase()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure is reported as a count of 0.
                    0
                }
            }
            countLiveData.postValue(count.await())
        }
    }

    sealed interface WinnerAnnounceIntent : ViewIntent {
        data object GetWinnerAnnounceCount : WinnerAnnounceIntent
    }
}
