package kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import comment.EventComment
import contents.HwahaePlusContentDetail
import event.SubscriptionResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.hwahaeplus.repo.ValrazoPlusRepository
import report.ReportRequest
import usercontent.CommentRequest
import ui.AuthRequest

/**
 * A beauty content's screen: the content, the reader's like and scrap of it (`beautyon/{id}/like`,
 * `beautyon/{id}/scrap`, where "O" sets and any other action clears), its comments, and the
 * subscription to its editor.
 */
class ValraZoPlusContentViewModel(
    private val apiService: ApiService,
    private val valrazoPlusRepository: ValrazoPlusRepository,
) : BaseViewModel() {

    var contentId = 0

    /** Whether the reader likes the content. */
    val favoriteState = MutableStateFlow(false)

    /** The like state as the last like request left it. */
    val likeStatus = LikeStatus(favoriteState)

    val content = MutableLiveData<AuthRequest<HwahaePlusContentDetail>>()
    val comments = MutableLiveData<List<EventComment>>()

    class LikeStatus(private val state: MutableStateFlow<Boolean>) {
        fun update(liked: Boolean) {
            state.value = liked
        }
    }

    /** Loads the content again (its counts, its editor). */
    fun refresh() {
        request(apiService.getValrazoPlusContent(contentId), content)
        fetchComments()
    }

    fun fetchLikeState(): LiveData<AuthRequest<Boolean>> =
        request(apiService.getBeautyOnLike(contentId).map { it.data?.isLiked == true })

    fun fetchScrapState(): LiveData<AuthRequest<Boolean>> =
        request(apiService.getBeautyOnScrap(contentId).map { it.data?.isScrapped == true })

    fun like(action: String): LiveData<AuthRequest<Boolean>> = request(
        (if (action == "O") apiService.likeBeautyOn(contentId) else apiService.unlikeBeautyOn(contentId)).map { true })

    fun scrap(action: String?): LiveData<AuthRequest<Boolean>> = request(
        (if (action == "O") apiService.postBeautyOnScrap(contentId) else apiService.unscrapBeautyOn(contentId)).map { true })

    fun fetchComments() {
        viewModelScope.launch {
            runCatching { apiService.getBeautyOnComments(contentId, 0, 100).data.orEmpty() }
                .onSuccess { comments.value = it }
        }
    }

    /** Posts a comment; [onPosted] gets it as the server keeps it, or [onFailed] runs. */
    fun postComment(text: String, onPosted: (EventComment) -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            runCatching { apiService.postBeautyOnComment(contentId, CommentRequest(text)).data!! }
                .onSuccess {
                    onPosted(it)
                    fetchComments()
                }
                .onFailure { onFailed() }
        }
    }

    /** The reasons a comment may be reported for. */
    fun reportReasons(): LiveData<List<String>> {
        val reasons = MutableLiveData<List<String>>()
        viewModelScope.launch {
            runCatching { apiService.getAccuseBeautyOnCommentOptions().data.orEmpty().map { it.text } }.onSuccess { reasons.value = it }
        }
        return reasons
    }

    /** Reports the comment [targetId] of the content [contentId] for [reason]. */
    fun report(contentId: Int, targetId: Int, reason: String): LiveData<AuthRequest<Boolean>> {
        val result = MutableLiveData<AuthRequest<Boolean>>()
        viewModelScope.launch {
            result.value = runCatching { apiService.reportBeautyOnComment(contentId, targetId, ReportRequest(reason)) }
                .fold({ AuthRequest.success(true) }, { AuthRequest.error(it) })
        }
        return result
    }

    /** Subscribes to the editor (or stops); a refused change answers unsuccessful. */
    fun subscribe(editorId: Int, isSubscribed: Boolean): LiveData<SubscriptionResult> {
        val result = MutableLiveData<SubscriptionResult>()
        compositeDisposable.add(valrazoPlusRepository.updateEditorSubscription(editorId, isSubscribed)
            .onErrorReturn { SubscriptionResult(isSuccessful = false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it -> result.value = it })
        return result
    }

    private fun <T : Any> request(single: Single<T>, into: MutableLiveData<AuthRequest<T>> = MutableLiveData()): LiveData<AuthRequest<T>> {
        compositeDisposable.add(single.subscribeOn(Schedulers.io())
            .map { AuthRequest.success(it) }
            .onErrorReturn { AuthRequest.error(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it -> into.value = it })
        return into
    }
}
