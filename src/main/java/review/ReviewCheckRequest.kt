package review

/**
 * Model of the app's REST API (see app.api.ApiService): the product that the form asks to review
 * (`POST reviews/check` refuses one that the user has reviewed already).
 */
data class ReviewCheckRequest(val productId: Int)
