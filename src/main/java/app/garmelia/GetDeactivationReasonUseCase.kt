package app.garmelia

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import support.DeactivationOption

/** The reasons for leaving that the server offers. */
class GetDeactivationReasonUseCase(private val apiService: ApiService) {
    fun getFlow(): Flow<List<DeactivationOption>> = flow {
        emit(apiService.getDeactivationOptions().data.orEmpty())
    }
}
