package survey

/** The answers sent for a survey: each question's id with its written text or picked option. */
data class SurveyAnswer(val answers: List<Answer>) {

    data class Answer(val questionId: Int, val text: String?)

    companion object {
        fun create(questions: List<SurveyItem>, answers: List<PolicyState?>) = SurveyAnswer(
            questions.mapIndexed { index, question ->
                val answer = answers.getOrNull(index)
                Answer(question.id, (answer as? IngredientSelection)?.text ?: (answer as? ChoiceSelection)?.option)
            }
        )
    }
}
