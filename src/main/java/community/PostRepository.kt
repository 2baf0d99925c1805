package community

import app.api.ApiService

/** The community's categories (`GET community/categories`). */
class PostRepository(private val apiService: ApiService) {
    suspend operator fun invoke(): List<CommunityCategory> = apiService.getCommunityCategories().data.orEmpty()
}
