package kr.co.dralero.valrazo.data.hwahaeplus.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import contents.EditorSubscribeRequest
import contents.HwahaePlusContent
import event.SubscriptionResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.data.hwahaeplus.model.EditorCollection

/**
 * The beauty contents and their editors, from the app's server: an editor's contents a page at a
 * time (`GET hwahaeplus/contents`), subscriptions (`POST hwahaeplus/editors/{id}/subscribe`), and the
 * editors as the last subscription answers left them, by id.
 */
class ValrazoPlusRepository(private val apiService: ApiService) {
    private val editors = MutableLiveData<Map<Int, Editor>>(emptyMap())

    fun getEditors(): LiveData<Map<Int, Editor>> = editors

    fun fetchEditorContents(currentItemCount: Int, collection: EditorCollection): Single<List<HwahaePlusContent>> =
        apiService.getValrazoPlusContents(currentItemCount, null, collection.editorId).subscribeOn(Schedulers.io())

    /** Subscribes to the editor (or stops); a taken change updates the editor in [getEditors]. */
    fun updateEditorSubscription(editorId: Int, isSubscribed: Boolean): Single<SubscriptionResult> =
        apiService.subscribeEditor(editorId, EditorSubscribeRequest(isSubscribed)).subscribeOn(Schedulers.io())
            .doOnSuccess { result ->
                if (result.isSuccessful) {
                    val known = editors.value.orEmpty()
                    val editor = known[editorId]?.also { it.isSubscribed = result.result } ?: Editor(editorId, isSubscribed = result.result)
                    editors.postValue(known + (editorId to editor))
                }
            }
}
