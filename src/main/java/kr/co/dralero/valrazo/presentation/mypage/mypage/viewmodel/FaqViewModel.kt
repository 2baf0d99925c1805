package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import faq.Faq
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The FAQ: the server's questions and answers (null while loading, empty when the load failed). */
class FaqViewModel(private val api: ApiService) : ViewModel() {
    private val mutableFaqs = MutableStateFlow<List<Faq>?>(null)
    val faqs: StateFlow<List<Faq>?> = mutableFaqs.asStateFlow()

    init {
        viewModelScope.launch {
            mutableFaqs.value = runCatching { api.getFaqs().data.orEmpty() }.getOrDefault(emptyList())
        }
    }
}
