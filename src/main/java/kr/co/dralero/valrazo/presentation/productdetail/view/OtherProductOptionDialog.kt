/*
 * Shows a dialog that lists related goods taken from an activity-scoped RelatedGoodsViewModel,
 * with the first row marked as selected. Row clicks and impressions go to callbacks passed into
 * newInstance, and a click also closes the dialog. onViewCreated sets up the list, starts
 * observing the view model, then registers the window impression observer, which onDestroy removes
 * again.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import goods.Goods
import java.lang.ref.WeakReference
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.common.extension.toPx
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.impression.WindowImpressionObserver
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel
import logging.AppLogger
import br.SaleGoodsItem

class OtherProductOptionDialog : HiltDetailDialogFragment() {

    override val title = "판매 중인 다른 상품 옵션"

    /**
     * Scoped to the host activity, so the dialog shows whatever related goods the activity has
     * already loaded rather than loading its own.
     */
    private val viewModel: RelatedGoodsViewModel by activityViewModels()

    private var onGoodsClick: ((Int, Goods) -> Unit)? = null
    private var onGoodsImpression: ((Int, Goods) -> Unit)? = null

    /**
     * Lazy, so dialog?.window is first read when onViewCreated registers the observer, at which
     * point the dialog already exists.
     */
    private val windowImpression: WindowImpressionObserver by lazy {
        WindowImpressionObserver(WeakReference(dialog?.window))
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(windowImpression)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeGoods()
        lifecycle.addObserver(windowImpression)
    }

    private fun setupRecyclerView() {
        // The spacing decoration is added before the adapter; the adapter gets selected position
        // 0, so only row 0 shows the selected marker.
        binding.goodsList.addItemDecoration(
            SpacingItemDecoration(
                Rect(0, 0, 0, 4.dpToPx()),
                16.toPx()
            )
        )
        // The first item starts out selected
        binding.goodsList.adapter = RelatedGoodsAdapter(
            0,
            onGoodsImpression = ::onGoodsImpressed,
            onGoodsClick = ::onGoodsClicked
        )
    }

    private fun observeGoods() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each state's
        // event list replaces the adapter contents.
        viewModel.relatedGoods.observe(viewLifecycleOwner) { state ->
            updateAdapterList(state.event)
        }
    }

    /**
     * The caller's callback runs before dismiss, while the dialog is still attached.
     */
    private fun onGoodsClicked(position: Int, goods: Goods) {
        AppLogger.log("goods click:: $goods")
        onGoodsClick?.invoke(position, goods)
        dismiss()
    }

    private fun onGoodsImpressed(position: Int, goods: Goods) {
        onGoodsImpression?.invoke(position, goods)
    }

    /**
     * The safe cast makes this a no-op if the list holds some other adapter.
     */
    private fun updateAdapterList(goods: List<SaleGoodsItem>) {
        (binding.goodsList.adapter as? RelatedGoodsAdapter)?.submitList(goods)
    }

    companion object {
        /**
         * The callbacks are stored as plain fields on the new instance and are not put in the
         * arguments Bundle.
         */
        fun newInstance(
            onGoodsClick: ((Int, Goods) -> Unit)?,
            onGoodsImpression: ((Int, Goods) -> Unit)?
        ) =
            OtherProductOptionDialog().apply {
                this.onGoodsClick = onGoodsClick
                this.onGoodsImpression = onGoodsImpression
            }

    }
}
