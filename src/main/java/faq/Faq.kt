package faq

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class Faq(val id: Int, val question: String, val answer: String)
