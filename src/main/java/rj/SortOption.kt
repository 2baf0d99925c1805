package rj

/** A product's reviews' order, as the server's `order` takes it. */
enum class SortOption(val value: String) {
    TIME_LEGACY("time"),
}
