/*
 * Shows the member's scrapped reviews as a Compose list inside a fragment view and pages through
 * scrapDependency.scrappedReviews by offset. Four remembered states drive it: the loaded list
 * (null until the first page arrives), whether more may exist, whether the first load failed, and
 * a retry counter whose change restarts the first load. Composition shows the failure text first,
 * then nothing while waiting, then the empty text, then the list. Each time the last row is
 * composed while more may exist, the next page is fetched from the current size and appended.
 */
package kr.co.dralero.valrazo.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.MultiStringIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.CreateReviewPhotoGallerySlideIntent
import app.navigation.StringIntentFactoryD
import di.ScrapDependency
import review.Review

/**
 * The member's scrapped reviews (the scraps screen's review tab): each review's product and texts,
 * newest scrap first, 20 more as the list's end comes into view; a tap opens the review, a tap on
 * its product the product. None: the empty text.
 */
class ScrapReviewFragment : Hilt_ScrapReviewFragment() {

    lateinit var goodsIntentFactory: GoodsIntentFactory
    lateinit var intIntentFactory: IntIntentFactory
    lateinit var searchIntentFactory: CreateReviewPhotoGallerySlideIntent
    lateinit var optionalIntentFactory: OptionalIntentFactory
    lateinit var multiStringIntentFactory: MultiStringIntentFactory
    lateinit var stringIntentFactory: StringIntentFactoryD
    lateinit var scrapDependency: ScrapDependency

    override fun getScreenName(): String = "scrap_review"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Null means the first page has not arrived, which keeps the screen blank instead
                // of showing the empty text.
                var reviews by remember { mutableStateOf<List<Review>?>(null) }
                var hasMore by remember { mutableStateOf(true) }
                var loadFailed by remember { mutableStateOf(false) }
                // Used only as the first load's effect key; raising it cancels and reruns that
                // load from offset 0.
                var loadAttempt by remember { mutableStateOf(0) }
                // Runs on first composition and after each retry; a success replaces any list
                // already loaded.
                LaunchedEffect(loadAttempt) {
                    runCatching { scrapDependency.scrappedReviews(0) }
                        .onSuccess { reviews = it }
                        .onFailure { loadFailed = true }
                }
                // Only a failed first page reaches this branch; a failed later page is handled by
                // the paging effect below.
                if (loadFailed) {
                    Text(
                        "리뷰를 불러오지 못했어요. 눌러서 다시 시도해 주세요",
                        Modifier.clickable {
                            // The flag is cleared before the counter is raised, so the next
                            // composition leaves the failure text and waits on the new load.
                            loadFailed = false
                            loadAttempt++
                        }.padding(24.dp),
                        color = Color(0xFF8C8C8C),
                    )
                    return@setContent
                }
                // Blank while the first page is loading.
                val list = reviews ?: return@setContent
                if (list.isEmpty()) {
                    Text("\uc2a4\ud06c\ub7a9\ud55c \ub9ac\ubdf0\uac00 \uc5c6\uc5b4\uc694", Modifier.padding(24.dp), color = Color(0xFF8C8C8C))
                    return@setContent
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    itemsIndexed(list) { index, review ->
                        Column(
                            Modifier.fillMaxWidth().clickable {
                                // A tap anywhere on the padded card opens the review by its id.
                                startActivity(intIntentFactory.create(requireContext(), review.id, null, null, false))
                            }.padding(16.dp),
                        ) {
                            Text(
                                review.product?.name.orEmpty(),
                                Modifier.clickable {
                                    // The name's own clickable takes taps on it before the card's
                                    // does, so a tap on the name opens the product and not the
                                    // review. If the review has no product, the tap does nothing.
                                    review.product?.let { startActivity(goodsIntentFactory.create(requireContext(), it.id, null, null, false)) }
                                },
                                fontSize = 13.sp,
                                color = Color(0xFF8C8C8C),
                            )
                            Text("\u2605 ${review.rating}  ${review.user?.nickname.orEmpty()}", fontSize = 12.sp)
                            // Null and blank texts are dropped before joining: a good text "Soft"
                            // with no bad text shows "Soft" alone.
                            Text(listOfNotNull(review.goodText, review.badText).filter { it.isNotBlank() }.joinToString("\n"))
                        }
                        // The next page is asked for only from the last row and only while the
                        // previous page was not empty.
                        if (index == list.lastIndex && hasMore) {
                            // Keyed by the list size, so recomposing the same last row does not
                            // fetch again. With 20 loaded, row 19 fetches from offset 20. If 5
                            // come back, the size becomes 25 and row 24 fetches from 25. An empty
                            // answer sets hasMore to false and paging stops.
                            LaunchedEffect(list.size) {
                                // A failed page counts as empty, which also ends paging.
                                val more = runCatching { scrapDependency.scrappedReviews(list.size) }.getOrDefault(emptyList())
                                hasMore = more.isNotEmpty()
                                reviews = list + more
                            }
                        }
                    }
                }
            }
        }
}
