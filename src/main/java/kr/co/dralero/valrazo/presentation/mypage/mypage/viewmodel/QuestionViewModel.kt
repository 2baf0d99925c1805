/*
 * Loads the question categories once at creation and posts questions. It reports the outcome of
 * each send on a shared flow that keeps no replay.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.model.QuestionCategory
import app.model.QuestionRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import response.ApiErrors

/**
 * The 1:1 question: the server's question categories, and the sending of a question (a category
 * and a text are needed; the result is true once the server has it, else the failure's message).
 */
class QuestionViewModel(private val api: ApiService) : ViewModel() {
    private val mutableCategories = MutableStateFlow<List<QuestionCategory>>(emptyList())
    val categories: StateFlow<List<QuestionCategory>> = mutableCategories.asStateFlow()

    private val mutableResults = MutableSharedFlow<Result<Unit>>(extraBufferCapacity = 1)
    val results: SharedFlow<Result<Unit>> = mutableResults.asSharedFlow()

    init {
        viewModelScope.launch {
            // A failed load is dropped and leaves the empty list, so no category can be picked and
            // canSend stays false.
            runCatching { api.getQuestionCategories().await().data.orEmpty() }.onSuccess { mutableCategories.value = it }
        }
    }

    fun canSend(categoryId: Int?, content: String) = categoryId != null && content.isNotBlank()

    fun send(categoryId: Int?, content: String) {
        // canSend is checked again here, so the !! below never meets a null.
        if (!canSend(categoryId, content)) return
        viewModelScope.launch {
            val result = runCatching { api.postQuestion(QuestionRequest(categoryId!!, content.trim())).await(); Unit }
            // recoverCatching keeps a failure a failure but swaps its message. It uses the parsed
            // server error's message when ApiErrors.parse finds one, otherwise the original
            // message, and keeps the original as the cause.
            mutableResults.emit(result.recoverCatching { throw Exception(ApiErrors.parse(it)?.message ?: it.message, it) })
        }
    }
}
