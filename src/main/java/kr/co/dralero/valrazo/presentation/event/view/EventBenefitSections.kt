/*
 * Builds the benefit tab's sections as stateless composables plus remembered handler factories.
 * Each section reads its data through lambdas, is skipped when its total count is 0, and turns
 * taps and impressions into callbacks. The On... factories wrap a dispatchViewIntent function into
 * those callbacks, and each sends one EventIntent carrying the item's id, its list index and, for
 * events, its category. ItemHandlers lets a section take a tap callback and an impression callback
 * as one argument.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import event.EventSummary
import event.FreeTrialEvent
import eventdata.EventItem.EventStatus
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel.EventIntent
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import mvi.ViewIntent
import mypage.ItemEntry

// The benefit tab's sections (EventBenefitContent): the user's benefits, today's point benefits,
// the alarm banner, the free trials and the events.

/** What an item of a section does when it is tapped ([onClick]) and when it is first shown. */
class ItemHandlers<C>(val onClick: C, val onImpression: (id: Int, index: Int) -> Unit)

/**
 * Three tappable cells in a row: point and coupon counts go through toCommaString, and the
 * my-event cell has no value line.
 */
@Composable
internal fun MyBenefitHeader(
    point: Int,
    coupon: Int,
    hasNewEvent: Boolean,
    onClickPoint: () -> Unit,
    onClickCoupon: () -> Unit,
    onClickMyEvent: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        HeaderCell(stringResource(R.string.point), point.toCommaString(), onClickPoint)
        HeaderCell(stringResource(R.string.event_benefit_coupon), coupon.toCommaString(), onClickCoupon)
        // A new event result shows as a dot after the label.
        HeaderCell(stringResource(R.string.event_benefit_my_event) + if (hasNewEvent) " •" else "", "", onClickMyEvent)
    }
}

@Composable
private fun HeaderCell(label: String, value: String, onClick: () -> Unit) {
    // The whole cell is the tap target. An empty value skips the second line, so the my-event cell
    // shows only its label.
    Column(modifier = Modifier.clickable(onClick = onClick).padding(8.dp)) {
        Text(text = label)
        if (value.isNotEmpty()) Text(text = value, fontWeight = FontWeight.Bold)
    }
}

/**
 * Draws a bold title on the left and a "more" button on the right; each list section below starts
 * with it.
 */
@Composable
private fun SectionTitle(title: String, onClickMore: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = title, fontWeight = FontWeight.Bold)
        TextButton(onClick = onClickMore) { Text(text = stringResource(R.string.more)) }
    }
}

/**
 * All items are composed at once in a forEachIndexed loop rather than lazily. The index passed to
 * the callbacks is the item's position in items().
 */
@Composable
internal fun PointSection(
    items: () -> List<ItemEntry>,
    totalCount: () -> Int,
    onClickItem: ItemHandlers<(ItemEntry, Int) -> Unit>,
    onClickMore: () -> Unit,
    onClickHistory: () -> Unit,
) {
    // An empty list shows no section.
    if (totalCount() == 0) return
    // The section is drawn whenever totalCount is nonzero, even when items() is empty; in that
    // case only the title and the history button appear.
    SectionTitle(stringResource(R.string.today_benefit), onClickMore)
    items().forEachIndexed { index, item ->
        Row(
            modifier = Modifier.fillMaxWidth()
                .impression(item.id) { onClickItem.onImpression(item.id, index) }
                .clickable { onClickItem.onClick(item, index) }
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the title the leftover width, which keeps the amount at the row's
            // end.
            Text(text = item.title.orEmpty(), modifier = Modifier.weight(1f))
            // A null point amount is shown as 0.
            Text(text = stringResource(R.string.event_benefit_point_amount, (item.point ?: 0).toCommaString()))
        }
    }
    // When the section is drawn, this button always follows the list.
    TextButton(onClick = onClickHistory, modifier = Modifier.padding(horizontal = 8.dp)) {
        Text(text = stringResource(R.string.collect_point_more))
    }
}

/**
 * The caller's modifier is applied before fillMaxWidth and clickable, so it wraps the whole
 * banner.
 */
