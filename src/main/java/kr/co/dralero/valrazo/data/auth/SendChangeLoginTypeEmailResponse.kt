package kr.co.dralero.valrazo.data.auth

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class SendChangeLoginTypeEmailResponse
