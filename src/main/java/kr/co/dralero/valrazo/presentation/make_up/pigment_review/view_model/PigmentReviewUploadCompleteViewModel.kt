package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import model.PigmentReviewDraft

/**
 * The pigment review form's state, shared by the form (EventPigmentReviewWriteActivity), its two
 * sections and its complete page: which sections show and take input, whether it may be sent, the
 * send request, the spinner, a review kept from before (its prompt) and the upload's result.
 */
class PigmentReviewUploadCompleteViewModel : BaseViewModel() {

    /** A review left unsent before, which the form offers to go on with. */
    class TempPigmentReview(private val draft: PigmentReviewDraft, private val skinToneId: Int) {
        fun productId() = draft.productId
        fun productName() = draft.productName
        fun brandName() = draft.brandName
        fun imageUrl() = draft.imageUrl
        fun skinToneId() = skinToneId
    }

    /** The upload's result, shown by the complete page: the number of photos sent. */
    data class UploadState(val photoCount: Int)

    private val draft = MutableLiveData<PigmentReviewDraft?>()
    private val visibilityFlag = MutableLiveData<Boolean>()
    val primaryEnabled = MutableLiveData(true)
    val secondaryEnabled = MutableLiveData(true)
    private val submitEnabled = MutableLiveData(false)
    private val submitTrigger = MutableLiveData<Boolean>()
    private val progressVisible = MutableLiveData<Boolean>()
    private val confirmDialog = MutableLiveData<TempPigmentReview?>()
    val uploadState = MutableLiveData<UploadState>()

    fun initialize(primaryVisible: Boolean) {
        visibilityFlag.value = primaryVisible
    }

    /** Nothing keeps an unsent review between runs of the form, so there is none to go on with. */
    fun loadPigmentReview() {
        confirmDialog.value = null
    }

    fun draft(): LiveData<PigmentReviewDraft?> = draft
    fun isDraftEmpty() = draft.value == null
    fun setDraft(value: PigmentReviewDraft) { draft.value = value }
    fun clearDraft() { draft.value = null }

    fun visibilityFlag(): LiveData<Boolean> = visibilityFlag
    fun setPrimaryEnabled(enabled: Boolean) { primaryEnabled.value = enabled }
    fun setSecondaryEnabled(enabled: Boolean) { secondaryEnabled.value = enabled }
    fun submitEnabled(): LiveData<Boolean> = submitEnabled
    fun setSubmitEnabled(enabled: Boolean) { submitEnabled.value = enabled }
    fun submitTrigger(): LiveData<Boolean> = submitTrigger
    fun progressVisible(): LiveData<Boolean> = progressVisible
    fun confirmDialog(): LiveData<TempPigmentReview?> = confirmDialog

    /** The send button: the spinner shows and the form sends what it holds. */
    fun requestSubmit() {
        progressVisible.value = true
        submitTrigger.value = true
        submitTrigger.value = false
    }

    /** The upload is done ([photoCount] photos sent): the complete page shows it. */
    fun uploaded(photoCount: Int) {
        uploadState.value = UploadState(photoCount)
    }

    fun resetState() {
        submitEnabled.value = false
        uploadState.value = null
    }
}
