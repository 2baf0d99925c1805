/*
 * Shows a list of reviews, given as review ids, in a RecyclerView. An optional header row at
 * position 0 shifts every review row down by one. Each review row reads its review from
 * ReviewCache and its per-review view state from viewStatuses, binds them through data binding,
 * and routes taps through private handlers in the holder to the optional ReviewEventListener. The
 * adapter keeps the attached RecyclerView between attach and detach so a data observer can record
 * the largest child count, which binding then spends to reset the image lists of rows with no
 * saved scroll state. Each row also owns a nested ReviewImageAdapter whose taps come back through
 * onImageClick.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ei.User2
import app.databinding.ReviewItemBinding
import kr.co.dralero.valrazo.data.review.ReviewCache
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.common.extension.dpToPx
import mapper.ReviewPhotoMapper
import util.PairFactory
import reviews.ProductReview

class ReviewAdapter(
    val context: Context,
    reviewIds: ArrayList<Int>,
    selectedPosition: Int,
    private val user: User2,
    private val limit: Int,
    private val listener: ReviewEventListener?,
    private val impressionListener: ImpressionListener,
    private val onProductImpression: (ProductReview.Product) -> Unit
) : CommunityFilter(), ReviewImageAdapter.ItemClickListener {

    /**
     * Passed with a row's review index to ProductReview.isMine during binding, so changing it
     * affects rows only when they are bound again.
     */
    var selectedPosition: Int = selectedPosition
    private var reviewIds: List<Int> = reviewIds
    private var hasHeader: Boolean = false
    private var headerBinding: ViewDataBinding? = null
    /**
     * Raised by the data observer to the largest child count seen, and lowered by one for each
     * bound row that has no saved image scroll state.
     */
    private var visibleItemCount: Int = 0
    private var recyclerView: RecyclerView? = null

    /**
     * Offsets adapter positions from review indexes: with a header and 3 reviews, getItemCount is
     * 4 and adapter position 1 maps to review index 0.
     */
    val headerCount: Int
        get() = if (hasHeader) 1 else 0

    init {
        // Keeps the largest number of children laid out at once
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // This is null while the adapter is detached, so nothing is recorded then; a
                // layout manager that is not a LinearLayoutManager would fail the cast.
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    visibleItemCount = Math.max(visibleItemCount, layoutManager.childCount)
                }
            }
        })
    }

    /**
     * A null index is dropped. The index (the row the image adapter was told) goes out as the
     * position argument and the tapped image's position goes out as the selected argument.
     */
    override fun onImageClick(adapter: ReviewImageAdapter, index: Int?, position: Int) {
        if (index != null) {
            listener?.onImageSelected(this, index, position)
        }
    }

    override fun getItemCount(): Int {
        return reviewIds.size + headerCount
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 with a header gets view type 0; every other position, including position
        // 0 without a header, gets type 1.
        return if (!hasHeader || position != 0) 1 else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ReviewViewHolder) {
            return
        }
        // Turns the adapter position into a review index, so listener callbacks and getReviewIdAt
        // work in review indexes and never count the header.
        val index = if (hasHeader) position - 1 else position
        holder.bind(reviewIds[index], index, listener)
        // Gives the row's image adapter its review index, which the image adapter reports back as
        // the index argument of onImageClick.
        val adapter = holder.binding.reviewContent.reviewContentImageRecyclerView.adapter
        if (adapter is ReviewImageAdapter) {
            adapter.setSelectedPosition(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is the header type, so any other type is built as a review row.
        if (viewType != 0) {
            val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.reviewContent.reviewContentImageRecyclerView.apply {
                // The decoration is added once per created holder rather than per bind, so
                // recycled rows do not stack spacing. The 56dp and 16dp values form a Rect, and
                // 12dp is the second argument.
                addItemDecoration(
                    SpacingItemDecoration(
                        Rect(
                            this@ReviewAdapter.context.dpToPx(56),
                            0,
                            this@ReviewAdapter.context.dpToPx(16),
                            0
                        ),
                        this@ReviewAdapter.context.dpToPx(12)
                    )
                )
                // The image adapter starts empty, and this adapter is its click listener.
                adapter = ReviewImageAdapter(this@ReviewAdapter.context, ArrayList(), this@ReviewAdapter)
            }
            return ReviewViewHolder(binding)
        }

        if (!hasHeader) {
            // Type 0 without a header gets a bare placeholder view.
            return EmptyViewHolder(View(parent.context))
        }

        // With a header, headerBinding must already be set, or creating the header holder throws.
        val binding = headerBinding ?: throw IllegalArgumentException("Required value was null.")
        return HeaderViewHolder(binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Takes a review index, not an adapter position. An index out of range returns 0 instead of
     * throwing.
     */
    fun getReviewIdAt(position: Int): Int {
        return reviewIds.getOrNull(position) ?: 0
    }

    /**
     * Every position argument is the row's review index, with the header excluded.
     */
    interface ReviewEventListener {
        fun onRecommendClick(adapter: ReviewAdapter, position: Int)
        fun onDeleteClick(adapter: ReviewAdapter, position: Int)
        fun onReportClick(adapter: ReviewAdapter, position: Int)
        fun onHelpfulToggled(adapter: ReviewAdapter, position: Int, helpful: Boolean)
        fun onMoreClick(adapter: ReviewAdapter, position: Int)
        fun onReplyClick(adapter: ReviewAdapter, position: Int)
        fun onPhotoClick(adapter: ReviewAdapter, position: Int)
        fun onWriteClick(adapter: ReviewAdapter, position: Int)
        fun onItemViewClick(adapter: ReviewAdapter, itemView: View, position: Int)
        fun onImageClick(adapter: ReviewAdapter, itemView: View, position: Int)
        fun onDetailClick(adapter: ReviewAdapter, position: Int)
        fun onImageSelected(adapter: ReviewAdapter, position: Int, selected: Int)
    }

    /**
     * As a fun interface it can be passed as a lambda. The position it receives is the review
     * index.
     */
    fun interface ImpressionListener {
        fun onImpression(position: Int, review: ProductReview)
    }

    companion object

    class HeaderViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * It is an inner class so binding can read and change the adapter's selectedPosition, user,
     * limit and visibleItemCount.
     */
    inner class ReviewViewHolder(val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reviewId: Int, position: Int, listener: ReviewEventListener?) {
            // The view status is keyed by review id, not by holder, so expansion and image scroll
            // position survive recycling and come back when the review is bound again.
            val viewStatus = viewStatuses.get(reviewId)
            // The review must already be in ReviewCache, because a missing entry throws a
            // NullPointerException here.
            val review = ReviewCache.get(reviewId)!!
            val isMine = ProductReview.isMine(this@ReviewAdapter.selectedPosition, position)

            binding.setReview(review)
            binding.setPhotos(review.photos.map { ReviewPhotoMapper.map(it) })
            binding.setIsBest(review.isBest)
            binding.setContent(review.content)
            binding.setIsEdited(review.isEdited)
            binding.setWrittenDate(review.writtenDate)
            binding.setIsExpanded(viewStatus.isExpanded)
            binding.setIsMine(isMine)
            binding.setUser(user)
            binding.replySection.setIsLoggedIn(user.isLoggedIn)
            binding.replySection.setLimit(limit)
            // Applies the bindings now rather than on the next frame, so the views show this
            // review before the code below reads and changes them.
            binding.executePendingBindings()

            binding.root.trackImpression {
                impressionListener.onImpression(position, review)
            }

            // The three content text views are each paired with null and share the same review
            // content.
            val ratingViews = listOf(
                PairFactory.of(binding.reviewContent.firstSection.contentText, null),
                PairFactory.of(binding.reviewContent.secondSection.contentText, null),
                PairFactory.of(binding.reviewContent.thirdSection.contentText, null)
            )
            // The expandable flag is only updated while collapsed, so an expanded review keeps it.
            // Show-more appears only when the callback flag is true and the review is collapsed:
            // true while collapsed shows it, while true after expansion hides it.
            bindExpandableText(ratingViews, review.content) { selected ->
                if (!viewStatus.isExpanded) {
                    viewStatus.isExpandable = selected
                }
                binding.setShowMore(selected && !viewStatus.isExpanded)
                kotlin.Unit
            }

            // The image list must use a LinearLayoutManager, because its saved state is read and
            // restored through this cast.
            val layoutManager = binding.reviewContent.reviewContentImageRecyclerView.layoutManager as LinearLayoutManager
            // Restore the image list's scroll position, or reset it for freshly laid-out rows
            val state = viewStatus.scrollState
            if (state != null) {
                layoutManager.onRestoreInstanceState(state)
            } else if (this@ReviewAdapter.visibleItemCount > 0) {
                // Each row bound without saved state spends one count. With a count of 3, the next
                // three such rows reset to the first image, and later rows keep whatever position
                // the recycled view had.
                this@ReviewAdapter.visibleItemCount = this@ReviewAdapter.visibleItemCount - 1
                binding.reviewContent.reviewContentImageRecyclerView.scrollToPosition(0)
            }

            binding.reviewContent.reviewContentImageRecyclerView.apply {
                // The holder is reused across reviews, so old scroll listeners are dropped first.
                // Otherwise they would pile up and write into an earlier review's view status.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // State 0 is RecyclerView's idle state, so the position is saved only when
                        // a scroll stops.
                        if (newState == 0) {
                            viewStatus.scrollState = layoutManager.onSaveInstanceState()
                        }
                    }
                })
            }

            binding.productSection.root.trackImpression {
                onProductImpression(review.product)
            }

            // A tap on the product section goes to onReportClick.
            binding.productSection.root.setOnClickListener {
                handleReportClick(listener, this@ReviewAdapter, position, it)
            }

            // Recycled views keep the listeners from the review they showed before, so all of them
            // are cleared and the branch below sets back only the ones allowed for this review.
            binding.ownerSection.deleteButton.setOnClickListener(null)
            binding.ownerSection.moreButton.setOnClickListener(null)
            binding.replySection.root.setOnClickListener(null)
            binding.reviewContent.expandButton.setOnClickListener(null)
            binding.actionSection.moreButton.setOnClickListener(null)
            binding.actionSection.recommendSection.recommendButton.setOnClickListener(null)
            binding.actionSection.itemButton.setOnClickListener(null)
            binding.reviewContent.photoSection.photoButton.setOnClickListener(null)
            binding.reviewContent.writeSection.root.setOnClickListener(null)
            binding.reviewContent.imageSection.imageButton.setOnClickListener(null)
            binding.reviewContent.imageSection.detailButton.setOnClickListener(null)

            // A blinded review that is not the user's own gets delete and more. The user's own
            // review, blinded or not, gets only reply. Any other review gets the eight content and
            // action listeners.
            if (review.isBlinded || isMine) {
                if (review.isBlinded && !isMine) {
                    binding.ownerSection.deleteButton.setOnClickListener {
                        handleDeleteClick(listener, this@ReviewAdapter, position, it)
                    }
                    binding.ownerSection.moreButton.setOnClickListener {
                        handleMoreClick(listener, this@ReviewAdapter, position, it)
                    }
                } else if (isMine) {
                    binding.replySection.root.setOnClickListener {
                        handleReplyClick(listener, this@ReviewAdapter, position, it)
                    }
                }
            } else {
                binding.reviewContent.expandButton.setOnClickListener {
                    handleHelpfulClick(
                        listener,
                        this@ReviewAdapter,
                        position,
                        viewStatus,
                        this,
                        review,
                        it
                    )
                }
                binding.actionSection.moreButton.setOnClickListener {
                    handleMoreTapClick(listener, this@ReviewAdapter, position, it)
                }
                binding.actionSection.recommendSection.recommendButton.setOnClickListener {
                    handleRecommendClick(listener, this@ReviewAdapter, position, it)
                }
                binding.actionSection.itemButton.setOnClickListener {
                    handleItemViewClick(listener, this@ReviewAdapter, this, position, it)
                }
                binding.reviewContent.photoSection.photoButton.setOnClickListener {
                    handlePhotoClick(listener, this@ReviewAdapter, position, it)
                }
                binding.reviewContent.writeSection.root.setOnClickListener {
                    handleWriteClick(listener, this@ReviewAdapter, position, it)
                }
                binding.reviewContent.imageSection.imageButton.setOnClickListener {
                    handleImageClick(listener, this@ReviewAdapter, this, position, it)
                }
                binding.reviewContent.imageSection.detailButton.setOnClickListener {
                    handleDetailClick(listener, this@ReviewAdapter, position, it)
                }
            }
        }

        private fun handleItemViewClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            holder: ReviewViewHolder,
            position: Int,
            view: View
        ) {
            // Passes the holder's whole item view, not the tapped button.
            listener?.onItemViewClick(adapter, holder.itemView, position)
        }

        private fun handlePhotoClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onPhotoClick(adapter, position)
        }

        private fun handleWriteClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onWriteClick(adapter, position)
        }

        private fun handleImageClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            holder: ReviewViewHolder,
            position: Int,
            view: View
        ) {
            // Like the item-view handler, this passes the whole row view instead of the tapped
            // view.
            listener?.onImageClick(adapter, holder.itemView, position)
        }

        private fun handleDetailClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onDetailClick(adapter, position)
        }

        private fun handleDeleteClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onDeleteClick(adapter, position)
        }

        private fun handleMoreClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onMoreClick(adapter, position)
        }

        private fun handleReplyClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onReplyClick(adapter, position)
        }

        private fun handleReportClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onReportClick(adapter, position)
        }

        /**
         * The listener always hears the opposite of the current expansion first. The row then
         * expands only when it is expandable and collapsed; no path collapses it again. For a
         * collapsed expandable review the listener gets true, isExpanded becomes true, show-more
         * is hidden and the content is bound again. A non-expandable review still reports true but
         * its view does not change.
         */
        private fun handleHelpfulClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            viewStatus: CommunityFilter.ViewStatus,
            holder: ReviewViewHolder,
            review: ProductReview,
            view: View
        ) {
            listener?.onHelpfulToggled(adapter, position, !viewStatus.isExpanded)
            if (viewStatus.isExpandable && !viewStatus.isExpanded) {
                viewStatus.isExpanded = !viewStatus.isExpanded
                holder.binding.setIsExpanded(viewStatus.isExpanded)
                holder.binding.setShowMore(!viewStatus.isExpanded)
                holder.binding.setContent(review.content)
            }
        }

        /**
         * Sends the same onMoreClick callback as handleMoreClick, from the action section's more
         * button.
         */
        private fun handleMoreTapClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onMoreClick(adapter, position)
        }

        private fun handleRecommendClick(
            listener: ReviewEventListener?,
            adapter: ReviewAdapter,
            position: Int,
            view: View
        ) {
            listener?.onRecommendClick(adapter, position)
        }
    }
}
