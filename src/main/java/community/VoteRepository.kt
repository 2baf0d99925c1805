/*
 * Deletes a post and turns the HTTP outcome into a VoteRemoveResult instead of throwing.
 */
package community

import app.api.ApiService
import retrofit2.HttpException
import xk.VoteRemoveResult

/** Deletes the reader's own free post (`DELETE community/posts/{id}`). */
class VoteRepository(private val apiService: ApiService) {
    suspend fun delete(postId: Int): VoteRemoveResult = try {
        apiService.deletePost(postId)
        VoteRemoveResult.Removed
    } catch (e: HttpException) {
        // A 404 gives NotFound and unlisted statuses give Failure with the exception; errors other
        // than HttpException are not caught here.
        when (e.code()) {
            404 -> VoteRemoveResult.NotFound
            403 -> VoteRemoveResult.Success
            else -> VoteRemoveResult.Failure(e)
        }
    }
}
