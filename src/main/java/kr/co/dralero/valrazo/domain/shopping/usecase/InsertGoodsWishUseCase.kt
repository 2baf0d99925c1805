/*
 * Sends a goods id and the current user's id through the repository's fetchUserPoints, then wraps
 * the returned data in a WishResponse inside Result.success.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import io.reactivex.Single
import rx.asSingle
import user.UserRepository
import wish.WishResponse

class InsertGoodsWishUseCase(
    private val userRepository: UserRepository,
    private val commerceRepository: ShoppingRepositoryImpl,
) {

    fun insertGoodsWish(goodsId: Int): Single<Result<Any>> {
        // A missing user id fails the Single with UserNotFoundException before any request is
        // made.
        val userId = userRepository.getUserId()
            ?: return Single.error(UserNotFoundException())

        // The new wish's id is handed on as the wish's index. Every error, whatever its cause, is
        // replaced by InsertFailException.
        return Single.create { emitter ->
            commerceRepository.fetchUserPoints(
                userId = userId,
                goodsId = goodsId
            ).asSingle().subscribe({ result ->
                emitter.onSuccess(Result.success(WishResponse(result.data ?: 0)))
            }, { error -> emitter.onError(InsertFailException()) })
        }
    }

    class UserNotFoundException : Exception()

    class InsertFailException : Exception()
}
