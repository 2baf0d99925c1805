package community

import app.api.ApiService
import retrofit2.HttpException

/** Reports a free post (`POST community/posts/{id}/reports`): false when the reader reported it before. */
class ReportCommunityBoardRepository(private val apiService: ApiService) {
    suspend fun report(postId: Int): Boolean = try {
        apiService.reportPost(postId)
        true
    } catch (e: HttpException) {
        if (e.code() == 409) false else throw e
    }
}
