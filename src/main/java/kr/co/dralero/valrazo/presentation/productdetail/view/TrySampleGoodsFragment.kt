/*
 * Drives one Compose button inside a view-based fragment from the activity-scoped
 * ProductDetailViewModel's sampleInfo. onCreateView inflates the root hidden and adds an empty
 * ComposeView as its first child. onViewCreated then observes sampleInfo: each emission sets
 * visibility and, when there is an id, fills that child with the button. The child must be added
 * before onViewCreated runs, because the observer looks it up by index 0.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentTrySampleGoodsBinding
import app.navigation.GoodsIntentFactory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel

/**
 * The product detail's try-sample section for goods that have a sample goods of their own
 * (sampleInfo.sampleGoodsId): a tap opens the sample goods' page, where it is requested. Hidden
 * for goods without one.
 */
class TrySampleGoodsFragment : Hilt_TrySampleGoodsFragment() {

    /**
     * lateinit, so it must be set before the first tap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsIntentFactory: GoodsIntentFactory

    /**
     * Scoped to the activity, so this section reads the same sampleInfo that the activity and its
     * other sections see.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTrySampleGoodsBinding.inflate(inflater, container, false)
        // Stays hidden until an emission carries a sampleGoodsId, so an empty section never shows.
        binding.root.visibility = View.GONE
        (binding.root as ViewGroup).addView(ComposeView(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on recreation instead of piling up.
        viewModel.sampleInfo.observe(viewLifecycleOwner) { sampleInfo ->
            val sampleGoodsId = sampleInfo.sampleGoodsId
            // Every emission sets visibility again, so goods that lose their sample hide the
            // section.
            view.visibility = if (sampleGoodsId == null) View.GONE else View.VISIBLE
            // setContent replaces the earlier composition, so a new id rebuilds the button with
            // that id captured in its click.
            if (sampleGoodsId != null) ((view as ViewGroup).getChildAt(0) as ComposeView).setContent {
                Button(onClick = {
                    startActivity(goodsIntentFactory.createWithOptions(requireContext(), sampleGoodsId, "try_sample_goods", null, false))
                }) { Text(stringResource(R.string.try_sample_goods)) }
            }
        }
    }
}
