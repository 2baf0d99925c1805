package domain

import app.api.ApiService

/** Marks a beauty content read (`POST beautyon/{id}/read`). */
class BeautyOnReadUseCase(private val apiService: ApiService) {
    suspend fun postBeautyOnRead(beautyonId: Int) {
        apiService.markBeautyOnRead(beautyonId)
    }
}
