package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel

/**
 * The colour summary's detail (a dialog, opened from the product detail's colour summary): the
 * count of the product's colour photos, then how many each shade and each skin tone has.
 */
class PigmentDetailFragment : HiltPigmentDetailFragment() {

    private val viewModel: PigmentViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            id = R.id.pigment_detail_list
            orientation = LinearLayout.VERTICAL
            val summary = viewModel.summary.value ?: return@apply
            val lines = listOf(getString(R.string.pigment_summary_count, summary.totalCount)) +
                summary.shades.mapNotNull { shade -> shade.shade?.let { getString(R.string.pigment_summary_shade, it.name, shade.count) } } +
                summary.skinTones.mapNotNull { tone -> tone.skinTone?.let { getString(R.string.pigment_summary_shade, it.name, tone.count) } }
            lines.forEach { line -> addView(TextView(requireContext()).apply { text = line }) }
        }
}
