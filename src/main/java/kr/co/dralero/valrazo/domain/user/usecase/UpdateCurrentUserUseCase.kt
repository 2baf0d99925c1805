package kr.co.dralero.valrazo.domain.user.usecase

import ei.User2
import io.reactivex.Completable
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl

/** Keeps [User2] as the signed-in user on the device. */
class UpdateCurrentUserUseCase(private val userRepository: UserRepositoryImpl) {
    operator fun invoke(user: User2): Completable = Completable.fromAction { userRepository.setUser(user) }
}
