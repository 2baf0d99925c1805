/*
 * Builds list-item views for product cards. A recycled view's existing data binding is reused when
 * it has one; otherwise the common product item layout is inflated. The item at the position is
 * then bound as a ProductCardEntity, and the binding is flushed at once so the returned view
 * already shows that product.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ItemProductCommonBinding
import kr.co.dralero.valrazo.domain.search.model.ProductCardEntity
import resources.LayoutIds

abstract class ProductCardAdapter(
    private val context: Context,
    items: MutableList<*>
) : WinnerAdapter(items) {

    private var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled view can be null or can carry no binding, and both cases fall through to a
        // fresh inflate that is not yet attached to the parent.
        val binding = if (convertView != null) {
            DataBindingUtil.getBinding<ItemProductCommonBinding>(convertView)
        } else {
            null
        } ?: DataBindingUtil.inflate<ItemProductCommonBinding>(
            inflater,
            LayoutIds.item_product_common,
            parent,
            false
        )

        // Every item must be a ProductCardEntity, because any other type fails this cast with a
        // ClassCastException.
        val productCard = getItem(position) as ProductCardEntity
        binding.setProduct(productCard)
        binding.executePendingBindings()

        val view = binding.root
        return view
    }
}
