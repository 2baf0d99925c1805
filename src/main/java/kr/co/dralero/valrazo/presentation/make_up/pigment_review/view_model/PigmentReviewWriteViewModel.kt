package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.domain.pigment.model.SkinToneEntity
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * Writing a pigment review (EventPigmentReviewWriteActivity): the member's skin tone, kept in the
 * app's preferences and asked for when there is none, and the send: the product's photos, with
 * their shade, kind, the skin tone and the colour review event (Remote Config's
 * `pigment_review_write_event_id`), go to `POST makeup/pigment-images` as one multipart form.
 */
class PigmentReviewWriteViewModel(
    private val apiService: ApiService,
    private val preferences: SharedPreferences,
) : BaseViewModel() {

    /** A send's failure for the form: [NotAllowedEvent] when the member is signed out. */
    class WriteState(private val payload: EventResultFailure) {
        fun payload() = payload
    }

    private val state = MutableLiveData<WriteState>()
    private val selectionRequired = MutableLiveData<Boolean>()

    /** Whether a send is under way (set on the main thread, so that no change is merged away). */
    val sending = MutableLiveData(false)

    /** The number of photos of the last review that the server took. */
    val uploaded = MutableLiveData<Int>()

    fun state(): LiveData<WriteState> = state

    fun selectionRequired(): LiveData<Boolean> = selectionRequired

    fun initSession() {
        selectionRequired.value = currentSkinTone() == null
    }

    fun currentSkinTone(): SkinToneEntity? =
        preferences.getInt(KEY_SKIN_TONE_ID, 0).takeIf { it > 0 }?.let { SkinToneEntity(it, preferences.getString(KEY_SKIN_TONE_NAME, null)) }

    fun setSkinTone(entity: SkinToneEntity) {
        preferences.edit().putInt(KEY_SKIN_TONE_ID, entity.id).putString(KEY_SKIN_TONE_NAME, entity.name).apply()
    }

    /** Sends [selection]; [onDone] runs once the server has taken it. A form without a product or photos sends nothing. */
    fun submit(selection: PigmentSelectionViewModel.Selection, onDone: () -> Unit) {
        val product = selection.product ?: return
        if (selection.photoPaths.isEmpty()) return
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("product_id", product.productId.toString())
        currentSkinTone()?.let { form.addFormDataPart("skin_tone_id", it.id.toString()) }
        selection.shadeId?.let { form.addFormDataPart("shade_id", it.toString()) }
        selection.categoryId?.let { form.addFormDataPart("category_id", it.toString()) }
        RemoteConfigManager.getInt("pigment_review_write_event_id").takeIf { it > 0 }?.let { form.addFormDataPart("event_id", it.toString()) }
        selection.photoPaths.map(::File).forEach { form.addFormDataPart("images", it.name, it.asRequestBody("image/jpeg".toMediaType())) }
        sending.value = true
        viewModelScope.launch {
            try {
                apiService.uploadPigmentImages(form.build()).await()
                uploaded.value = selection.photoPaths.size
                onDone()
            } catch (e: Exception) {
                state.value = WriteState(if ((e as? HttpException)?.code() == 401) NotAllowedEvent() else EventResultFailure())
            }
            sending.value = false
        }
    }

    private companion object {
        const val KEY_SKIN_TONE_ID = "pigment_skin_tone_id"
        const val KEY_SKIN_TONE_NAME = "pigment_skin_tone_name"
    }
}
