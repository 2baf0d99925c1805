package app.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class QuestionCategory(val id: Int, val name: String)
