package survey

/** The answer of `ad/event/surveys/{ad_id}`: the ad's survey. */
data class SurveyPayload(val survey: SurveyData?)
