package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import kr.co.dralero.valrazo.data.user.UpdateOptionalPolicyRequest

/** Sends the signed-in user's answer to the optional policy [optionalPolicyCode] to the server. */
class PutUserOptionalPolicyUseCase(private val apiService: ApiService) {
    suspend fun execute(optionalPolicyCode: String, isAgreed: Boolean) {
        apiService.updateOptionalPolicy(optionalPolicyCode, UpdateOptionalPolicyRequest(isAgreed))
    }
}
