package kr.co.dralero.valrazo.data.hwahaeplus.model

/**
 * Model of the app's REST API (see app.api.ApiService): an editor of the contents, and whether the
 * member subscribes to them.
 */
class Editor(
    val id: Int = 0,
    val name: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    var isSubscribed: Boolean = false,
)
