package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.viewModelScope
import appversion.UpdateCheckResult
import base.BaseViewModel
import entity.User
import home.HomeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime
import kr.co.dralero.valrazo.domain.user.usecase.CheckAppVersionUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserOptionalPolicyUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.PutUserOptionalPolicyUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateRejectAdPushUpdateDayUseCase
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import logging.AppLogger
import mvi.MviState
import mvi.UiState
import mvi.ViewIntent
import rxutil.toSingle
import setting.BenefitPolicy
import setting.BenefitPolicyMapper
import setting.SettingMenu

class MyPageViewModel(
    private val homeRepository: HomeRepository,
    private val getUserOptionalPolicy: GetUserOptionalPolicyUseCase,
    private val putUserOptionalPolicy: PutUserOptionalPolicyUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val updateRejectAdPushUpdateDayUseCase: UpdateRejectAdPushUpdateDayUseCase,
    private val applicationUtil: ApplicationUtil,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val gatewayDomain: String,
    private val commerceDomain: String,
    private val commerceWebViewDomain: String,
) : BaseViewModel() {

    data class SettingViewState(
        val isLoading: Boolean = false,
        val settingMenu: List<SettingMenu> = emptyList(),
        val allianceLink: String = "",
        val version: String = "",
        val hasUpdate: Boolean = false,
    ) : UiState

    sealed class Effect : MviState {
        data object OnBackPressed : Effect()
        data class OnClickContact(val allianceLink: String) : Effect()
        data object OnClickTerms : Effect()
        data object StartAccountSetting : Effect()
        data object StartDesignSystemSimulator : Effect()
        data object StartAppUpdate : Effect()

        data object StartDevTool : Effect()

        data object CheckDevicePush : Effect()

        data class ShowDebugInfo(val message: String) : Effect()

        data class ShowBenefitAgreedPolicyPopup(val policy: BenefitPolicy) : Effect()

        data class TogglePushPopup(
            val type: String,
            val isAgreed: Boolean,
        ) : Effect()

    }

    sealed class Intent : ViewIntent {
        data object OnBackPressed : Intent()
        data object FetchSettingMenu : Intent()
        data object FetchVersionInfo : Intent()
        data class OnClickSettingMenu(val menu: SettingMenu) : Intent()

        data object FetchBenefitAgreedPolicy : Intent()

        data class PutBenefitAgreedPolicy(
            val optionalPolicyCode: String,
            val isAgreed: Boolean
        ) : Intent()

        data object StartAppUpdate : Intent()

    }

    private val _viewState = MutableStateFlow(SettingViewState())
    val viewState: StateFlow<SettingViewState> = _viewState.asStateFlow()

    /**
     * No replay or buffer: an effect emitted while nothing is collecting is dropped, and emit
     * suspends until every current collector takes it.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects = _effects.asSharedFlow()

    private val _dates = MutableSharedFlow<String>()
    val dates = _dates.asSharedFlow()


    /**
     * Runs only when a user with a non-null userId is found; otherwise nothing is sent.
     */
    private fun launchRejectAdPushUpdate() {
        viewModelScope.launch {
            val user = getUserInfo()
            user?.userId?.let { updateRejectAdPushUpdateDayUseCase.execute(it) }
        }
    }

    private suspend fun buildBuildInfo(): String {
        val user = getUserInfo()

        // trimMargin strips everything up to each "|"; the first line has no margin and is kept as
        // written. Build type and target server are fixed text, not read at runtime.
        val buildInfo = """< Build Info >
                        |Build Type : release
                        |Target Server : production
                        |Version Name : ${applicationUtil.versionName}
                        |Version Code : ${applicationUtil.versionCode}
                        |API GateWay Domain : $gatewayDomain
                        |API Commerce Domain : $commerceDomain
                        |WebView Domain : $commerceWebViewDomain
                        |
                        |< User Info >
                        |User ID : ${user?.userId}
                        |Session ID : ${user?.sessionId}
                        |
                    """.trimMargin()

        return buildInfo
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnBackPressed -> {
                viewModelScope.launch {
                    _effects.emit(Effect.OnBackPressed)
                }
            }

            Intent.FetchSettingMenu -> {
                fetchSettingMenu()
            }

            Intent.FetchVersionInfo -> {
                fetchVersionInfo()
            }

            is Intent.OnClickSettingMenu -> {
                viewModelScope.launch {
                    when (intent.menu) {
                        SettingMenu.Account -> {
                            _effects.emit(Effect.StartAccountSetting)
                        }
                        SettingMenu.Contact -> {
                            // Reads the link already in state, so it is empty until
                            // FetchSettingMenu has finished, and stays empty if that fetch failed.
                            _effects.emit(Effect.OnClickContact(_viewState.value.allianceLink))
                        }
                        SettingMenu.Push -> {
                            _effects.emit(Effect.CheckDevicePush)
                        }
                        SettingMenu.Terms -> {
                            _effects.emit(Effect.OnClickTerms)
                        }
                        SettingMenu.DevTool -> {
                            viewModelScope.launch {
                                _effects.emit(Effect.StartDevTool)
                            }
                        }
                        SettingMenu.DebugInfo -> {
                            viewModelScope.launch {
                                _effects.emit(Effect.ShowDebugInfo(buildBuildInfo()))
                            }
                        }
                        SettingMenu.DesignSystem -> {
                            viewModelScope.launch {
                                _effects.emit(Effect.StartDesignSystemSimulator)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }

            Intent.FetchBenefitAgreedPolicy -> {
                fetchBenefitAgreedPolicy()
            }

            is Intent.PutBenefitAgreedPolicy -> {
                putBenefitAgreedPolicy(
                    optionalPolicyCode = intent.optionalPolicyCode,
                    isAgreed = intent.isAgreed,
                )
            }

            Intent.StartAppUpdate -> {
                viewModelScope.launch {
                    _effects.emit(Effect.StartAppUpdate)
                }
            }
        }
    }

    private fun fetchBenefitAgreedPolicy() {
        viewModelScope.launch {
            runCatching {
                getUserOptionalPolicy.execute(IS_EVENT_BENEFIT_AGREED_POLICY_CODE)
            }.onFailure {
                AppLogger.error(it)
            }.onSuccess { result ->
                val userOptionalPolicy = result ?: return@launch
                val benefitPolicy = BenefitPolicyMapper.toPolicy(
                    item = userOptionalPolicy,
                    timestamp = System.currentTimeMillis(),
                ) ?: return@launch
                _effects.emit(Effect.ShowBenefitAgreedPolicyPopup(benefitPolicy))
            }
        }
    }

    private fun fetchSettingMenu() {
        viewModelScope.launch {
            runCatching {
                homeRepository.fetchBusinessInformation()
                    .map { it.allianceLink() }
                    .await()
            }.getOrElse { "" }.run {
                _viewState.update {
                    it.copy(
                        isLoading = false,
                        settingMenu = SettingMenu.menus() + emptyList(),
                        allianceLink = this,
                    )
                }
            }
        }
    }

    private fun fetchVersionInfo() {
        viewModelScope.launch {
            (runCatching {
                checkAppVersionUseCase.execute(versionCode = applicationUtil.versionCode)
                    .toSingle()
                    .await()
            }.map {
                it is UpdateCheckResult.Required
            }.getOrElse {
                false
            } to runCatching {
                applicationUtil.versionName
            }.getOrElse {
                ""
            }).run {
                _viewState.update {
                    it.copy(
                        version = this.second,
                        hasUpdate = this.first
                    )
                }
            }
        }
    }

    /**
     * The user lookup runs on the injected IO dispatcher; callers must handle a null user.
     */
    suspend fun getUserInfo(): User? = withContext(ioDispatcher) {
        getUserUseCase.execute()
    }

    fun putBenefitAgreedPolicy(
        optionalPolicyCode: String,
        isAgreed: Boolean
    ) {
        // Loading is set before the call and cleared after it whatever the outcome, because
        // runCatching keeps failures from skipping the final update.
        viewModelScope.launch {
            _viewState.update {
                it.copy(
                    isLoading = true,
                )
            }
            runCatching {
                putUserOptionalPolicy.execute(
                    optionalPolicyCode = optionalPolicyCode,
                    isAgreed = isAgreed,
                )
            }.onFailure {
                AppLogger.error(it)
                _effects.emit(
                    Effect.TogglePushPopup(
                        type = optionalPolicyCode,
                        isAgreed = isAgreed.not()
                    )
                )
                // The failure is still logged and routed to the shared remote-error handling after
                // the toggle is restored.
                handleUnknownErrorOnRemote()
            }.onSuccess { _ ->
                if (isAgreed) {
                    _dates.emit(formatCurrentDate())
                } else {
                    launchRejectAdPushUpdate()
                }
            }
            _viewState.update {
                it.copy(
                    isLoading = false,
                )
            }
        }
    }

    @OptIn(FormatStringsInDatetimeFormats::class)
    fun formatCurrentDate(): String {
        // Year, month and day are zero-padded and taken in the device's current time zone; the
        // literal characters in the pattern are kept as written.
        val customFormat = LocalDateTime.Format {
            byUnicodePattern("yyyy년 MM월 dd일")
        }

        return Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .format(customFormat)
    }

    companion object {
        /**
         * The optional-policy code used when fetching the benefit agreement.
         */
        private const val IS_EVENT_BENEFIT_AGREED_POLICY_CODE = "is_event_benefit_agreed"
    }
}
