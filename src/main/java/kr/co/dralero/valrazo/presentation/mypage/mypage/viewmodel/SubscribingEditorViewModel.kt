/*
 * Loads the member's subscribed editors into editors and authRequest, at construction and again on
 * returning from an editor's page, and changes one subscription per requestSubscription call. Each
 * Rx call works on the io scheduler, answers on the main thread and is held in
 * compositeDisposable.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import base.BaseViewModel
import contents.EditorSubscribeRequest
import event.SubscriptionResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import ui.AuthRequest

/**
 * The editors whom the member subscribes to ([editors], loaded at once and again when the member
 * comes back from an editor's page), and subscribing or stopping from the list.
 */
class SubscribingEditorViewModel(
    private val apiService: ApiService,
    private val currentUserId: () -> String?,
) : BaseViewModel() {

    var editors: List<Editor> = emptyList()
        private set

    private val mutableAuthRequest = MutableLiveData<AuthRequest<List<Editor>>>()
    val authRequest: LiveData<AuthRequest<List<Editor>>> = mutableAuthRequest

    private val mutableSubscribed = MutableLiveData<Boolean>()
    val subscribed: LiveData<Boolean> = mutableSubscribed

    /**
     * Whether an editor's page is open; only a change from true to false reloads, so true then
     * false reloads once and false then false does nothing.
     */
    private var navigating = false

    init {
        load()
    }

    /** True while an editor's page opened from the list is in front; coming back reloads the list. */
    fun setNavigating(navigating: Boolean) {
        val returning = this.navigating && !navigating
        this.navigating = navigating
        if (returning) load()
    }

    fun requestSubscription(editorId: Int, subscribe: Boolean): LiveData<AuthRequest<SubscriptionResult>> {
        // A new LiveData for each call, so each caller sees only the answer to its own request.
        val result = MutableLiveData<AuthRequest<SubscriptionResult>>()
        apiService.subscribeEditor(editorId, EditorSubscribeRequest(subscribe))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                if (answer.isSuccessful) {
                    // Updates the cached editor in place without posting authRequest again; an id
                    // not in the list changes nothing.
                    editors.find { it.id == editorId }?.isSubscribed = answer.result
                    // Posts true after any successful answer, whether it subscribed or stopped.
                    mutableSubscribed.value = true
                }
                // Success is posted even for an unsuccessful answer, which carries the outcome
                // itself; only a failed call becomes error.
                result.value = AuthRequest.success(answer)
            }, { result.value = AuthRequest.error(it) })
            .let(compositeDisposable::add)
        return result
    }

    private fun load() {
        // Without a user id nothing loads and authRequest keeps no value.
        val userId = currentUserId() ?: return
        apiService.getEditorSubscriptions(userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                list.forEach { it.isSubscribed = true }
                // The list holds only subscriptions, so each editor was marked subscribed just
                // above, before the list replaces the cache.
                editors = list
                mutableAuthRequest.value = AuthRequest.success(list)
            }, { mutableAuthRequest.value = AuthRequest.error(it) })
            .let(compositeDisposable::add)
    }
}
