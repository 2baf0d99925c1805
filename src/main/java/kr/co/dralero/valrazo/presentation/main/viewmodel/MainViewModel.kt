package kr.co.dralero.valrazo.presentation.main.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import base.DataState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UpdateOptionalPolicyRequest

/**
 * The main screen's own work: the notices' date for the MY tab's dot, the push-setting popup
 * (offered once on this device to a user who has not agreed to the event and benefit pushes) and
 * the user's answer to it, kept on the server as an optional policy.
 */
class MainViewModel(
    private val apiService: ApiService,
    private val preferences: SharedPreferences,
) : BaseViewModel() {

    /** Saving the push setting failed. */
    class NotificationSettingError : EventResultFailure()

    /** The notices as the server dates them: [confirmedAt] is the newest one's ISO-8601 time. */
    data class Notice(val confirmedAt: String)

    private val mutableNotice = MutableLiveData<Notice>()
    val notice: LiveData<Notice> = mutableNotice

    private val mutablePushSettingPopup = MutableLiveData<Boolean>()
    val pushSettingPopup: LiveData<Boolean> = mutablePushSettingPopup

    /** The answer the server kept: true when the user agreed to the pushes. */
    private val mutableMarketingConsent = MutableLiveData<Boolean>()
    val marketingConsent: LiveData<Boolean> = mutableMarketingConsent

    /** After a refusal: whether the refusal was kept (the user can change it on my page). */
    private val mutableMyPageUpdateResult = MutableLiveData<Boolean>()
    val myPageUpdateResult: LiveData<Boolean> = mutableMyPageUpdateResult

    val errorEvent: LiveData<DataState<EventResultFailure>> = eventLiveData

    private var lastUpdate: Deferred<Boolean>? = null

    /** Decides whether the push-setting popup is offered; an unreadable policy offers nothing. */
    fun init() {
        if (preferences.getBoolean(KEY_PUSH_POPUP_OFFERED, false)) {
            mutablePushSettingPopup.value = false
            return
        }
        viewModelScope.launch {
            val agreed = runCatching { apiService.getOptionalPolicy(EVENT_BENEFIT_POLICY_CODE).data?.isAgreed }.getOrNull()
            val offer = agreed == false
            if (offer) preferences.edit().putBoolean(KEY_PUSH_POPUP_OFFERED, true).apply()
            mutablePushSettingPopup.value = offer
        }
    }

    /** Loads the notices' date; with no notices (or no answer) nothing changes. */
    fun load() {
        viewModelScope.launch {
            val newest = runCatching { apiService.getNews(0).data?.firstOrNull() }.getOrNull()
            newest?.createdAt?.let { mutableNotice.value = Notice(it) }
        }
    }

    fun updateMarketingPushAgreement(agreed: Boolean) {
        setBooleanPreference(EVENT_BENEFIT_POLICY_CODE, agreed)
    }

    /** Keeps the user's answer to the optional policy [key] on the server. */
    fun setBooleanPreference(key: String, value: Boolean) {
        lastUpdate = viewModelScope.async {
            runCatching { apiService.updateOptionalPolicy(key, UpdateOptionalPolicyRequest(value)) }
                .onSuccess { mutableMarketingConsent.value = value }
                .onFailure { sendEvent(NotificationSettingError()) }
                .isSuccess
        }
    }

    /** The user refused the pushes: tells, once the refusal is saved, whether it was. */
    fun onEventBenefitDisagreed() {
        val update = lastUpdate ?: return
        viewModelScope.launch { mutableMyPageUpdateResult.value = update.await() }
    }

    private companion object {
        const val EVENT_BENEFIT_POLICY_CODE = "is_event_benefit_agreed"
        const val KEY_PUSH_POPUP_OFFERED = "push_setting_popup_offered"
    }
}
