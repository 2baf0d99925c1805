/*
 * Renders the recommendation carousel and section in a Compose rule. It checks the position each
 * callback reports, the labels shown for price and discount, and that the comparison and "more"
 * buttons appear only when their items or flag call for them.
 */
package kr.co.dralero.valrazo.presentation.component.recommendation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vo.RecommendationItem

@RunWith(RobolectricTestRunner::class)
class RecommendationCarouselTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * Carries price, discount, rating and review count.
     */
    private val toner = RecommendationItem("r1", 11, "Rose Toner", "Bloom", "", rating = 4.5f, reviewCount = 12, salePrice = 9000, discountRate = 10)
    /**
     * Has no price data; `isRecentReason` is set.
     */
    private val cream = RecommendationItem("r2", 12, "Barrier Cream", "Calm", "", isRecentReason = true)

    @Test
    fun itemsReportTheirPositionOnTapAndOnlyComparableOnesOfferTheComparison() {
        val calls = mutableListOf<String>()
        // Each callback appends a line, so `calls` records both the order and the position of
        // taps.
        rule.setContent {
            RecommendationCarousel(
                title = "req-1",
                items = listOf(toner, cream),
                onItemClick = { item, position -> calls += "click ${item.productId}@$position" },
                onItemImpression = { _, _ -> },
                onClickIngredientCompare = { item, position -> calls += "compare ${item.productId}@$position" },
            )
        }

        // Brand and name are shown together in one node.
        rule.onNodeWithText("Bloom Rose Toner").performClick()
        rule.onNodeWithText("10%").assertExists()
        // 9000 is shown with a thousands separator and the won suffix.
        rule.onNodeWithText("9,000원").assertExists()
        // Only one of the two items offers the comparison; the tap below shows it is the cream, at
        // position 1.
        assertEquals(1, rule.onAllNodesWithText("성분 비교").fetchSemanticsNodes().size)
        rule.onNodeWithText("성분 비교").performClick()

        assertEquals(listOf("click 11@0", "compare 12@1"), calls)
    }

    @Test
    fun theSectionOffersMoreOnlyWhenItHasMore() {
        var more = 0
        // Compose state, so changing it recomposes the section.
        var hasMore by mutableStateOf(false)
        rule.setContent {
            RecommendationSection(title = "Popular now", subTitle = "This week", onMoreClick = { more++ }, hasMore = hasMore)
        }
        rule.onNodeWithText("This week").assertExists()
        // No "more" button while `hasMore` is false.
        rule.onNodeWithText("더보기").assertDoesNotExist()

        hasMore = true
        // The rule waits for the recomposition before looking the node up.
        rule.onNodeWithText("더보기").performClick()

        assertEquals(1, more)
    }
}
