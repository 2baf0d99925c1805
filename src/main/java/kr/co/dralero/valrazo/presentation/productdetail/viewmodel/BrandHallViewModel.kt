package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import base.BaseViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

/** The product detail's brand hall: its clicks are logged (analytics) under their ui name. */
class BrandHallViewModel(private val context: Context) : BaseViewModel() {

    fun sendClickLog(uiName: String, brandId: Int) {
        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_CLICK, bundleOf("ui_name" to uiName, "brand_id" to brandId))
    }
}
