package app.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class ProfilePhotosRequest(
    /** The URLs the uploaded photos are served at. */
    val photos: List<String> = emptyList(),
)
