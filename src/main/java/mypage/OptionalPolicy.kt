package mypage

/**
 * Model of the app's REST API (see app.api.ApiService): one of the user's optional policies
 * (e.g. "is_event_benefit_agreed", the event and benefit pushes) and whether they agreed.
 */
class OptionalPolicy(
    val code: String = "",
    val isAgreed: Boolean = false,
)
