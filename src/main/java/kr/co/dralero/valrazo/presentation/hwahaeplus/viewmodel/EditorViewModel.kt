/*
 * Holds the current editor and a paged list of that editor's contents, both fed from the
 * repository. observeEditor and fetchEditors both read editor.id, so editor must be assigned first
 * or lateinit throws. fetchEditors and updateEditorState each return a new LiveData that gets one
 * success or error.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.data.hwahaeplus.model.EditorCollection
import kr.co.dralero.valrazo.data.hwahaeplus.repo.ValrazoPlusRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribe as subscribeSingle
import event.SubscriptionResult
import contents.HwahaePlusContent
import ui.Resource

class EditorViewModel(private val valrazoPlusRepository: ValrazoPlusRepository) : BaseViewModel() {

    lateinit var editor: Editor
    val items = ObservableArrayList<HwahaePlusContent>()

    fun observeEditor(): LiveData<Editor?> {
        return valrazoPlusRepository.getEditors().map {
            // When the lookup gives null, null is emitted and editor keeps its previous value;
            // otherwise the field is replaced with the fresh entry.
            val item = it[editor.id]
            item?.let { editor = it }
            item
        }
    }

    fun fetchEditors(currentItemCount: Int): LiveData<Resource<List<HwahaePlusContent>>> {
        val liveData = MutableLiveData<Resource<List<HwahaePlusContent>>>()
        subscribeSingle(valrazoPlusRepository.fetchEditorContents(currentItemCount, EditorCollection(editor.id)).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // A count of 0 means a fresh first page: the list is cleared on subscribe, before
                // results arrive, so they replace the old items instead of appending.
                if (currentItemCount == 0)
                    items.clear()
            }, {
            // observeOn puts this on the main thread, so the bound ObservableArrayList is only
            // changed there.
            this.items.addAll(it)
            liveData.postValue(Resource.success(it))
        }, {
            liveData.postValue(Resource.error(it))
        })
        return liveData
    }

    fun updateEditorState(editorId: Int, isSubscribed: Boolean): LiveData<Resource<SubscriptionResult>> {
        val liveData = MutableLiveData<Resource<SubscriptionResult>>()
        // With no observeOn here, postValue lets either callback run off the main thread.
        subscribeSingle(valrazoPlusRepository.updateEditorSubscription(editorId, isSubscribed),
            { liveData.postValue(Resource.success(it)) },
            { liveData.postValue(Resource.error(it)) })
        return liveData
    }
}
