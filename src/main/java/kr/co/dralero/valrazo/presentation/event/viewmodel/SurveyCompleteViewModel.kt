/*
 * Holds a survey completion date and an ad id for a completion screen. setDate feeds dateLiveData,
 * which is exposed as formattedDate using a pattern from string resources and the default locale.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import base.BaseViewModel
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import resources.StringResources

class SurveyCompleteViewModel(
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    private val dateLiveData = MutableLiveData<Date>()

    val formattedDate = dateLiveData.map {
        SimpleDateFormat(
            resourceProvider.getString(StringResources.adsurveycomplete_date),
            Locale.getDefault()
        ).format(Date(it.time))
    }

    /**
     * Defaults to 0 until setAdId is called.
     */
    private var adId: Int = 0

    fun setDate(dateTime: Long) {
        // Timestamps of zero or less are ignored. For example, setDate(0) posts nothing, so
        // formattedDate keeps its previous value or stays empty.
        dateTime.takeUnless { it <= 0L }?.let {
            dateLiveData.postValue(Date(it))
        }
    }

    fun setAdId(adId: Int) {
        this.adId = adId
    }

    fun getAdId() = adId
}
