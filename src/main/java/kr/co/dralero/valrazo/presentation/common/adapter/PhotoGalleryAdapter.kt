/*
 * Shows review photos as square, center-cropped cells built in code. Each bind loads the photo's
 * URL through ImageLoader and sets a tap handler. The handler reports the tapped view and the
 * cell's current adapter position to the listener.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import model.ReviewPhotoItem

/** The review photo grid's cells: each photo as a square; a tap hands its position to [listener]. */
class PhotoGalleryAdapter(
    private val context: Context,
    private val items: List<ReviewPhotoItem>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<PhotoGalleryAdapter.PhotoViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class PhotoViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val imageView = object : ImageView(context) {
            // Measuring with the width spec for both dimensions makes each cell as tall as it is
            // wide, whatever column width the grid gives it.
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PhotoViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = items[position]
        holder.imageView.contentDescription = item.imageUrl
        ImageLoader.load(holder.imageView, item.imageUrl, DiskCacheStrategy.AUTOMATIC, null)
        // The position is read when the cell is tapped, not when it is bound, so it follows later
        // moves of the row. Each rebind replaces the previous click listener.
        holder.imageView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
