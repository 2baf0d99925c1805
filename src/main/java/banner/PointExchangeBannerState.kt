package banner

/** The point exchange banner of a product detail: shown or not, its text and link. */
data class PointExchangeBannerState(val isVisible: Boolean, val title: String, val url: String) {
    companion object {
        fun empty() = PointExchangeBannerState(false, "", "")
    }
}
