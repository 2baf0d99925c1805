package intent

import zp.ViewIntent

/** What a web screen's page reports to its view model. */
sealed interface WebViewIntent : ViewIntent {
    data class TitleChanged(val title: String) : WebViewIntent
}
