package support

/**
 * Model of the app's REST API (see app.api.ApiService): a reason offered for leaving, whether it
 * asks for the member's own words, and what the app offers instead (an icon, a title, a text and
 * a button that opens [Action.link]).
 */
class DeactivationOption(
    val id: Int = 0,
    val text: String = "",
    val hasInput: Boolean = false,
    val action: Action? = null,
) {
    class Action(
        val icon: String? = null,
        val title: String = "",
        val description: String = "",
        val button: String? = null,
        val link: String? = null,
    )
}
