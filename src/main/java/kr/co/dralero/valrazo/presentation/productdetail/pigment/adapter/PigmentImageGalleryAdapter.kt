/*
 * Builds every row in code, choosing the view by the row's viewType in onCreateViewHolder and
 * filling it in onBindViewHolder. The sort label reads the view model at bind time, and its click
 * asks the view model to switch the sort. Diff treats every kept row as changed, so each new list
 * rebinds all rows on screen.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel.PigmentViewType
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import res.R

/**
 * The rows of the pigment gallery ([PigmentImageGalleryViewModel]'s): the header (the photos'
 * count, the sort, best first or newest, and the colour review event's button), each section's
 * title, the photos (a tap hands the row to [onPigmentClick]) and a section's empty note.
 */
class PigmentImageGalleryAdapter(
    private val onPigmentClick: (PigmentViewType) -> Unit,
    private val viewModel: PigmentImageGalleryViewModel,
    private val onEventClick: () -> Unit,
) : ListAdapter<PigmentViewType, PigmentImageGalleryAdapter.RowHolder>(Diff) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // 16 dp in pixels: at density 3 this is 48 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val view: View = when (viewType) {
            PigmentImageGalleryViewModel.HEADER -> LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(padding, padding, padding, 0)
                // Width 0 with weight 1 lets the count take all the room the sort and event texts
                // leave; -2 is wrap content.
                addView(TextView(context), LinearLayout.LayoutParams(0, -2, 1f))
                addView(TextView(context).apply { setPadding(padding, 0, padding, 0) })
                addView(TextView(context).apply { setText(R.string.pigment_gallery_event) })
            }
            PigmentImageGalleryViewModel.PIGMENT -> ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Full width and 120 dp high; -1 is match parent.
                layoutParams = RecyclerView.LayoutParams(-1, (120 * context.resources.displayMetrics.density).toInt())
            }
            else -> TextView(context).apply {
                setPadding(padding, padding, padding, padding / 2)
                // Section titles are bold; the empty note is centred.
                if (viewType == PigmentImageGalleryViewModel.CATEGORY) setTypeface(null, Typeface.BOLD) else gravity = Gravity.CENTER
            }
        }
        // Only the image sets its own size; header and text rows get full width and wrapped
        // height.
        if (view.layoutParams == null) view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = getItem(position)
        val context = holder.itemView.context
        when (row.viewType) {
            PigmentImageGalleryViewModel.HEADER -> (holder.itemView as LinearLayout).run {
                (getChildAt(0) as TextView).text = context.getString(R.string.pigment_gallery_count, row.count)
                (getChildAt(1) as TextView).run {
                    // Read once per bind, so the label and the click's target stay as they were
                    // until the row is bound again.
                    val best = viewModel.hasBestFirstSort()
                    setText(if (best) R.string.pigment_gallery_sort_best else R.string.pigment_gallery_sort_newest)
                    // Asks for the opposite of the shown sort.
                    setOnClickListener { viewModel.setBestFirstSort(!best) }
                }
                getChildAt(2).setOnClickListener { onEventClick() }
            }
            PigmentImageGalleryViewModel.PIGMENT -> (holder.itemView as ImageView).run {
                // Shade and skin tone, skipping nulls, serve as the image's description.
                contentDescription = listOfNotNull(row.pigment?.shadeName, row.pigment?.skinToneName).joinToString(", ")
                ImageLoader.load(this, row.pigment?.imageUrl)
                // Hands the whole row, not only the pigment, to the callback.
                setOnClickListener { onPigmentClick(row) }
            }
            PigmentImageGalleryViewModel.CATEGORY -> (holder.itemView as TextView).text = row.category?.name
            else -> (holder.itemView as TextView).setText(R.string.pigment_gallery_empty)
        }
    }

    private object Diff : DiffUtil.ItemCallback<PigmentViewType>() {
        /**
         * Rows match by view type, pigment image id and category; rows without a pigment compare
         * null with null on the image id.
         */
        override fun areItemsTheSame(oldItem: PigmentViewType, newItem: PigmentViewType) =
            oldItem.viewType == newItem.viewType && oldItem.pigment?.imageId == newItem.pigment?.imageId && oldItem.category == newItem.category
        /**
         * Always false, so every matching row is rebound whenever a new list is submitted.
         */
        override fun areContentsTheSame(oldItem: PigmentViewType, newItem: PigmentViewType) = false
    }
}
