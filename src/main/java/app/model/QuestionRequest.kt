package app.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class QuestionRequest(val categoryId: Int, val content: String)
