/*
 * Holds shared composable lambdas that draw placeholder content for the ingredient search lists
 * while data loads. The row lambda hands the chip lambda to a LazyRow's items call, so both
 * lambdas render together. The list and footer lambdas are used on their own, each passing fixed
 * sizes to the loadingItem, loadingBar or loadingFooter helpers. Storing them as vals in an object
 * means each lambda is created once and reused by every caller.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSpacer

/**
 * Ingredient Search 화면의 로딩 스켈레톤 컴포넌트
 * 
 * 4개의 로딩 스켈레톤 컴포넌트를 제공합니다:
 * - loadingRowContent: 스크롤할 수 없는 가로 스켈레톤 목록
 * - loadingSkeletonItems: 가로 목록의 스켈레톤 아이템
 * - loadingListItem: 위아래 간격이 있는 스켈레톤 바 아이템
 * - loadingFooterItems: 목록 하단 로딩 아이템
 */
object LoadingComposableSingletons {

    /**
     * The row shows exactly six chips with a null key, so items are tracked by position. Six 72dp
     * chips plus five 8dp gaps and 40dp of horizontal padding give 512dp of content. Because
     * scrolling is disabled, anything wider than the screen is cut off rather than reachable.
     */
    val loadingRowContent: @Composable LazyItemScope.() -> Unit = {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false,
            content = {
                items(
                    count = 6,
                    key = null,
                    itemContent = loadingSkeletonItems
                )
            }
        )
    }

    /**
     * The index is ignored, so every chip is the same 72 by 32dp shape. Calling then on the empty
     * Modifier gives just the size modifiers.
     */
    val loadingSkeletonItems: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        loadingItem(
            8.dp,
            Modifier.then(
                other = Modifier
                    .width(72.dp)
                    .height(32.dp)
            )
        )
    }

    /**
     * Padding comes before fillMaxWidth, so the 40dp bar spans the full width minus 20dp on each
     * side.
     */
    val loadingListItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same spacer above and below keeps the bar's vertical gaps even.
            SpacingSpacer(Spacing.SPACING_8)
            loadingBar(
                50,
                Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 0.dp
                    )
                    .fillMaxWidth()
                    .height(40.dp)
            )
            SpacingSpacer(Spacing.SPACING_8)
        }
    }

    /**
     * The Int parameter lets this lambda be passed straight to an items call; the index is
     * ignored, so every footer slot looks the same.
     */
    val loadingFooterItems: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        loadingFooter()
    }
}
