package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import mypage.OptionalPolicy

/** The signed-in user's answer to the optional policy [optionalPolicyCode], from the server. */
class GetUserOptionalPolicyUseCase(private val apiService: ApiService) {
    suspend fun execute(optionalPolicyCode: String): OptionalPolicy? =
        apiService.getOptionalPolicy(optionalPolicyCode).data
}
