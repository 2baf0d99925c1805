package app.model

/**
 * A question sent to customer support.
 */
data class QuestionModel(val categoryId: Int, val content: String)
