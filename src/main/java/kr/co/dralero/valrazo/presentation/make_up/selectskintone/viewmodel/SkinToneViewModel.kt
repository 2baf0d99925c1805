/*
 * Holds the skin tone choices, fetched once when the view model is created, and the tone that the
 * picker last handed over.
 */
package kr.co.dralero.valrazo.presentation.make_up.selectskintone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.domain.pigment.model.SkinToneEntity
import makeup.SkinTone

/**
 * The skin tone picker's choices (`GET makeup/pigment-images/skin-tones`) and the chosen tone;
 * each choice signals [skinToneChanged]. Choices that can't be loaded leave the list empty.
 */
class SkinToneViewModel(private val apiService: ApiService) : BaseViewModel() {

    private val skinTones = MutableLiveData<List<SkinTone>>()
    val skinTonesLiveData: LiveData<List<SkinTone>> = skinTones
    private val skinTone = MutableLiveData<SkinToneEntity?>()
    /**
     * Set on every setSkinTone, even for the same tone or null, so observers see each choice as
     * its own event apart from the tone value.
     */
    private val skinToneChanged = MutableLiveData<Unit>()

    init {
        viewModelScope.launch {
            // A failed request or null data gives an empty list, so observers always receive a
            // list.
            skinTones.value = runCatching { apiService.getPigmentSkinTones().await().data }.getOrNull().orEmpty()
        }
    }

    fun skinTone(): LiveData<SkinToneEntity?> = skinTone

    fun skinToneChanged(): LiveData<Unit> = skinToneChanged

    fun setSkinTone(entity: SkinToneEntity?) {
        skinTone.value = entity
        skinToneChanged.value = Unit
    }
}
