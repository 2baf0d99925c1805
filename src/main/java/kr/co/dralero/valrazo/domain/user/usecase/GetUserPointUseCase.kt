package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.Point

/** The signed-in user's points as the server counts them now. */
class GetUserPointUseCase(private val apiService: ApiService) {
    fun execute(): Flow<Point> = flow { emit(Point(apiService.getUserStats().data?.point ?: 0)) }
}
