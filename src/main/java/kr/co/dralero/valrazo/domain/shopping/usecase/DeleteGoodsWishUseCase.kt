/*
 * Sends a wish id and the current user's id through the repository's fetchUserSummary, then maps
 * the reply to Result.success(0) and discards the response body.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import io.reactivex.Single
import rx.asSingle
import user.UserRepository

class DeleteGoodsWishUseCase(
    private val userRepository: UserRepository,
    private val commerceRepository: ShoppingRepositoryImpl,
) {

    fun deleteGoodsWish(wishId: Int): Single<Result<Int>> {
        // Unlike AddCartUseCase, a missing user id fails the Single with Single.error rather than
        // Result.failure, and any repository error becomes InsertFailException, which drops the
        // cause.
        val userId = userRepository.getUserId()
            ?: return Single.error(UserNotFoundException())

        return Single.create { emitter ->
            commerceRepository.fetchUserSummary(
                userId = userId,
                wishId = wishId
            ).asSingle().subscribe({ _ ->
                emitter.onSuccess(Result.success(0))
            }, { _ -> emitter.onError(InsertFailException()) })
        }
    }

    class UserNotFoundException : Exception()

    class InsertFailException : Exception()
}