@Composable
internal fun AlarmBanner(
    modifier: Modifier,
    alarmInfo: () -> String?,
    onClick: () -> Unit,
    onClickClose: () -> Unit,
) {
    // The banner is hidden while alarmInfo returns null.
    if (alarmInfo() == null) return
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.alarm_benefit_description), modifier = Modifier.weight(1f))
        // The receive button and the banner itself both call onClick; only the close button calls
        // onClickClose.
        TextButton(onClick = onClick) { Text(text = stringResource(R.string.notification_receive)) }
        TextButton(onClick = onClickClose) { Text(text = stringResource(R.string.event_benefit_alarm_close)) }
    }
}

@Composable
internal fun FreeTrialEventSection(
    items: () -> List<FreeTrialEvent>,
    totalCount: () -> Int,
    statusMap: () -> Map<Int, EventStatus>,
    onClickItem: ItemHandlers<(id: Int, index: Int, categoryId: Int) -> Unit>,
    onClickMore: () -> Unit,
    onClickApply: (id: Int, index: Int, categoryId: Int) -> Unit,
    onClickStatus: (id: Int, index: Int, categoryId: Int) -> Unit,
) {
    if (totalCount() == 0) return
    SectionTitle(stringResource(R.string.free_trial), onClickMore)
    // A status from statusMap wins. Without one, isApplied true gives APPLIED, and anything else,
    // null included, gives OPEN. A missing categoryId is passed as 0.
    items().forEachIndexed { index, event ->
        EventRow(
            event.title.orEmpty(), event.description.orEmpty(),
            statusMap()[event.id] ?: if (event.isApplied == true) EventStatus.APPLIED else EventStatus.OPEN,
            Modifier.impression(event.id) { onClickItem.onImpression(event.id, index) },
            { onClickItem.onClick(event.id, index, event.categoryId ?: 0) },
            { onClickApply(event.id, index, event.categoryId ?: 0) },
            { onClickStatus(event.id, index, event.categoryId ?: 0) },
        )
    }
}

/**
 * Follows FreeTrialEventSection over EventSummary items, with the same status fallback and
 * category default.
 */
@Composable
internal fun EventSection(
    items: () -> List<EventSummary>,
    totalCount: () -> Int,
    statusMap: () -> Map<Int, EventStatus>,
    onClickItem: ItemHandlers<(id: Int, index: Int, categoryId: Int) -> Unit>,
    onClickMore: () -> Unit,
    onClickApply: (id: Int, index: Int, categoryId: Int) -> Unit,
    onClickStatus: (id: Int, index: Int, categoryId: Int) -> Unit,
) {
    if (totalCount() == 0) return
    SectionTitle(stringResource(R.string.event), onClickMore)
    items().forEachIndexed { index, event ->
        EventRow(
            event.title.orEmpty(), event.description.orEmpty(),
            statusMap()[event.id] ?: if (event.isApplied == true) EventStatus.APPLIED else EventStatus.OPEN,
            Modifier.impression(event.id) { onClickItem.onImpression(event.id, index) },
            { onClickItem.onClick(event.id, index, event.categoryId ?: 0) },
            { onClickApply(event.id, index, event.categoryId ?: 0) },
            { onClickStatus(event.id, index, event.categoryId ?: 0) },
        )
    }
}

/** An open event offers to apply; any other status shows that status, which opens the event too. */
@Composable
private fun EventRow(
    title: String,
    description: String,
    status: EventStatus,
    modifier: Modifier,
    onClick: () -> Unit,
    onClickApply: () -> Unit,
    onClickStatus: () -> Unit,
) {
    // The caller's modifier comes first, so its impression tracking covers the whole row.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the remaining width, leaving the status button at its natural
        // size.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.Bold)
            Text(text = description)
        }
        // The when has no else branch, so a new EventStatus needs a label here.
        val label = when (status) {
            EventStatus.OPEN -> R.string.event_bottom_button_apply
            EventStatus.APPLIED -> R.string.event_bottom_button_view_apply
            EventStatus.ANNOUNCED, EventStatus.ANNOUNCED_CLOSED -> R.string.event_bottom_button_announce
            EventStatus.CLOSED -> R.string.event_bottom_button_close
        }
        // The button calls onClickApply for OPEN and onClickStatus for every other status; a tap
        // elsewhere on the row calls onClick.
        TextButton(onClick = if (status == EventStatus.OPEN) onClickApply else onClickStatus) {
            Text(text = stringResource(label))
        }
    }
}

