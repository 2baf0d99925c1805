/*
 * Shows the given photos as fixed 80dp squares, each loaded through ImageLoader with a dark
 * overlay on top. Only the last cell can show the overlay, and only once setTotalImageCount
 * reports more photos than the list holds. A tap on that cell then asks the listener for all
 * photos instead of opening the one photo.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/**
 * A product's review photos in a row (the product detail's review list); when the product has more photos than the row
 * holds, the last one carries their count and opens them all.
 */
class ReviewImageAdapter(
    private val reviewImages: List<ReviewImageUrl>,
    private val listener: Listener,
) : RecyclerView.Adapter<ReviewImageAdapter.ImageViewHolder>() {

    /**
     * Zero until setTotalImageCount is called, which keeps the overlay hidden.
     */
    private var totalImageCount = 0

    interface Listener {
        fun onReviewImageClick(reviewImageUrl: ReviewImageUrl, position: Int)

        fun onMoreImageClick()
    }

    class ImageViewHolder(val frame: FrameLayout, val imageView: ImageView, val moreView: TextView) : RecyclerView.ViewHolder(frame)

    fun setTotalImageCount(totalImageCount: Int) {
        this.totalImageCount = totalImageCount
        /**
         * Redraws every cell, since the overlay's visibility and text depend on the count.
         */
        notifyDataSetChanged()
    }

    /**
     * With 5 photos and a total of 12, only position 4 is the "more" cell; with a total of 5, no
     * cell is.
     */
    private fun isMore(position: Int) = position == reviewImages.lastIndex && totalImageCount > reviewImages.size

    override fun getItemCount(): Int = reviewImages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // 80dp in pixels: 240px at density 3.
        val size = (parent.resources.displayMetrics.density * IMAGE_SIZE_DP).toInt()
        val frame = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        val imageView = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val moreView = TextView(parent.context).apply { gravity = Gravity.CENTER; setTextColor(0xFFFFFFFF.toInt()); setBackgroundColor(0x99000000.toInt()) }
        frame.addView(imageView, FrameLayout.LayoutParams(size, size))
        frame.addView(moreView, FrameLayout.LayoutParams(size, size))
        val holder = ImageViewHolder(frame, imageView, moreView)
        frame.setOnClickListener {
            // The position is read at click time, so a moved cell reports where it is now;
            // NO_POSITION means the holder is not bound.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (isMore(position)) listener.onMoreImageClick() else listener.onReviewImageClick(reviewImages[position], position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        ImageLoader.load(holder.imageView, reviewImages[position].imageUrl, DiskCacheStrategy.AUTOMATIC, null)
        holder.moreView.visibility = if (isMore(position)) android.view.View.VISIBLE else android.view.View.GONE
        // Counts the photos that are not in the row: a total of 12 with 5 shown gives 7.
        holder.moreView.text = holder.frame.context.getString(R.string.review_list_more_photos, totalImageCount - reviewImages.size)
    }

    companion object {
        private const val IMAGE_SIZE_DP = 80
    }
}
