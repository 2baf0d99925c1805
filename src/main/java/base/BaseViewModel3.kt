package base

/**
 * A view model driven by intents: the view sends an intent ([dispatchIntent]), [mapIntent] turns
 * it into an action and [handleAction] carries the action out.
 */
abstract class BaseViewModel3<I, A> : BaseViewModel() {

    abstract fun mapIntent(intent: I): A

    abstract fun handleAction(action: A)

    fun dispatchIntent(intent: I) = handleAction(mapIntent(intent))
}
