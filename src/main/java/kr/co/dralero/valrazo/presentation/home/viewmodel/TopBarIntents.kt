package kr.co.dralero.valrazo.presentation.home.viewmodel

import mvi.HomeAction
import mvi.ViewIntent

// What the top bars ask TopBarViewModel to do (its mapIntent turns each into the action below it).

/** The screen starts: the notice counts are observed. */
object InitIntent : ViewIntent

/** The cart badge asks to be reloaded; the screen does it on the action. */
object RefreshBadgeIntent : ViewIntent

/** The notice dot is read again from the store. */
object RefreshNoticeIntent : ViewIntent

/** The notices were seen at [time] (milliseconds). */
data class ConfirmNoticeIntent(val time: Long) : ViewIntent

/** The cart badge count is loaded from the server. */
object LoadBadgeIntent : ViewIntent

/** The top bar's trailing (cart) button. */
object SecondaryIntent : ViewIntent

/** The top bar's back (leading) button. */
object BackIntent : ViewIntent

/** A third top-bar button; TopBarViewModel maps no action to it. */
object ThirdIntent : ViewIntent

object ObserveStatusAction : HomeAction

object RefreshBadgeAction : HomeAction

object RefreshNoticeAction : HomeAction

data class ConfirmNoticeAction(val time: Long) : HomeAction

object LoadBadgeAction : HomeAction

object SecondaryAction : HomeAction

object BackAction : HomeAction
