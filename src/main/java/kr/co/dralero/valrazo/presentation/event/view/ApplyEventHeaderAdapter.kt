/*
 * Shows header rows above an event list as Compose content inside RecyclerView items. A
 * ListAdapter diffs HeaderItem values, and onBindViewHolder picks the composable by item type.
 * Each row is a ComposeView made in onCreateViewHolder, and binding calls setContent, which
 * replaces whatever the view showed before. The winner count row builds styled text with the count
 * highlighted and, when tapped, sends ClickWinnerAnnounceCount through dispatchIntent. The
 * six-month guide row has no click action.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import color.AppColors
import color.BackgroundColorTokens
import color.TextColorTokens
import mvi.ViewIntent
import resources.DrawableResources
import resources.StringResources
import typography.AppTheme
import typography.textStyle

/**
 * dispatchIntent receives the click actions the header rows raise; the adapter does not handle
 * them itself.
 */
class ApplyEventHeaderAdapter(
    val dispatchIntent: (ViewIntent) -> Unit
) : ListAdapter<ApplyEventHeaderAdapter.HeaderItem, ApplyEventHeaderAdapter.HeaderViewHolder>(DIFF_CALLBACK) {

    /**
     * Closed set of header kinds. The when in onBindViewHolder covers each one, so a new kind
     * needs a branch there.
     */
    sealed interface HeaderItem {

        data object RecentSixMonthGuide : HeaderItem

        /**
         * As a data class, its equality compares count, so the diff sees a changed count as
         * changed content.
         */
        data class WinnerAnnounceCount(val count: Int) : HeaderItem
    }

    /**
     * Click actions are ViewIntents so they can be passed straight to dispatchIntent.
     */
    sealed interface HeaderClickAction : ViewIntent {

        data object ClickWinnerAnnounceCount : HeaderClickAction
    }

    inner class HeaderViewHolder(
        val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {
        init {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // on detach, so content survives rows scrolling off and back.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
    }

    /**
     * item is unused because the guide row shows no data.
     */
    fun bindRecentSixMonthGuide(composeView: ComposeView, item: HeaderItem.RecentSixMonthGuide) {
        composeView.setContent {
            RecentSixMonthGuideView()
        }
    }

    fun bindWinnerAnnounceCount(
        composeView: ComposeView,
        item: HeaderItem.WinnerAnnounceCount,
        onClick: () -> Unit
    ) {
        composeView.setContent {
            val annotatedString = buildAnnotatedString {
                // The text is the prefix, a space, the highlighted count string, then the postfix.
                // For example, count 3 formats applied_event_count with 3 and places the result
                // between them.
                append(stringResource(StringResources.winner_announce_prefix) + " ")
                // The count span copies font size, weight, family and letter spacing from the body
                // style, so only its color differs from the text around it.
                val countStyle = AppTheme.bodyStyle().textStyle()
                withStyle(
                    SpanStyle(
                        color = TextColorTokens.highlightColor(),
                        fontSize = countStyle.fontSize,
                        fontWeight = countStyle.fontWeight,
                        fontFamily = countStyle.fontFamily,
                        letterSpacing = countStyle.letterSpacing
                    )
                ) {
                    append(stringResource(StringResources.applied_event_count, item.count))
                }
                append(stringResource(StringResources.winner_announce_postfix))
            }
            // Modifier order matters here. The outer padding sets a 20dp side margin, then
            // background, border and click area cover only the box inside it, and the last padding
            // spaces the content within the border.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 0.dp)
                    .background(AppColors.backgroundColor(), RoundedCornerShape(8.dp))
                    .border(1.dp, BackgroundColorTokens.borderColor(), RoundedCornerShape(8.dp))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(DrawableResources.icon_letter_heart_a_3d),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = annotatedString,
                    style = AppTheme.bodyStyle().textStyle(TextColorTokens.defaultColor())
                )
            }
        }
    }

    /**
     * viewType is ignored: every row is a full-width ComposeView whose height wraps its content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val context = parent.context
        val composeView = ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return HeaderViewHolder(composeView)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // The when is exhaustive over the sealed type, so no else branch is needed.
        when (val item = getItem(position)) {
            is HeaderItem.WinnerAnnounceCount -> bindWinnerAnnounceCount(
                composeView = holder.composeView,
                item = item,
                onClick = { dispatchIntent(HeaderClickAction.ClickWinnerAnnounceCount) }
            )
            is HeaderItem.RecentSixMonthGuide -> bindRecentSixMonthGuide(
                composeView = holder.composeView,
                item = item
            )
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HeaderItem> = object : DiffUtil.ItemCallback<HeaderItem>() {
            // Items match by class alone, so a WinnerAnnounceCount with a new count updates the
            // existing row rather than being treated as a different row.
            override fun areItemsTheSame(oldItem: HeaderItem, newItem: HeaderItem): Boolean {
                return oldItem::class == newItem::class
            }

            // Data equality decides whether a matched row is rebound; RecentSixMonthGuide is a
            // single object, so it always counts as unchanged.
            override fun areContentsTheSame(oldItem: HeaderItem, newItem: HeaderItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
