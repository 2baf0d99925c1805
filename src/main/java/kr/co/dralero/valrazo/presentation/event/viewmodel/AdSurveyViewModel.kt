/*
 * Loads the ad survey for `adId`, keeps one answer slot per question, validates the answers and
 * submits them through `EventRepository`, reporting results as events or LiveData. `adId` must be
 * set before `loadSurvey` or `submitAnswers` runs. A successful load fills `answers`,
 * `missionEndDate` and `items` together. The UI then calls `setAnswer` per question and
 * `validateAnswers`, which writes error messages back into `items` and calls `submitAnswers` only
 * if the checks pass. Failed requests are turned into events by reading the error code from 409
 * responses.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import base.BaseViewModel
import survey.IngredientSelection
import survey.PolicyState
import survey.SupportState
import survey.SurveyAnswer
import survey.SurveyData
import survey.SurveyItem
import java.util.Date
import kotlin.properties.Delegates
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.util.AnswerValidator
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import api.ApiResponse
import resources.StringResources

class AdSurveyViewModel(
    private val eventRepository: EventRepository,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Reading this before a successful `loadSurvey` has assigned it throws
     * `IllegalStateException`.
     */
    var missionEndDate: Date by Delegates.notNull()
    var adId: Int by Delegates.notNull()

    private val mutableItems = MutableLiveData<List<SurveyItem>>()
    val items: LiveData<List<SurveyItem>> = mutableItems

    private val mutableSubmitted = MutableLiveData<Boolean>()
    val submitted: LiveData<Boolean> = mutableSubmitted

    var answers: List<PolicyState?> = listOf()
        private set

    fun loadSurvey() {
        val disposable = eventRepository.getAdSurvey(adId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeSingle({ response ->
                    val survey = response.data?.survey ?: error("Required value was null.")
                    // If any question is `NOT_SUPPORTED`, this returns before `answers`,
                    // `missionEndDate` or `items` are set, so none of them change.
                    if (hasNotSupportedItem(survey)) {
                        sendEvent(SubmitSuccessState())
                        return@subscribeSingle
                    }
                    // The fallback keeps `answers` the same length as `questions`, so indexes line
                    // up in `setAnswer` and `validateAnswers`. For example, three questions with
                    // no saved answers give `[null, null, null]`.
                    answers = survey.answers ?: List(survey.questions.size) { null }
                    missionEndDate = survey.endDate
                    mutableItems.postValue(survey.questions)
                }, { throwable ->
                    if (errorCode(throwable) == 70000) {
                        sendEvent(SurveyClosedState())
                    } else {
                        sendEvent(BaseViewModel.NotAllowedEvent())
                    }
                })
        compositeDisposable.add(disposable)
    }

    // Reads the error code from the body of a 409 response.
    private fun errorCode(throwable: Throwable): Int? {
        // Any other status code, or a non-HTTP throwable, returns null.
        if (throwable is HttpException && throwable.code() == 409) {
            // Yields null if there is no error body or the parsed response has no `error`.
            return throwable.response()?.errorBody()?.string()?.let { json ->
                Gson().fromJson(json, ApiResponse::class.java)?.error?.code
            }
        }
        return null
    }

    /**
     * A null answer counts as missing, and only `IngredientSelection` answers get text checks. Any
     * other `PolicyState` passes with a null message.
     */
    fun validationMessage(answer: PolicyState?): String? {
        return when {
            answer == null -> resourceProvider.getString(StringResources.adsurvey_requirerule)

            answer is IngredientSelection -> answerMessage(answer)

            else -> null
        }
    }

    private fun hasNotSupportedItem(survey: SurveyData): Boolean =
            survey.questions.any { it.supportState == SupportState.NOT_SUPPORTED }

    fun setAnswer(index: Int, answer: PolicyState?) {
        // Replaces the list instead of mutating it. An index outside the range leaves every entry
        // unchanged, and the size never changes.
        answers = answers.mapIndexed { i, currentAnswer ->
            if (i == index) {
                answer
            } else {
                currentAnswer
            }
        }
    }

    fun answerMessage(answer: IngredientSelection?): String? {
        val answerText = answer?.text
        // The max-length message has `SIZE` substituted into the format string, giving 5000 in the
        // text.
        val rules = listOf<AnswerValidator.Rule>(
                AnswerValidator.Required(resourceProvider.getString(StringResources.adsurvey_requirerule)),
                AnswerValidator.MaxLength(
                        SIZE,
                        String.format(
                                resourceProvider.getString(StringResources.adsurvey_maxlength),
                                SIZE
                        )
                )
        )
        // Only an `Invalid` result yields a message, and any other result gives null.
        return (AnswerValidator.validate(answerText, rules) as? AnswerValidator.ValidationResult.Invalid)?.message
    }

    fun submitAnswers() {
        // Does nothing until the survey has been loaded into `items`.
        val questions = items.value ?: return
        val answer = SurveyAnswer.create(questions, answers.toList())
        val disposable = eventRepository.submitAdSurvey(adId, answer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribeSingle(
                        onSuccess = {
                            mutableSubmitted.postValue(true)
                        },
                        onError = { throwable ->
                            val event = when (errorCode(throwable)) {
                                70000 -> SurveyClosedState()
                                70002 -> AlreadyAnsweredState()
                                else -> BaseViewModel.NotAllowedEvent()
                            }
                            sendEvent(event)
                        })
        compositeDisposable.add(disposable)
    }

    fun validateAnswers() {
        val questions = mutableItems.value ?: return
        // Set by every non-null message, so the last one decides.
        var isInvalid = false
        val updatedItems = questions.mapIndexed { index, question ->
            val errorMessage = validationMessage(answers[index])
            if (errorMessage != null) {
                isInvalid = errorMessage.isNotEmpty()
            }
            // A null message replaces any earlier error, so answers that are fixed lose their old
            // message.
            question.copy(errorMessage = errorMessage)
        }
        // Posted before the early return, so errors are shown even when submission is skipped.
        mutableItems.postValue(updatedItems)
        if (isInvalid) {
            return
        }
        // A mission that has already ended is reported as `AlreadyAnsweredState` and not
        // submitted.
        if (missionEndDate.before(Date())) {
            sendEvent(AlreadyAnsweredState())
            return
        }
        submitAnswers()
    }

    class SurveyClosedState : BaseViewModel.EventResultFailure()
    class AlreadyAnsweredState : BaseViewModel.EventResultFailure()
    class SubmitSuccessState : BaseViewModel.EventResultFailure()

    companion object {
        /**
         * Maximum answer length in characters, used both as the rule limit and in its message.
         */
        private const val SIZE = 5000
    }
}
