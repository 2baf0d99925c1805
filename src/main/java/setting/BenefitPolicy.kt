package setting

/**
 * The user's answer to the event and benefit pushes' policy [code], as the settings screen shows
 * it: whether they agreed, and when the answer was read ([checkedAt], epoch millis).
 */
data class BenefitPolicy(
    val code: String,
    val isAgreed: Boolean,
    val checkedAt: Long,
)
