package kr.co.dralero.valrazo.domain.user.usecase

/**
 * The signed-in user's id, empty when nobody is signed in.
 */
class GetUserIdUseCase2(private val userId: () -> String?) {
    operator fun invoke(): String = userId() ?: ""
}
