/*
 * Drives the top bars: mapIntent turns each ViewIntent into a HomeAction, and handleAction either
 * carries that action out here or forwards it to the screen through eventFlow. Two StateFlows
 * reach the view. The notice dot is read from NoticeConfirmTimeStore after each change to the
 * store, and the cart badge text is loaded through ShoppingRepository with an Rx subscription
 * added to the base class's disposables(). Collecting the status-landing stream first stores the
 * formatted count in the notice store and then recomputes the dot. The open methods each log a
 * click through AnalyticsLogger and start a screen from the given Context; handleAction reaches
 * none of them.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import base.BaseViewModel3
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.CartCountFormatter
import kr.co.dralero.valrazo.domain.home.usecase.GetStatusLandingUseCase
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import mvi.HomeAction
import mvi.ViewIntent
import app.navigation.ContentIntentFactory
import app.navigation.ContextIntentFactoryD
import app.navigation.ContextIntentFactoryL
import notice.NoticeConfirmTimeStore
import io.reactivex.rxkotlin.addTo
import shopping.ShoppingRepository

class TopBarViewModel constructor(
        private val getStatusLandingUseCase: GetStatusLandingUseCase,
        private val noticeConfirmTime: NoticeConfirmTimeStore,
        private val shoppingRepository: ShoppingRepository,
        private val createMyNewsIntent: ContextIntentFactoryD,
        private val createCartIntent: ContextIntentFactoryL,
        private val createSearchEntranceIntent: ContentIntentFactory
) : BaseViewModel3<ViewIntent, HomeAction>() {

    /**
     * False until the store is first read.
     */
    private val _noticeVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val noticeVisibleFlow: StateFlow<Boolean> = _noticeVisibleState

    /**
     * Null means no badge text, as formatBadgeCount shows.
     */
    private val _badgeCountState: MutableStateFlow<String?> = MutableStateFlow(null)
    val badgeCount: StateFlow<String?> = _badgeCountState

    /**
     * There is no replay and no buffer, so emit suspends until every current collector takes the
     * action, and an action emitted with no collector is dropped.
     */
    private val _eventChannel: MutableSharedFlow<HomeAction> = MutableSharedFlow()
    /**
     * Carries only RefreshBadgeAction, SecondaryAction and BackAction, which are the actions
     * handleAction passes on for the screen to act on.
     */
    val eventFlow: SharedFlow<HomeAction> = _eventChannel

    /**
     * Maps a raw count to badge text, and null hides the badge. For example, 0 or null gives null,
     * 7 gives "7" and 150 gives "99+".
     */
    private fun formatBadgeCount(count: Int?): String? {
        return when {
            count == null || count <= 0 -> null
            count > 99 -> "99+"
            else -> count.toString()
        }
    }

    /**
     * Each call adds a new subscription, and when two overlap, the one that finishes later sets
     * the badge. An error clears the badge instead of keeping the previous count.
     */
    private fun loadBadgeCount() {
        shoppingRepository.getStatusLanding()
                .subscribeSingle(
                        onSuccess = { landing ->
                            _badgeCountState.value = formatBadgeCount(landing.badgeCount)
                        },
                        onError = {
                            _badgeCountState.value = null
                        }
                )
                .addTo(disposables())
    }

    private fun emitAction(action: HomeAction) {
        // Launched in a coroutine so dispatchAction never suspends while waiting for collectors.
        viewModelScope.launch {
            _eventChannel.emit(action)
        }
    }

    /**
     * Each call starts another collection, which runs alongside any started before and lasts until
     * viewModelScope is cancelled.
     */
    fun observeStatusLanding() {
        viewModelScope.launch {
            getStatusLandingUseCase.execute()
                    .catch {
                        // An error ends this collection after printing its trace. The dot keeps
                        // its last value, and nothing here restarts the stream.
                        it.printStackTrace()
                    }
                    .collect {
                        // Saved before the visibility read below, so that read sees the stored
                        // count.
                        noticeConfirmTime.saveCartCount(CartCountFormatter.format(it.count))
                        _noticeVisibleState.value = noticeConfirmTime.isNoticeVisible()
                    }
        }
    }

    fun openNotice(context: Context) {
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "notice_btn"
            )
        )

        context.startActivity(
            createMyNewsIntent
                .create(context)
                .apply {
                    // Assigning replaces any flags set by the factory. An existing instance is
                    // brought to the front instead of being stacked again.
                    this.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                })
    }

    fun openSearch(context: Context) {
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "actionbar_search_btn",
                "event_name_hint" to "product_search_begin"
            )
        )

        // No keyword is passed, so the search entrance opens without one.
        context.startActivity(createSearchEntranceIntent.create(context, false, null, ContentIntentFactory.ContentType.Text))
    }

    /**
     * Logs VIEW_CART, unlike the notice and search buttons, which log UI_CLICK.
     */
    fun openCart(context: Context) {
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.VIEW_CART,
            bundleOf(
                "ui_name" to "actionbar_cart_btn"
            )
        )

        context.startActivity(
            createCartIntent.create(context)
        )
    }

    fun refreshNoticeVisibility() {
        // Reads the store without writing to it, unlike confirmNoticeTime.
        _noticeVisibleState.value = noticeConfirmTime.isNoticeVisible()
    }

    fun confirmNoticeTime(time: Long) {
        // Stored first so the visibility read on the next line uses the new time.
        noticeConfirmTime.save(time)
        _noticeVisibleState.value = noticeConfirmTime.isNoticeVisible()
    }

    /**
     * Four actions are carried out here, and the other three are passed to the screen unchanged.
     * An action of any other type matches no branch and has no effect.
     */
    override fun handleAction(action: HomeAction) {
        when (action) {
            is ObserveStatusAction -> {
                observeStatusLanding()
            }
            is RefreshBadgeAction -> {
                emitAction(action)
            }
            is RefreshNoticeAction -> {
                refreshNoticeVisibility()
            }
            is ConfirmNoticeAction -> {
                confirmNoticeTime(action.time)
            }
            is LoadBadgeAction -> {
                // Unlike RefreshBadgeAction, which asks the screen to reload, this action loads
                // the badge count here.
                loadBadgeCount()
            }
            is SecondaryAction -> {
                emitAction(action)
            }
            is BackAction -> {
                emitAction(action)
            }
        }
    }

    /**
     * Every intent except ThirdIntent has an action. ThirdIntent, and any other ViewIntent,
     * reaches the else branch and throws IllegalStateException.
     */
    override fun mapIntent(intent: ViewIntent): HomeAction = when (intent) {
        is InitIntent -> ObserveStatusAction
        is RefreshBadgeIntent -> RefreshBadgeAction
        is RefreshNoticeIntent -> {
            RefreshNoticeAction
        }
        is ConfirmNoticeIntent -> {
            // The time is carried over unchanged, in milliseconds as ConfirmNoticeIntent holds it.
            ConfirmNoticeAction(intent.time)
        }
        is LoadBadgeIntent -> LoadBadgeAction
        is SecondaryIntent -> SecondaryAction
        is BackIntent -> BackAction
        else -> throw IllegalStateException("Unknown Intent : $intent")
    }
}
