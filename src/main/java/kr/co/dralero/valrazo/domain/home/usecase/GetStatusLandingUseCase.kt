package kr.co.dralero.valrazo.domain.home.usecase

import app.api.ApiService
import home.StatusLanding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The status/landing answer (the cart and notice counts among it), read once from the REST API.
 */
class GetStatusLandingUseCase(private val apiService: ApiService) {
    fun execute(): Flow<StatusLanding> = flow {
        apiService.getStatusLanding().data?.let { emit(it) }
    }
}
