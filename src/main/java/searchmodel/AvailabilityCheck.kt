package searchmodel

/**
 * A user's report on whether a product is still sold.
 */
data class AvailabilityCheck(val productId: Int, val isAvailable: Boolean, val comment: String?)
