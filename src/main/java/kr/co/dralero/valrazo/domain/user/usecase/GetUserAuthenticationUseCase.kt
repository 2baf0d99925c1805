package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import io.reactivex.Single

/** Whether the signed-in member's identity is verified (`users/me/identity/status`). */
class GetUserAuthenticationUseCase(private val apiService: ApiService) {
    operator fun invoke(): Single<Boolean> = apiService.getIdentityStatus().map { it.data?.isVerified == true }
}
