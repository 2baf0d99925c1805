package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import app.model.ChannelTalkUser

/** The signed-in user as the support chat knows them, from the server (which signs the member id). */
class GetChannelTalkUserUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): ChannelTalkUser =
        checkNotNull(apiService.getChannelTalkUser().data) { "No chat user in the answer" }
}
