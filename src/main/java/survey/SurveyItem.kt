package survey

/**
 * A survey question: a written answer ([TEXT]) or one of its [options] ([CHOICE]); [errorMessage]
 * is what the check of its answer found wrong, if anything.
 */
data class SurveyItem(
    val id: Int,
    val title: String,
    val type: String,
    val options: List<String>? = null,
    val errorMessage: String? = null,
) {
    /** Questions of other types can't be answered in the app. */
    val supportState: SupportState
        get() = if (type == TEXT || type == CHOICE) SupportState.SUPPORTED else SupportState.NOT_SUPPORTED

    companion object {
        const val TEXT = "TEXT"
        const val CHOICE = "CHOICE"
    }
}
