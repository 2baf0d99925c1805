package kr.co.dralero.valrazo.domain.user.usecase

import ei.User2
import io.reactivex.Single
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl

/** Keeps [User2] as the signed-in user in place of any earlier one. */
class ReplaceUserUseCase(private val userRepository: UserRepositoryImpl) {
    fun execute(user: User2): Single<User2> = Single.fromCallable {
        userRepository.setUser(user)
        user
    }
}
