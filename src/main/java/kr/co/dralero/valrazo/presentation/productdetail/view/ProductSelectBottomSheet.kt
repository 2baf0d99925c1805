/*
 * Lists products and reports the one the user taps back to whoever opened the sheet, then closes.
 * The list comes from the product detail ViewModel shared with the host activity and is observed
 * once the view exists. The tap callback is handed in through create, and onProductClicked logs
 * the tap, calls the callback and dismisses.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import model.ProductItem
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import logging.AppLogger

class ProductSelectBottomSheet : HiltProductDetailFragment() {
    override var title: String = "제품 선택"

    private val viewModel: ProductDetailViewModel by activityViewModels()

    /**
     * This is set only by create. While it is null, a tap still logs and dismisses but reports
     * nothing.
     */
    private var onProductSelected : ((ProductItem?) -> Unit)? = null

    fun onProductClicked(product: ProductItem?) {
        AppLogger.log("product click:: $product")
        onProductSelected?.invoke(product)
        dismiss()
    }

    private fun setupAdapter() {
        with(binding) {
            goodsList.adapter = ProductAdapter { product ->
                onProductClicked(product)
            }
        }
    }

    private fun observeProducts() {
        viewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { detail ->
            submitProducts(detail.products)
        }
    }

    private fun submitProducts(products: List<ProductItem>?) {
        val adapter = binding.goodsList.adapter
        if (adapter is ProductAdapter) {
            adapter.submitList(products)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is installed before observing, so each delivered list finds a ProductAdapter
        // in submitProducts. In the other order, an early emission could fail that type check and
        // be dropped.
        setupAdapter()
        observeProducts()
    }

    companion object {
        fun create(title: String, onProductSelected: ((ProductItem?) -> Unit)?) : ProductSelectBottomSheet {
            return ProductSelectBottomSheet().apply {
                this.title = title
                this.onProductSelected = onProductSelected
            }
        }
    }

}
