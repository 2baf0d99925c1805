package survey

import java.util.Date

/** An ad's survey: its questions, answers given before (if any) and the last day of its mission. */
data class SurveyData(
    val questions: List<SurveyItem>,
    val answers: List<PolicyState?>?,
    val endDate: Date,
)
