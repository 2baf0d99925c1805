/*
 * Loads the news into a state flow, with one request per load call, and keeps a separate failure
 * flag for the screen.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.model.News
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The member's news (`users/me/news`), newest first; null until loaded, and [failed] when the load fails. */
class MyNewsViewModel(private val apiService: ApiService) : ViewModel() {

    private val newsState = MutableStateFlow<List<News>?>(null)
    val news: StateFlow<List<News>?> = newsState

    private val failedState = MutableStateFlow(false)
    val failed: StateFlow<Boolean> = failedState

    fun load() {
        viewModelScope.launch {
            // A success replaces the list and clears failed. A failure only sets failed, so the
            // last loaded list, or null, stays.
            runCatching { apiService.getNews(0).data.orEmpty() }
                .onSuccess { newsState.value = it; failedState.value = false }
                .onFailure { failedState.value = true }
        }
    }
}
