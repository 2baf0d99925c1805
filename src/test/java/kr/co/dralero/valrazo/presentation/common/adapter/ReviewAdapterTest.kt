/*
 * Tests ReviewAdapter inside a Robolectric activity. Each test puts ProductReview objects into
 * ReviewCache, builds the adapter from their ids and lays the rows out, then taps views of a bound
 * row. A recording listener turns every callback into a text entry in calls, so a test can check
 * both which actions a row wires up and the order they fire in. The last test checks ReviewCache
 * alone: switching recording on clears its updated flag, and only a put made while recording sets
 * it.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ei.User2
import kr.co.dralero.valrazo.data.review.ReviewCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reviews.ProductReview

@RunWith(RobolectricTestRunner::class)
class ReviewAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Every listener callback appends here in firing order. A test that expects a callback not to
     * fire checks that its label is absent from the list.
     */
    private val calls = mutableListOf<String>()

    /**
     * Each callback records a short label and the row position, plus the flag or image index where
     * one is passed. The tests' expected lists contain these labels, not the callback names.
     */
    private val listener = object : ReviewAdapter.ReviewEventListener {
        override fun onRecommendClick(adapter: ReviewAdapter, position: Int) { calls += "recommend $position" }
        override fun onDeleteClick(adapter: ReviewAdapter, position: Int) { calls += "delete $position" }
        override fun onReportClick(adapter: ReviewAdapter, position: Int) { calls += "product $position" }
        override fun onHelpfulToggled(adapter: ReviewAdapter, position: Int, helpful: Boolean) { calls += "expand $position $helpful" }
        override fun onMoreClick(adapter: ReviewAdapter, position: Int) { calls += "more $position" }
        override fun onReplyClick(adapter: ReviewAdapter, position: Int) { calls += "reply $position" }
        override fun onPhotoClick(adapter: ReviewAdapter, position: Int) { calls += "photo $position" }
        override fun onWriteClick(adapter: ReviewAdapter, position: Int) { calls += "write $position" }
        override fun onItemViewClick(adapter: ReviewAdapter, itemView: View, position: Int) { calls += "item $position" }
        override fun onImageClick(adapter: ReviewAdapter, itemView: View, position: Int) { calls += "image $position" }
        override fun onDetailClick(adapter: ReviewAdapter, position: Int) { calls += "detail $position" }
        override fun onImageSelected(adapter: ReviewAdapter, position: Int, selected: Int) { calls += "selected $position $selected" }
    }

    /**
     * The date and product stay fixed. With photos = 3 the review gets three photo entries whose
     * URLs differ only by index 0 to 2, and blinded sets isBlinded.
     */
    private fun review(id: Int, content: String = "Good", blinded: Boolean = false, photos: Int = 0) = ProductReview(
        reviewId = id,
        content = content,
        writtenDate = "2024.05.01",
        product = ProductReview.Product(7, "Toner"),
        photos = List(photos) { ProductReview.Photo("https://img/$it.jpg") },
        isBlinded = blinded,
    )

    /** A list of the given reviews, shown in an activity, in which the row at myRow is the user's own. */
    private fun adapter(vararg reviews: ProductReview, myRow: Int = -1): Pair<ReviewAdapter, RecyclerView> {
        // The adapter is handed only ids, and the reviews themselves go into ReviewCache before
        // the adapter is built and bound.
        reviews.forEach(ReviewCache::put)
        // myRow is passed through as given. With the default -1, no row index matches it.
        val adapter = ReviewAdapter(
            context, ArrayList(reviews.map { it.reviewId }), myRow, User2("u1"), 10, listener,
            { _, _ -> }, { }
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // A 5000-pixel-tall list leaves room for every row these tests use, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000))
        // Idling the main looper runs the pending layout and binding before the helper returns.
        shadowOf(Looper.getMainLooper()).idle()
        return adapter to list
    }

    /**
     * The cast has no null check, so the position must already be laid out, which the tall list in
     * adapter() gives for the few rows used here.
     */
    private fun row(adapter: ReviewAdapter, list: RecyclerView, position: Int): ReviewAdapter.ReviewViewHolder =
        list.findViewHolderForAdapterPosition(position) as ReviewAdapter.ReviewViewHolder

    @Test
    fun withoutAHeaderEveryRowIsAReviewAndIdsAreReadByIndex() {
        val (adapter, _) = adapter(review(101), review(102))

        assertEquals(2, adapter.itemCount)
        // Both positions report view type 1, so position 1 maps straight to the second id, 102.
        assertEquals(listOf(1, 1), (0..1).map(adapter::getItemViewType))
        assertEquals(102, adapter.getReviewIdAt(1))
        // An index past the end (5 with two ids) yields 0 rather than throwing.
        assertEquals(0, adapter.getReviewIdAt(5))
    }

    @Test
    fun anotherUsersReviewOffersTheFullActionSet() {
        val (adapter, list) = adapter(review(201), review(202))
        // Row 1 is another user's review, since myRow stays -1.
        val binding = row(adapter, list, 1).binding

        binding.actionSection.recommendSection.recommendButton.performClick()
        binding.actionSection.moreButton.performClick()
        binding.actionSection.itemButton.performClick()
        binding.reviewContent.photoSection.photoButton.performClick()
        binding.reviewContent.writeSection.root.performClick()
        binding.reviewContent.imageSection.imageButton.performClick()
        binding.reviewContent.imageSection.detailButton.performClick()
        binding.productSection.root.performClick()

        // The expected labels follow the click order and each carries position 1. The owner
        // section stays hidden for this row.
        assertEquals(
            listOf("recommend 1", "more 1", "item 1", "photo 1", "write 1", "image 1", "detail 1", "product 1"),
            calls
        )
        assertEquals(View.GONE, binding.ownerSection.root.visibility)
    }

    @Test
    fun aBlindedReviewOffersDeleteAndMoreAndTheUsersOwnReviewTheReply() {
        // Row 0 is blinded, and row 1 is the user's own because myRow = 1.
        val (adapter, list) = adapter(review(301, blinded = true), review(302), myRow = 1)
        val blinded = row(adapter, list, 0).binding
        val mine = row(adapter, list, 1).binding

        blinded.ownerSection.deleteButton.performClick()
        blinded.ownerSection.moreButton.performClick()
        blinded.actionSection.recommendSection.recommendButton.performClick()
        mine.replySection.root.performClick()
        mine.actionSection.recommendSection.recommendButton.performClick()

        // The recommend taps on both rows record nothing. Only delete and more on the blinded row
        // and reply on the user's own row reach the listener. The owner section shows only on the
        // blinded row.
        assertEquals(listOf("delete 0", "more 0", "reply 1"), calls)
        assertEquals(View.VISIBLE, blinded.ownerSection.root.visibility)
        assertEquals(View.GONE, mine.ownerSection.root.visibility)
    }

    @Test
    fun aRowBoundAgainToTheUsersOwnReviewKeepsNoActionOfTheOtherOne() {
        // Row 0's holder is first bound as another user's review, with the recommend action wired
        // for it.
        val (adapter, list) = adapter(review(311), review(312), myRow = 1)
        val recycled = row(adapter, list, 0)
        // The list binds the row of another user's review to the user's own one, as it does on scrolling.
        adapter.onBindViewHolder(recycled, 1)

        recycled.binding.actionSection.recommendSection.recommendButton.performClick()
        recycled.binding.replySection.root.performClick()

        // Only the reply fires, with the new position 1. After rebinding, the recommend tap from
        // the earlier binding records nothing.
        assertEquals(listOf("reply 1"), calls)
    }

    @Test
    fun aLongReviewExpandsOnceAndAShortOneStaysAsItIs() {
        // Ten newline-separated lines make row 0 long; row 1 keeps the default one-word content.
        val (adapter, list) = adapter(review(401, content = (1..10).joinToString("\n") { "line $it" }), review(402))
        val long = row(adapter, list, 0)
        val short = row(adapter, list, 1)
        // executePendingBindings flushes data-binding updates, so the expand button's visibility
        // reflects the bound content before it is read.
        long.binding.executePendingBindings()
        short.binding.executePendingBindings()
        assertEquals(View.VISIBLE, long.binding.reviewContent.expandButton.visibility)
        assertEquals(View.GONE, short.binding.reviewContent.expandButton.visibility)

        // performClick calls the click listener even on a GONE view, so the short row's hidden
        // button still reports a toggle.
        long.binding.reviewContent.expandButton.performClick()
        long.binding.reviewContent.expandButton.performClick()
        short.binding.reviewContent.expandButton.performClick()
        long.binding.executePendingBindings()

        // Row 0 reports true and then false, and row 1, tapped once, reports true. After flushing,
        // row 0 shows all its lines and its expand button is gone.
        assertEquals(listOf("expand 0 true", "expand 0 false", "expand 1 true"), calls)
        assertEquals(Int.MAX_VALUE, long.binding.reviewContent.firstSection.contentText.maxLines)
        assertEquals(View.GONE, long.binding.reviewContent.expandButton.visibility)
    }

    @Test
    fun anImageTapReportsTheRowAndTheImage() {
        // Row 1 has three photos, and its nested image list shows them as three items.
        val (adapter, list) = adapter(review(501), review(502, photos = 3))
        val images = row(adapter, list, 1).binding.reviewContent.reviewContentImageRecyclerView
        val imageAdapter = images.adapter as ReviewImageAdapter
        assertEquals(3, imageAdapter.itemCount)

        // Tapping the second image of row 1 reports the row position and the image index, both 1.
        images.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(listOf("selected 1 1"), calls)
    }

    @Test
    fun theCacheIsUpdatedOnlyByPutsWhileRecording() {
        // ReviewCache is used statically. Turning recording on is expected to clear the updated
        // flag, whatever earlier puts did.
        ReviewCache.setRecordingChanges(true)
        assertFalse(ReviewCache.isUpdated())
        ReviewCache.put(review(601))
        assertTrue(ReviewCache.isUpdated())

        // Switching recording off and on again clears the flag that the earlier put set.
        ReviewCache.setRecordingChanges(false)
        ReviewCache.setRecordingChanges(true)
        assertFalse(ReviewCache.isUpdated())
        // A put while recording is off still stores the new content but leaves the flag unset.
        ReviewCache.setRecordingChanges(false)
        ReviewCache.put(review(601, content = "Edited"))
        assertFalse(ReviewCache.isUpdated())
        assertEquals("Edited", ReviewCache.get(601)?.content)
    }
}
