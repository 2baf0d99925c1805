package kr.co.dralero.valrazo.data.user

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class UpdateOptionalPolicyRequest
