package weekchecker

/**
 * Whether the shop's promotion week is on, and its text: on only while a week id is given; none
 * is given here, so no promotion week runs.
 */
class ValrazoWeekChecker(private val weekId: String? = null) {
    fun isValrazoWeek(): Boolean = !weekId.isNullOrEmpty()

    fun weekCheckerText(): String = weekId.orEmpty()

    /** The placement that recommends goods beside a cart add during the week: the week's id. */
    fun cartKey(): String = weekId.orEmpty()
}
