/*
 * Adds one goods option to the signed-in user's cart and reports the outcome as a Single of
 * Result. The user id is read first. The repository call is then wrapped in Single.create, which
 * maps its success to the first element of the response and turns a 422 HTTP error into
 * Result.failure instead of a stream error.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import cj.CartAddResult
import commerce.AuthenticationResultCallback
import commerce.CartItemsRequest
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import io.reactivex.Single
import retrofit2.HttpException
import rx.asSingle
import user.UserRepository

class AddCartUseCase(
    private val commerceRepository: ShoppingRepositoryImpl,
    private val userRepository: UserRepository
) {

    fun addToCart(
        goodsId: Int,
        optionId: Int,
        quantity: Int,
        useAuth: Boolean,
        latestLocation: Boolean
    ): Single<Result<CartAddResult>> {

        // With no user id, no request is sent, yet the Single still succeeds, carrying
        // Result.failure(UserNotFoundException).
        val userId = userRepository.getUserId()
            ?: return Single.just(
                Result.failure(
                    UserNotFoundException()
                )
            )

        return Single.create { emitter ->
            emitter.setDisposable(commerceRepository.fetchUserRequests(
                userId = userId,
                request = CartItemsRequest(
                    listOf(
                        AuthenticationResultCallback(
                            goodsId = goodsId,
                            optionId = optionId,
                            quantity = quantity
                        )
                    )
                ),
                useAuth = useAuth,
                latestLocation = latestLocation
            ).asSingle().subscribe({ result ->
                emitter.onSuccess(Result.success(result.first()))
            }, { error ->
                when {
                    // 422 means the goods are already in the cart
                    error is HttpException && error.code() == 422 ->
                        emitter.onSuccess(Result.failure(AlreadyInCart()))
                    else -> emitter.onError(error)
                }
            }))
        }
    }

    class UserNotFoundException : Exception()

    class AlreadyInCart : Exception()
}
