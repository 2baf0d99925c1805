package model

/**
 * A tab of the shopping section: the home, or a commerce web page at [url].
 */
data class CommerceEvent(val index: Int, val name: String, val url: String, val type: Type) {
    enum class Type { HOME, WEB }
}
