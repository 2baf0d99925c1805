/*
 * Shows one review's image URLs as fixed-size square thumbnails in a row. The owner tells the
 * adapter which review row it belongs to with setSelectedPosition. A tap hands that row, the
 * tapped image's position and the adapter itself to the listener, so one listener can serve the
 * images of many reviews.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/**
 * A review's images in a row. A tap reports the row of the review list that the adapter was last
 * told (null while it was told none) and the tapped image's position.
 */
class ReviewImageAdapter(
    private val context: Context,
    private val imageUrls: ArrayList<String>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<ReviewImageAdapter.ImageViewHolder>() {

    private var selectedPosition: Int? = null

    interface ItemClickListener {
        fun onImageClick(adapter: ReviewImageAdapter, index: Int?, position: Int)
    }

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Empties and refills the list that was passed to the constructor, then redraws every cell.
     */
    fun setImageUrls(urls: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = imageUrls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Both sides get IMAGE_SIZE_DP converted by dpToPx, so every thumbnail is the same square
        // size.
        val size = context.dpToPx(IMAGE_SIZE_DP)
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val holder = ImageViewHolder(imageView)
        // The listener is set once per created holder and reads the position at tap time. A tap
        // while the row has no adapter position, such as during its removal, is dropped.
        imageView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onImageClick(this, selectedPosition, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        ImageLoader.load(holder.imageView, imageUrls[position], DiskCacheStrategy.AUTOMATIC, null)
    }

    private companion object {
        const val IMAGE_SIZE_DP = 96
    }
}
