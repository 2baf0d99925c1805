package base

/**
 * A view model that the view drives with intents: [dispatchIntent] hands each one to
 * [handleIntent]. A failure event dispatched from inside goes to the view's event stream.
 */
abstract class IntentViewModel<I> : BaseViewModel() {

    abstract fun handleIntent(intent: I)

    fun dispatchIntent(intent: I) = handleIntent(intent)

    fun dispatchIntent(event: EventResultFailure) = sendEvent(event)
}
