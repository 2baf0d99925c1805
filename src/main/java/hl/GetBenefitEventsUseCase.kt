package hl

import app.api.ApiService
import event.EventStatusType
import event.EventSummary
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import usecase.PageLoad
import usecase.pagesFrom

/**
 * The benefit events of a status and a category (`ad/event/events`, the status as its target),
 * [size] a page from the page [page], with a report of each page load.
 */
class GetBenefitEventsUseCase(private val apiService: ApiService) {
    operator fun invoke(status: EventStatusType, categoryId: Int, page: Int, size: Int): Pair<Flow<PagingData<EventSummary>>, Flow<PageLoad>> =
        pagesFrom(page * size, size) { at, limit -> apiService.getEventsByTarget(status.name, categoryId, at, limit).data.orEmpty() }
}
