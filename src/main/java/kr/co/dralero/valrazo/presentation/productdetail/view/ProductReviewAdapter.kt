/*
 * Shows product review summaries in a ListAdapter, and clicks report the row position to
 * productClickListener. DiffUtil treats rows as the same item when goods.id matches, and only
 * rebinds a row when the goods name, rank or count changes.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSampleGoodsReviewBinding as ReviewItemBinding
import kr.co.dralero.valrazo.presentation.view.setOnSingleClickListener
import bn.SampleGoodsReview

class ProductReviewAdapter(val productClickListener: (Int) -> Unit) :
    ListAdapter<SampleGoodsReview.SampleGoodsItem, ProductReviewAdapter.ReviewViewHolder>(
        object : DiffUtil.ItemCallback<SampleGoodsReview.SampleGoodsItem>() {
            override fun areItemsTheSame(oldItem: SampleGoodsReview.SampleGoodsItem, newItem: SampleGoodsReview.SampleGoodsItem): Boolean {
                // Identity is the goods id only, so a reordered list is shown as moves, not as
                // removals plus inserts.
                return oldItem.goods.id == newItem.goods.id
            }

            override fun areContentsTheSame(oldItem: SampleGoodsReview.SampleGoodsItem, newItem: SampleGoodsReview.SampleGoodsItem): Boolean {
                // A change in any field other than these three does not count as a content change,
                // so such a row is not rebound.
                return oldItem.goods.name == newItem.goods.name &&
                        oldItem.rank == newItem.rank &&
                        oldItem.count == newItem.count
            }
        }
    ) {

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(
            ReviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Declared inner so the holder can reach the adapter's productClickListener.
    inner class ReviewViewHolder(val binding: ReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, review: SampleGoodsReview.SampleGoodsItem) {

            binding.review = review

            // The position captured at bind time is what the click reports; it is not read again
            // when the click happens.
            binding.root.setOnSingleClickListener {
                productClickListener.invoke(position)
            }
        }
    }
}
