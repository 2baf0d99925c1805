package webcontent

/**
 * A page to load into the web view.
 */
data class WebContent(val url: String)
