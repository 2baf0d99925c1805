/*
 * Draws one benefit event row from lambdas that are read at composition. Its event id keys the
 * impression modifier, and a tap passes the id, category and list index in that order.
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
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import eventdata.EventItem.EventStatus
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression

/** A benefit event of its list: its banner, status and last day; a tap opens it, its first showing is reported. */
@Composable
fun BenefitEventItem(
    index: Int,
    eventId: () -> Int,
    imageUrl: () -> String,
    eventStatus: () -> EventStatus,
    timerLabel: () -> String,
    categoryId: () -> Int,
    eventClick: (eventId: Int, categoryId: Int, index: Int) -> Unit,
    eventImpression: (Int, Int) -> Unit,
) {
    // Inside the impression and click callbacks, the id and category lambdas are read again when
    // each callback fires.
    Column(
        modifier = Modifier.fillMaxWidth().impression(eventId()) { eventImpression(eventId(), index) }
            .clickable { eventClick(eventId(), categoryId(), index) }.padding(horizontal = 20.dp),
    ) {
        AsyncImage(model = imageUrl(), contentDescription = null, modifier = Modifier.fillMaxWidth())
        // The when has no else branch, so it must cover every EventStatus, and a new status needs
        // a label here.
        Text(
            text = stringResource(
                when (eventStatus()) {
                    EventStatus.OPEN -> R.string.event_bottom_button_apply
                    EventStatus.APPLIED -> R.string.event_bottom_button_view_apply
                    EventStatus.ANNOUNCED, EventStatus.ANNOUNCED_CLOSED -> R.string.event_bottom_button_announce
                    EventStatus.CLOSED -> R.string.event_bottom_button_close
                }
            )
        )
        // The timer text is shown exactly as given.
        Text(text = timerLabel())
    }
}
