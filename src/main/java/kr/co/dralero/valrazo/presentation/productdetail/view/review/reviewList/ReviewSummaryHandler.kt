/*
 * Applies a freshly loaded review summary to the review list screen. It maps the summary's photos
 * to UI models and pushes photos, total count, labels, average, filters, tags and stats into the
 * binding and its review adapter. It then saves the reviews to ReviewStore and replaces the list
 * adapter's items. Last, it updates the empty state, the summary header and the review count.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import gj.ProductReview
import gj.ReviewSummary
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.data.review.ReviewStore
import tq.ReviewPhotoMapper

class ReviewSummaryHandler(private val fragment: ReviewListFragment) :
    Lambda<Unit>(1), Function1<ReviewSummary, Unit> {

    override fun invoke(summary: ReviewSummary) {
        val reviewPhotos = summary.photos().map { ReviewPhotoMapper.toUi(it) }
        val binding = ReviewListFragment.bindingOf(fragment)
        binding.reviewAdapter.setPhotos(reviewPhotos)
        binding.reviewAdapter.setTotalCount(summary.totalCount())

        val productReview = summary.labels()
        ReviewListFragment.bindingOf(fragment).setLabels(ProductReview.toLabels(productReview))
        ReviewListFragment.bindingOf(fragment).setAverage(summary.average())
        ReviewListFragment.bindingOf(fragment).reviewAdapter.setFilters(summary.filters())
        ReviewListFragment.bindingOf(fragment).reviewAdapter.setTags(ProductReview.toTags(productReview))
        ReviewListFragment.bindingOf(fragment).reviewAdapter.setStats(ProductReview.toStats(productReview))

        val reviews = summary.reviews()
        ReviewStore.save(reviews)
        // Clearing before adding replaces earlier items rather than appending. For example, two
        // old items and three new reviews leave exactly three items.
        ReviewListFragment.adapterOf(fragment).items.clear()
        ReviewListFragment.adapterOf(fragment).items.addAll(reviews.map { it.toItem() })

        // The empty state is refreshed only after the items are replaced, so it reflects the new
        // list.
        ReviewListFragment.updateEmptyState(fragment)
        ReviewListFragment.bindSummary(fragment, reviewPhotos, summary.totalCount())
        ReviewListFragment.updateReviewCount(fragment, summary.reviews().size)
    }
}
