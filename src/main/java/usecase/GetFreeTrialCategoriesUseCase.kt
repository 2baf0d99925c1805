/*
 * Wraps the free-trial category API call in a cold Flow.
 */
package usecase

import app.api.ApiService
import event.AdEventCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The free trials' categories (`ad/event/free-trial-events/categories`). */
class GetFreeTrialCategoriesUseCase(private val apiService: ApiService) {
    /**
     * Each collection calls the API anew and emits once; a null data list becomes empty.
     */
    operator fun invoke(): Flow<List<AdEventCategory>> = flow { emit(apiService.getFreeTrialCategories().data.orEmpty()) }
}
