package kr.co.dralero.valrazo.domain.search.usecase

import app.api.ApiService
import home.PopularKeyword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The keywords recommended on the search screen: the server's popular keywords, best ranked
 * first, at most [execute]'s limit, blank ones left out.
 */
class GetRecommendKeywordsUseCase(private val apiService: ApiService) {
    fun execute(limit: Int): Flow<List<PopularKeyword>> = flow {
        emit(apiService.getPopularKeywords().data.orEmpty().filter { it.keyword.isNotBlank() }.take(limit))
    }
}
