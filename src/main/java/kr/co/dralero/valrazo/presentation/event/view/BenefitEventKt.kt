/*
 * Forwards every argument unchanged to BenefitEventItem. The lambda-wrapped values stay lambdas,
 * so they are only read where BenefitEventItem uses them.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.runtime.Composable
import eventdata.EventItem.EventStatus

@Composable
fun BenefitEvent(
    index: Int,
    eventId: () -> Int,
    imageUrl: () -> String,
    eventStatus: () -> EventStatus,
    timerLabel: () -> String = { "" },
    categoryId: () -> Int,
    eventClick: (eventId: Int, categoryId: Int, index: Int) -> Unit,
    eventImpression: (Int, Int) -> Unit,
) {
    BenefitEventItem(
        index = index,
        eventId = eventId,
        imageUrl = imageUrl,
        eventStatus = eventStatus,
        timerLabel = timerLabel,
        categoryId = categoryId,
        eventClick = eventClick,
        eventImpression = eventImpression,
    )
}
