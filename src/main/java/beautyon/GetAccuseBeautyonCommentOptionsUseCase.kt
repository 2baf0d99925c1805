package beautyon

import app.api.ApiService
import kotlinx.coroutines.flow.flow

/** The reasons that a comment may be reported for (`support/accuse-beautyon-comment/options`), as a flow of one list. */
class GetAccuseBeautyonCommentOptionsUseCase(private val apiService: ApiService) {
    fun asFlow() = flow { emit(apiService.getAccuseBeautyOnCommentOptions().data.orEmpty()) }
}
