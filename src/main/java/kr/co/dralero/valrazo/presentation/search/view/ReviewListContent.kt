/*
 * Builds the body of a lazy review list as a function applied to a LazyListScope. It emits, in
 * order, a sticky filter header, one item showing either an empty state or the total count beside
 * an order selector, and one row per review. Each row forwards clicks and impressions to the
 * supplied callbacks along with its index. Each row also logs a review impression event that
 * carries the fragment's search term.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import bs.AppColors
import fn.ReviewItem
import fn.ReviewOrder
import fn.SearchFilterGroup
import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.search.view.compose.reviewListItem
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class ReviewListContent(
  private val reviews: List<ReviewItem>,
  private val fragment: TextSearchResultReviewFragment,
  private val filters: List<SearchFilterGroup.SearchFilter>,
  private val selectedFilters: List<SearchFilterGroup.SearchFilter>,
  private val onClickUniqueFilter: (SearchFilterGroup.SearchFilter) -> Unit,
  private val coroutineScope: CoroutineScope,
  private val listState: LazyListState,
  private val triggerFilters: List<SearchFilterGroup.SearchFilter>,
  private val filterSheetState: BottomSheetState,
  private val triggerFilterTabIndex: MutableIntState,
  private val totalCount: Int,
  private val currentOrder: ReviewOrder,
  private val orderSheetState: BottomSheetState,
  private val selectedTriggerFilterKeys: List<String>,
  private val onClickReviewItem: (ReviewItem, Int) -> Unit,
  private val onClickReviewProduct: (ReviewItem, Int) -> Unit,
  private val onReviewProductImpression: (Int, ReviewItem) -> Unit
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // The header is drawn by the fragment's static helper, and stickyHeader keeps it pinned at the
    // top while the rows below scroll.
    scope.stickyHeader {
      TextSearchResultReviewFragment.renderStickyHeader(
        fragment,
        filters,
        selectedFilters,
        onClickUniqueFilter,
        coroutineScope,
        listState,
        triggerFilters,
        filterSheetState,
        triggerFilterTabIndex
      )
    }

    scope.item {
      // An empty list shows the empty state in place of the count-and-order row, sized to fill the
      // list's viewport. The items call below then adds no rows.
      if (reviews.isEmpty()) {
        fragment.reviewEmptyState(modifier = Modifier.fillParentMaxSize())
      } else {
        Row(
          modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
          fragment.reviewHeader(
            totalCount = totalCount,
            modifier = Modifier
              .weight(1f)
          )
          // Tapping the selector only shows the order bottom sheet; the order itself is not
          // changed here.
          fragment.reviewOrderSelector(
            currentOrder,
            onOrderClick = {
              orderSheetState.show()
            }
          )
        }
      }

    }

    scope.items(
      reviews.size,
      key = { index -> reviews[index].id + "_" + index }
    ) { index ->
      val item = reviews[index]

      item.reviewListItem(
        onClickItem = { onClickReviewItem(item, index) },
        onClickProduct = { onClickReviewProduct(item, index) },
        modifier = Modifier
          .impression(
            id = item.id
          ) {
            // Logged each time the impression modifier reports the row for this id. The bundle
            // records the row's position and the fragment's current search term.
            AnalyticsLogger.logEvent(
              fragment.requireContext(),
              LogEventName.REVIEW_IMPRESSION,
              bundleOf(
                "ui_name" to "review_search_result_item",
                "item_id" to item.id,
                "item_type" to "review",
                "index" to index,
                "search_term" to fragment.searchTerm
              )
            )
          }
          .padding(horizontal = 20.dp),
        hideTriggerFilters = selectedTriggerFilterKeys,
        onImpression = { onReviewProductImpression(index, item) }
      )

      // Every row but the last is followed by a divider. The last row gets 42dp of bottom space
      // instead, so no divider trails the list.
      if (index != reviews.lastIndex) {
        Divider(
          modifier = Modifier
            .padding(horizontal = 20.dp),
          color = AppColors.dividerColor()
        )
      } else {
        Spacer(modifier = Modifier.height(42.dp))
      }
    }
  }
}
