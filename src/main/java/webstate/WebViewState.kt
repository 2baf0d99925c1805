package webstate

/**
 * The page that a web screen shows; an empty url loads nothing.
 */
data class WebViewState(val url: String = "")
