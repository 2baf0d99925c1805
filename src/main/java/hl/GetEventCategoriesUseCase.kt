/*
 * Each collection calls the API once and emits its category list, or an empty list when the answer
 * has no data.
 */
package hl

import app.api.ApiService
import event.AdEventCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The benefit events' categories (`ad/event/events/categories`). */
class GetEventCategoriesUseCase(private val apiService: ApiService) {
    operator fun invoke(): Flow<List<AdEventCategory>> = flow { emit(apiService.getEventCategories().data.orEmpty()) }
}
