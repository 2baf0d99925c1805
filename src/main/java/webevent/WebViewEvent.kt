package webevent

/**
 * What the web view and its page report to the web screen's view model.
 */
interface WebViewEvent {

    /** A page load is under way. */
    data class Progress(val isCancelable: Boolean) : WebViewEvent

    /** The page has loaded. */
    data object ProgressDone : WebViewEvent
}
