/*
 * Fills a lazy list with drawer entries: each Header becomes a sticky header, and every other item
 * becomes a full-width clickable row. The builder is itself a function of LazyListScope, so it can
 * be passed directly as the content of a lazy column. Each call emits one list entry per element
 * of items, in list order, and routes taps back through onItemClick.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import palette.AppColors

class DrawerItemsBuilder(
    private val items: List<DrawerItem>,
    private val itemTextStyle: TextStyle,
    private val onItemClick: (DrawerItem) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * stickyHeader is an experimental foundation API, so the opt-in is needed for it to compile.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumnScope: LazyListScope) {
        items.forEach { item ->
            when (item) {
                is DrawerItem.Header -> {
                    // A sticky header stays pinned at the top while the items below it scroll. The
                    // solid background color keeps those rows from showing through underneath it.
                    lazyColumnScope.stickyHeader {
                        // A header uses the shared style at 14sp, has no click handler, and is
                        // never passed to onItemClick.
                        Text(
                            text = item.title(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppColors.backgroundColor())
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                            style = itemTextStyle.copy(fontSize = 14.sp)
                        )
                    }
                }

                else -> {
                    lazyColumnScope.item {
                        // clickable comes before padding, so the whole padded row responds to taps
                        // and hands the exact item tapped to onItemClick.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onItemClick(item) }
                                .padding(16.dp)
                        ) {
                            // weight(1f) lets the label take all remaining width in the row.
                            Text(
                                text = item.label(),
                                style = itemTextStyle,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        }
    }
}
