package kr.co.dralero.valrazo.domain.user.usecase

import user.UserRepository

/** The signed-in user's id, or null when nobody is signed in. */
class GetUserIdUseCase(private val userRepository: UserRepository) {
    fun execute(): String? = userRepository.getUserId()
}
