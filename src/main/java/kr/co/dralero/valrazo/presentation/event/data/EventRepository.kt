package kr.co.dralero.valrazo.presentation.event.data

import app.api.ApiService
import survey.SurveyAnswer

/** The events' data on the server: an ad's survey and the answers sent for it. */
class EventRepository(private val apiService: ApiService) {

    fun getAdSurvey(adId: Int) = apiService.getAdSurvey(adId)

    fun submitAdSurvey(adId: Int, answer: SurveyAnswer) = apiService.submitAdSurvey(adId, answer)
}
