package brand

/**
 * Model of the app's REST API (see app.api.ApiService): whether the member's identity is verified.
 */
data class IdentityStatus(val isVerified: Boolean = false)
