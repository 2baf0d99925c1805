package community

import app.api.ApiService

/** The community's categories (`GET community/categories`); none when they can't be loaded. */
class PostRepository(private val apiService: ApiService) {
    suspend operator fun invoke(): List<CommunityCategory> =
        runCatching { apiService.getCommunityCategories().data.orEmpty() }.getOrDefault(emptyList())
}
