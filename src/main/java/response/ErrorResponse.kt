package response

/**
 * A failure's parsed error body.
 */
data class ErrorResponse(val error: ApiError)
