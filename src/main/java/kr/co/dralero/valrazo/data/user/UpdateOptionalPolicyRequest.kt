package kr.co.dralero.valrazo.data.user

/**
 * Model of the app's REST API (see app.api.ApiService): the user's answer to an optional policy.
 */
class UpdateOptionalPolicyRequest(val isAgreed: Boolean)