/**
 * remember has no keys, so these handlers keep the dispatchViewIntent passed at the first
 * composition for as long as this call site stays in composition; the same holds for every factory
 * below.
 */
@Composable
fun OnClickPointItem(dispatchViewIntent: (ViewIntent) -> Unit): ItemHandlers<(ItemEntry, Int) -> Unit> = remember {
    // A tap sends item.id, and the impression sends the id PointSection passes, which is also
    // item.id.
    ItemHandlers(
        { item, index -> dispatchViewIntent(EventIntent.ClickPoint(item.id, index)) },
        { id, index -> dispatchViewIntent(EventIntent.ImpressionPoint(id, index)) },
    )
}

@Composable
fun OnClickPointMore(dispatchViewIntent: (ViewIntent) -> Unit): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.PointMore) }
}

/** The points are listed on the today's-benefits page, which "more" opens as well. */
@Composable
fun OnClickPointHistory(dispatchViewIntent: (ViewIntent) -> Unit): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.PointMore) }
}

@Composable
fun OnClickAlarmBanner(dispatchViewIntent: (ViewIntent) -> Unit): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.ClickAlarm) }
}

@Composable
fun OnClickAlarmBannerClose(dispatchViewIntent: (ViewIntent) -> Unit): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.CloseAlarm) }
}

/**
 * Free-trial taps send the id, index and category from the row; impressions send the id and index.
 */
@Composable
fun OnClickFreeTrialEventItem(dispatchViewIntent: (ViewIntent) -> Unit): ItemHandlers<(Int, Int, Int) -> Unit> = remember {
    ItemHandlers(
        { id, index, categoryId -> dispatchViewIntent(EventIntent.ClickFreeTrial(id, index, categoryId)) },
        { id, index -> dispatchViewIntent(EventIntent.ImpressionFreeTrial(id, index)) },
    )
}

@Composable
fun OnClickFreeTrialEventMore(dispatchViewIntent: (ViewIntent) -> Unit): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.FreeTrialMore) }
}

@Composable
fun OnClickFreeTrialEventApply(dispatchViewIntent: (ViewIntent) -> Unit): (Int, Int, Int) -> Unit = remember {
    { id, index, categoryId -> dispatchViewIntent(EventIntent.ApplyFreeTrial(id, index, categoryId)) }
}

/**
 * Sends ApplyFreeTrial, the same intent OnClickFreeTrialEventApply sends, with the row's id, index
 * and category.
 */
@Composable
fun OnClickFreeTrialEventStatus(dispatchViewIntent: (ViewIntent) -> Unit): (Int, Int, Int) -> Unit = remember {
    { id, index, categoryId -> dispatchViewIntent(EventIntent.ApplyFreeTrial(id, index, categoryId)) }
}

/**
 * The same pairing for events, sending ClickEvent and ImpressionEvent.
 */
@Composable
fun OnClickEventItem(dispatchViewIntent: (ViewIntent) -> Unit): ItemHandlers<(Int, Int, Int) -> Unit> = remember {
    ItemHandlers(
        { id, index, categoryId -> dispatchViewIntent(EventIntent.ClickEvent(id, index, categoryId)) },
        { id, index -> dispatchViewIntent(EventIntent.ImpressionEvent(id, index)) },
    )
}

@Composable
fun OnClickEventMore(dispatchViewIntent: (ViewIntent) -> Unit): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.EventMore) }
}

@Composable
fun OnClickEventApply(dispatchViewIntent: (ViewIntent) -> Unit): (Int, Int, Int) -> Unit = remember {
    { id, index, categoryId -> dispatchViewIntent(EventIntent.ApplyEvent(id, index, categoryId)) }
}

/**
 * Sends ApplyEvent, as OnClickEventApply does.
 */
@Composable
fun OnClickEventStatus(dispatchViewIntent: (ViewIntent) -> Unit): (Int, Int, Int) -> Unit = remember {
    { id, index, categoryId -> dispatchViewIntent(EventIntent.ApplyEvent(id, index, categoryId)) }
}
