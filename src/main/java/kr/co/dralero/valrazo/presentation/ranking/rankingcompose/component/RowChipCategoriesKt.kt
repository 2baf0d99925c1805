/*
 * Renders a fixed parent chip beside a horizontally scrolling list of child chips, with a white
 * fade over the list's leading edge. As the chips lay out, the widest pixel width seen for each
 * child is stored by index. Whenever category changes, an effect scrolls to the first expandable
 * child and uses those widths to pick the offset.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.CategoryChip
import kotlinx.coroutines.launch

@Composable
fun RowChipCategories(modifier: Modifier = Modifier, scrollState: LazyListState = rememberLazyListState(), category: CategoryNode, onClickParent: (Int) -> Unit = {}, onClickChild: (Int) -> Unit = {}) {
    // Maps child index to the largest width in pixels seen so far. It is remembered without a key,
    // so entries outlive category changes.
    val subCategoriesWidths = remember { mutableMapOf<Int, Int>() }
    // Gives -1 when no child is expandable and 0 when children is null. The -1 is clamped to 0
    // before scrolling.
    val targetIndexWhenLoaded = category.children?.indexOfFirst { it.isExpandable() } ?: 0
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth().height(52.dp)
    ) {
        // The parent chip sits outside the LazyRow, so it never scrolls away.
        CategoryChip(
            text = category.name,
            id = category.id,
            isParent = true,
            isAbleToExpand = false,
            optionalIcon = category.getIcon(),
            onClick = onClickParent
        )

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                    state = scrollState
            ) {
                // This item takes LazyRow index 0, so child chips start at list index 1.
                item(content = CategoryChipSingletons.chipSpacerLambda)
                val subCategories = category.children.orEmpty()
                // Every child except the first is preceded by an 8dp gap.
                itemsIndexed(subCategories) { index, it ->
                    Spacer(modifier = Modifier.size(if (index == 0) 0.dp else 8.dp))
                    // Each layout keeps the larger of the stored and the new width, so an entry
                    // never shrinks: 180 then 150 stays 180.
                    CategoryChip(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                subCategoriesWidths[index] = subCategoriesWidths
                                    .getOrDefault(index, 0)
                                    .coerceAtLeast(coordinates.size.width)
                            },
                        text = it.name,
                        id = it.id,
                        isParent = it.isExpandable(),
                        onClick = onClickChild,
                        isAbleToExpand = true
                    )
                }
                item(content = CategoryChipSingletons.chipSpacerLambda)
            }
            // It is declared after the LazyRow in a TopStart Box, so this 12dp gradient draws over
            // the list's leading edge.
            Box(
                modifier = Modifier
                    .width(12.dp)
                    .height(32.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color.White,
                                Color.Transparent
                            )
                        )
                    )
            )
        }
    }

    // Because the effect is keyed on category, a new category cancels any running scroll and
    // starts a new one.
    LaunchedEffect(category) {
        launch {
            scrollToIndex(scrollState, targetIndexWhenLoaded, subCategoriesWidths)
        }
    }
}

private suspend fun scrollToIndex(
    scrollState: LazyListState,
    index: Int,
    subCategoriesWidths: MutableMap<Int, Int>
) {
    scrollToIndexWithOffset(scrollState, index, subCategoriesWidths)
}

/**
 * Pixel offset used when the target has no recorded width. It is also the floor on the amount
 * subtracted in the offset formula.
 */
private const val DEFAULT_OFFSET = 100

private suspend fun scrollToIndexWithOffset(
    scrollState: LazyListState,
    index: Int,
    subCategoriesWidths: MutableMap<Int, Int>
) {
    val actualIndex = index.coerceAtLeast(0)
    val width = subCategoriesWidths.getOrDefault(actualIndex, DEFAULT_OFFSET)
    // Offset relative to the widest measured chip, falling back to the default when the target is not measured yet
    val mostAppropriateOffset = width - ((subCategoriesWidths.values.maxOrNull() ?: 0)
        .minus(width)
        .coerceAtLeast(DEFAULT_OFFSET)
        .coerceAtLeast(width))

    // The formula subtracts at least width from width, so its result is never positive. For widths
    // {0: 50, 1: 300} and index 0, it gives 50 - max(250, 100, 50) = -200.
    scrollState.scrollToItem(
        index = actualIndex,
        scrollOffset = if (subCategoriesWidths[actualIndex] != null) mostAppropriateOffset else DEFAULT_OFFSET
    )
}
