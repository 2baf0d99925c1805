/*
 * Shows a one-line colour summary under the product detail: onCreateView builds a hidden layout
 * with one text view, onViewCreated loads the summary for each product detail that arrives, and
 * each summary sets the text and shows the view only when photos exist. Both view models are
 * shared with the activity.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentPigmentSummaryBinding
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentDetailFragment
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel

/**
 * The product detail's colour summary: how many colour photos the product has and how many each
 * shade has; a tap shows its detail ([PigmentDetailFragment]). Hidden for a product without colour photos.
 */
class PigmentSummaryFragment : Hilt_PigmentSummaryFragment() {

    private val viewModel: PigmentViewModel by activityViewModels()

    private val detailViewModel: ProductDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPigmentSummaryBinding.inflate(inflater, container, false)
        // Starts hidden so nothing shows before a summary arrives.
        binding.root.visibility = View.GONE
        (binding.root as ViewGroup).addView(TextView(requireContext()).apply {
            // The id lets onViewCreated find this text view again.
            id = R.id.pigment_summary_text
            // The summary's detail: the counts of each shade and each skin tone.
            setOnClickListener { PigmentDetailFragment().show(parentFragmentManager, PigmentDetailFragment::class.java.simpleName) }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new product detail value triggers another load for its product id.
        detailViewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { viewModel.load(it.product.id) }
        viewModel.summary.observe(viewLifecycleOwner) { summary ->
            view.visibility = if (summary.totalCount > 0) View.VISIBLE else View.GONE
            // Shades without a shade value are dropped.
            val shades = summary.shades.mapNotNull { shade -> shade.shade?.let { getString(R.string.pigment_summary_shade, it.name, shade.count) } }
            // With 12 photos and shades A (5) and B (7), the count text and both shade texts are
            // joined by dots.
            view.findViewById<TextView>(R.id.pigment_summary_text).text =
                (listOf(getString(R.string.pigment_summary_count, summary.totalCount)) + shades).joinToString(" · ")
        }
    }
}
