package kr.co.dralero.valrazo.domain.user.usecase

import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl

/** The signed-in user, or null when nobody is signed in. */
class GetUserUseCase(private val userRepository: UserRepositoryImpl) {
    fun execute(): User2? = userRepository.getUser()

    operator fun invoke(): User2? = execute()
}
