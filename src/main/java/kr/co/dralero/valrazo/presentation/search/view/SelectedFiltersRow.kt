/*
 * Shows the selected search filters as a horizontally scrolling row of selected chips, each with a
 * close icon, and passes a tapped chip to onChipClick. A remembered previous count lets the row
 * scroll to the newest chip only when the list grows. Chip text comes from displayChipName.
 * Filters without an id show their plain label. Other filters get a truncated label plus an
 * included or excluded word from string resources.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chipstyle.ChipFill
import chipstyle.ChipIcon
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import filter.FilterChip
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.foundation.icon.ValrazoIcons
import resources.StringResources

@Composable
fun SelectedFiltersRow(
    selectedFilters: List<FilterChip>,
    onChipClick: (FilterChip) -> Unit
) {
    val listState = rememberLazyListState()
    // Seeded with the size at first composition, so a list that starts non-empty does not trigger
    // a scroll.
    val previousSize = remember { mutableIntStateOf(selectedFilters.size) }

    LaunchedEffect(selectedFilters.size) {
        // Scrolls only when the list grows: going from 2 to 3 filters animates to index 2, while
        // going from 3 to 2 leaves the scroll position alone.
        if (selectedFilters.isNotEmpty() && selectedFilters.size > previousSize.intValue) {
            listState.animateScrollToItem(
                index = selectedFilters.lastIndex
            )
        }
        // Updated after every size change, shrinks included, so the next comparison uses the
        // latest count.
        previousSize.intValue = selectedFilters.size
    }

    LazyRow(
        modifier = Modifier.padding(vertical = 10.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(
            items = selectedFilters,
            contentType = { null }
        ) { filter ->
            Chip(
                text = filter.displayChipName(),
                variant = ChipVariant.Default,
                fill = ChipFill.Solid,
                size = ChipSize.S,
                state = ChipState.Selected,
                trailingIcon = ChipIcon.Icon(ValrazoIcons.Symbol.Close),
                onClick = { onChipClick(filter) },
            )
        }
    }
}

@Composable
private fun FilterChip.displayChipName(): String {
    val label = label
    // Filters with a null id skip both truncation and the included/excluded suffix.
    if (id == null) return label

    val MAX_CHIP_NAME_LENGTH = 10

    // Truncate long names
    val truncatedText = if (label.length > MAX_CHIP_NAME_LENGTH) {
        // A 14-character label keeps its first 10 characters plus an ellipsis, 13 characters in
        // total, while a 10-character label stays whole.
        label.take(MAX_CHIP_NAME_LENGTH) + "..."
    } else {
        label
    }

    val type = if (isIncluded) {
        stringResource(StringResources.simple_search_included)
    } else {
        stringResource(StringResources.simple_search_excluded)
    }

    return "‘$truncatedText’ $type"
}
