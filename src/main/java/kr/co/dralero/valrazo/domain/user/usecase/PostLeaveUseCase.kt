package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import app.model.LeaveServiceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Ends the member's account on the server with their reason; true once the server took it. */
class PostLeaveUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(reason: String): Boolean = withContext(Dispatchers.IO) {
        apiService.leave(LeaveServiceRequest(reason)).blockingGet()
        true
    }
}
