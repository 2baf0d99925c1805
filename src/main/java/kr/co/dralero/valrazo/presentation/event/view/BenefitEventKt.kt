package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.runtime.Composable
import ep.EventStatusHolder
import kg.DialogCallback

/**
 * This only forwards every argument unchanged to BenefitEventItem. Callers may leave out
 * timerLabel.
 */
@Composable
fun BenefitEvent(
    index: Int,
    eventId: () -> Int,
    imageUrl: () -> String,
    eventStatus: () -> EventStatusHolder.Status,
    timerLabel: () -> String = { "" },
    categoryId: () -> Int,
    eventClick: DialogCallback,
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
