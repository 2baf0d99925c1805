package pigment

import app.api.ApiService
import io.reactivex.Single
import response.ErrorResponse

/** Asks the server whether a product may get a pigment review; an error answer says why not. */
class PigmentReviewProductValidateUseCase(private val apiService: ApiService) {
    operator fun invoke(productId: Int): Single<Any> =
        apiService.validatePigmentReviewProduct(productId).map { it.data ?: Unit }
}

/** Why a product may not get a pigment review: the notice's title, message and code. */
data class PigmentReviewValidateError(val title: String, val message: String, val code: Int) {
    companion object {
        fun from(response: ErrorResponse?) = PigmentReviewValidateError(
            "",
            response?.error?.message.orEmpty(),
            0,
        )
    }
}
