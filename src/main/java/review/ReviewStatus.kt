package review

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
data class ReviewStatus(@com.google.gson.annotations.SerializedName("hasReview") val hasReview: Boolean = false)
