/*
 * Shows, in a dialog-style fragment, the goods related to one product and lets the user open one.
 * onViewCreated builds the list, observes the view model's goods LiveData and asks the view model
 * to load by the product id kept in the arguments. Each emitted list goes to RelatedGoodsAdapter,
 * whose click and impression callbacks send analytics events through AnalyticsLogger. A click also
 * starts the product detail screen and closes this fragment. An empty result or missing arguments
 * shows a blocking alert that closes it instead.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.impression.WindowImpressionObserver
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductBasedGoodsViewModel
import java.lang.ref.WeakReference
import goods.Goods
import app.navigation.GoodsIntentFactory
import res.R

@AndroidEntryPoint
class ProductBasedGoodsDialogFragment : HiltSubFragmentBase() {

    override val title = "판매 중인 상품"

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    val viewModel by viewModels<ProductBasedGoodsViewModel>()

    private var goodsAdapter: RelatedGoodsAdapter? = null

    /**
     * Lazy, so the dialog window is read on first access, which is normally the addObserver call
     * in onViewCreated.
     */
    private val impressionTracker: WindowImpressionObserver by lazy {
        WindowImpressionObserver(WeakReference(dialog?.window))
    }

    fun setupGoodsList() {
        binding.goodsList.run {
            // Each item gets a 4dp bottom inset, and 16dp is passed as the decoration's second
            // value.
            addItemDecoration(SpacingItemDecoration(Rect(0, 0, 0, 4.dpToPx()), 16.dpToPx()))

            goodsAdapter =
                RelatedGoodsAdapter(
                    onGoodsClick = ::handleGoodsClick,
                    onGoodsImpression = ::logGoodsImpression
                )
            adapter = goodsAdapter
        }
    }

    private fun observeGoods() {
        viewModel.goods.observe(viewLifecycleOwner) {
            goodsAdapter?.submitList(it)
            // The empty list is still submitted before the alert shows, so the adapter ends up
            // cleared.
            if (it.isEmpty()) {
                showEmptyDialog()
            }
        }
    }

    private fun loadProductId() {
        // The alert shows only when there is no arguments bundle at all; if the bundle lacks the
        // key, getInt returns 0 and goods load for id 0.
        arguments?.let {
            it.getInt(KEY_PRODUCT_ID).let { id ->
                viewModel.loadGoods(id)
            }
        } ?: showEmptyDialog()
    }

    private fun logGoodsClick(index: Int, goods: Goods) {
        // Fires on a user click; the impression logger below sends the same fields except item_id,
        // which is an Int here and a String there.
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.PRODUCT_CLICK,
            bundleOf(
                "index" to index,
                "creative_name" to Gson().toJson(goods.badges.map { it.value }),
                "item_type" to if (goods.isSample) {
                    "sample"
                } else {
                    "goods"
                },
                "item_id" to goods.id
            ).apply {
                // stamp_id is put only when a promotion stamp exists, so the key is absent
                // otherwise.
                goods.promotionStamp?.let {
                    putInt("stamp_id", it.id)
                }
            }
        )
    }

    fun navigateToProductDetail(goods: Goods) {
        startActivity(
            createProductDetailIntent.createWithOptions(
                requireContext(),
                goods.id, null, null, false
            )
        )
    }

    private fun handleGoodsClick(index: Int, goods: Goods) {
        // Logging and building the intent both call requireContext, so they run before dismiss().
        logGoodsClick(index, goods)
        navigateToProductDetail(goods)
        dismiss()
    }

    private fun logGoodsImpression(index: Int, goods: Goods) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "index" to index,
                "creative_name" to Gson().toJson(goods.badges.map { it.value }),
                "item_type" to if (goods.isSample) {
                    "sample"
                } else {
                    "goods"
                },
                "item_id" to goods.id.toString()
            ).apply {
                goods.promotionStamp?.let {
                    putInt("stamp_id", it.id)
                }
            }
        )
    }

    fun logScreenEvent() {
        activity?.let {
            // screen_item_id is null when there are no arguments. This runs on every resume, so
            // returning to the screen logs again.
            AnalyticsLogger.sendScreenLog(
                it,
                "product_mapped_goods_list",
                bundleOf("screen_item_id" to arguments?.getInt(KEY_PRODUCT_ID))
            )
        }
    }

    private fun showEmptyDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.empty_product_based_goods_list)
            .setPositiveButton("확인") { dialog, _ ->
                dialog?.dismiss()
                dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the addObserver in onViewCreated.
        lifecycle.removeObserver(impressionTracker)
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observer delivers a list; otherwise
        // goodsAdapter?.submitList silently drops it.
        setupGoodsList()
        observeGoods()
        loadProductId()

        lifecycle.addObserver(impressionTracker)
    }

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"

        fun newInstance(productId: Int): ProductBasedGoodsDialogFragment {
            return ProductBasedGoodsDialogFragment().apply {
                // The id goes into the arguments so it is still there when the fragment is
                // recreated.
                arguments = bundleOf(KEY_PRODUCT_ID to productId)
            }
        }
    }
}
