package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import io.reactivex.Single as p_2
import rx.asSingle
import user.UserRepository
import wish.WishResponse

class InsertGoodsWishUseCase(
    private val userRepository: UserRepository,
    private val commerceRepository: ShoppingRepositoryImpl,
) {

    fun insertGoodsWish(goodsId: Int): p_2<Result<Any>> {
        // Without a user id, no request is made.
        val userId = userRepository.getUserId()
            ?: return p_2.error(UserNotFoundException())

        // The new wish's id is handed on as the wish's index. Every error, whatever its cause, is
        // replaced by InsertFailException.
        return p_2.create { emitter ->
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
