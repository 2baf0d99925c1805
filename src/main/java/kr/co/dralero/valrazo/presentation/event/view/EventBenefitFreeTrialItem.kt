/*
 * Renders one free-trial row from an item lambda that is read once per composition; the item's id
 * keys the impression. A tap hands over the id, position and category in that order, which differs
 * from BenefitEventItem's id, category, index order. The status comes from its own lambda, not
 * from the item.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import eventdata.EventItem.EventStatus
import eventmodel.EventItem
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression

/** A free trial of its list: title, last day and status; a tap opens it, its first showing is reported. */
@Composable
fun EventBenefitFreeTrialItem(
    position: Int,
    item: () -> EventItem,
    eventState: () -> EventStatus,
    onEventClick: (eventId: Int, position: Int, categoryId: Int) -> Unit,
    onEventImpression: (eventId: Int, position: Int) -> Unit,
) {
    // The item is read once, so the title, date, id and category all come from the same item.
    val event = item()
    Column(
        modifier = Modifier.fillMaxWidth().impression(event.id) { onEventImpression(event.id, position) }
            .clickable { onEventClick(event.id, position, event.categoryId) }.padding(horizontal = 20.dp),
    ) {
        Text(text = event.title, fontWeight = FontWeight.Bold)
        // The end date string is shown as the item holds it.
        Text(text = event.endDate)
        Text(
            text = stringResource(
                when (eventState()) {
                    EventStatus.OPEN -> R.string.event_bottom_button_apply
                    EventStatus.APPLIED -> R.string.event_bottom_button_view_apply
                    EventStatus.ANNOUNCED, EventStatus.ANNOUNCED_CLOSED -> R.string.event_bottom_button_announce
                    EventStatus.CLOSED -> R.string.event_bottom_button_close
                }
            )
        )
    }
}
