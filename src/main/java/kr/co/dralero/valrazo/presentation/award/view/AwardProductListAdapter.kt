/*
 * Adapter for an award's product page: a header image at position 0, an award info row at 1,
 * product rows from 2, and a footer image placed among the products. setData stores the summary
 * and products and computes footerPosition, which view typing, product indexing and click handling
 * all use to map adapter positions. setCode, setListener and setImpressionListener supply state
 * that is read later, during binding or clicks. With no products the adapter reports no rows at
 * all.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AwardInfoBinding
import app.databinding.ItemProductCommonBinding
import entity.AwardProductSummary
import entity.AwardProductsEntity
import product.AwardProduct
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import imageurl.ImageUrlBuilder
import imageconfig.ImageSize

class AwardProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var code: String? = null
    private var summary: AwardProductSummary? = null
    private var products = emptyList<AwardProduct>()
    private var listener: ProductActionListener? = null
    private var footerPosition: Int = RecyclerView.NO_POSITION
    /**
     * Receives the bind-time position and product id when a product row is seen; it does nothing
     * until setImpressionListener replaces it.
     */
    private var onItemImpression: ((position: Int, id: Int?) -> Unit) = { _, _ -> }
    private var recyclerView: RecyclerView? = null

    fun setListener(listener: ProductActionListener) {
        this.listener = listener
    }

    fun setData(awardProductsEntity: AwardProductsEntity) {

        this.summary = awardProductsEntity.summary

        this.products = awardProductsEntity.products

        // products.size + 2 is the position right after the last product, capped at 5. With 2
        // products it stays 4: products at 2 and 3, footer at 4. With 4 products it becomes 5:
        // products at 2 to 4, footer at 5, last product at 6.
        this.footerPosition = this.products.size.plus(2).clampItemCount()
        notifyDataSetChanged()
    }

    fun setCode(code: String) {
        this.code = code
    }

    // The footer image is placed after at most four products.
    private fun Int.clampItemCount(): Int {
        // Inputs of 6 or more become 5; 5 and below pass through unchanged.
        return if (this - 1 >= 5) 5 else this
    }

    // 0: header image
    // 1: award info
    // 2: footer image
    // 3: product
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            footerPosition -> 2
            else -> 3
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int {
        // The three extra rows are header, info and footer; an empty product list hides them too.
        return if (products.isEmpty()) 0 else products.size + 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's current adapter position, not the position argument. If that is
        // NO_POSITION while products exist, the type falls to the product branch and the null
        // index below ends the bind.
        val viewPosition = holder.bindingAdapterPosition
        val viewType = getItemViewType(viewPosition)
        when (viewType) {
            0 -> (holder as HeaderImageViewHolder).bindImage(summary?.headerImageUrl)
            1 -> (holder as AwardInfoViewHolder).bindInfo(summary, code, summary?.kind)
            2 -> (holder as FooterImageViewHolder).bindImage(summary?.footerImageUrl)
            else -> {
                val index = getProductIndex(viewPosition) ?: return
                val product = products[index]
                (holder as ProductViewHolder).bindProduct(product, summary?.kind)
                // The impression reports the position argument, while the product came from the
                // holder's adapter position.
                holder.itemView.trackImpression { onItemImpression.invoke(position, product.id) }
            }
        }
    }

    private fun getProductIndex(viewPosition: Int): Int? {
        // Rows between the info row and the footer shift back by 2, and rows after the footer by
        // 3. Header, info and footer give null. With footer at 5, position 4 maps to index 2 and
        // position 6 to index 3.
        return if (products.isEmpty() || viewPosition == RecyclerView.NO_POSITION) null
        else if (2 <= viewPosition && viewPosition < footerPosition) viewPosition - 2
        else if (viewPosition > footerPosition) viewPosition - 3
        else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderImageViewHolder(
                    ImageView(parent.context).apply {
                        val params = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams = params
                        adjustViewBounds = true
                    }
                )
            }

            1 -> {
                AwardInfoViewHolder(
                    AwardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener,
                )
            }

            2 -> {
                FooterImageViewHolder(
                    ImageView(parent.context).apply {
                        val params = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams = params
                        adjustViewBounds = true
                        // summary is read at click time, so the latest data decides the code; a
                        // null summary or code sends nothing.
                        setOnClickListener { summary?.code?.let { listener?.onCodeClicked(it) } }
                    }
                )
            }

            else -> {
                ProductViewHolder(
                    ItemProductCommonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    itemView.setOnClickListener {
                        // The position is read at click time, so a holder without a position or on
                        // a non-product row sends no callback.
                        val index = getProductIndex(bindingAdapterPosition) ?: return@setOnClickListener
                        listener?.onProductClicked(products[index], bindingAdapterPosition)
                    }
                }
            }
        }
    }

    fun setImpressionListener(onItemImpression: (position: Int, id: Int?) -> Unit) {
        this.onItemImpression = onItemImpression
    }

    class ProductViewHolder(private val binding: ItemProductCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(product: AwardProduct, kind: Int?) {
            binding.apply {
                setProduct(product)

                // Kind 1 marks the product first and kind 2 marks it last. Any other kind, null
                // included, sets neither flag, so a recycled binding keeps its previous values.
                when (kind) {
                    1 -> {
                        setIsFirst(true)
                        setIsLast(false)
                    }
                    2 -> {
                        setIsFirst(false)
                        setIsLast(true)
                    }
                }
                executePendingBindings()
            }
        }
    }

    class HeaderImageViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

        fun bindImage(imageUrl: String?) {
            val loadingUrl = ImageUrlBuilder.build(imageView.context, imageUrl ?: "", ImageSize.ORIGINAL)
            ImageLoader.load(imageView, loadingUrl)
        }
    }

    class FooterImageViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

        fun bindImage(imageUrl: String?) {
            val loadingUrl = ImageUrlBuilder.build(imageView.context, imageUrl ?: "", ImageSize.ORIGINAL)
            ImageLoader.load(imageView, loadingUrl)
        }
    }

    class AwardInfoViewHolder(
        private val binding: AwardInfoBinding,
        private val listener: ProductActionListener?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindInfo(summary: AwardProductSummary?, code: String?, kind: Int?) {
            binding.apply {

                setSummary(summary)
                // The header-click handler is attached only for kind 1.
                if (kind == 1) {
                    button.setOnClickListener { listener?.onHeaderClicked() }
                }
                // The title comes from the code given to setCode, read at bind time, not from
                // summary.
                title.text = AwardProductListActivity.buildTitle(code)
                executePendingBindings()
            }
        }
    }

    interface ProductActionListener {
        fun onProductClicked(product: AwardProduct, position: Int)
        fun onCodeClicked(code: String)
        fun onHeaderClicked()
    }

    companion object
}
