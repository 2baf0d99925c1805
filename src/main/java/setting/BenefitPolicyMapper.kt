package setting

import mypage.OptionalPolicy

/** The settings screen's form of the user's optional policy answer. */
object BenefitPolicyMapper {
    /** Null when the server named no policy (a blank code). */
    fun toPolicy(item: OptionalPolicy, timestamp: Long): BenefitPolicy? =
        if (item.code.isBlank()) null else BenefitPolicy(item.code, item.isAgreed, timestamp)
}
