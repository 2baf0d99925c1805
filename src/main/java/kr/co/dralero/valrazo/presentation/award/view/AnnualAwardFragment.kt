/*
 * Builds its view in code as a ScrollView around a vertical list. It takes its category from the
 * parent AwardBefore2023Fragment's annualAwards by page position and loads that category's winners
 * through an AwardCategoryViewModel owned by the activity. Each new value of the winners rebuilds
 * every row.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kr.co.dralero.valrazo.presentation.award.viewmodel.AwardCategoryViewModel

/** One category of an earlier year's award: its winners, ranked; a tap opens the product. */
class AnnualAwardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val position = requireArguments().getInt(ARG_POSITION)
        // Both casts and the index assume the page lives in AwardBefore2023Fragment's pager after
        // show has filled annualAwards.
        val award = (parentFragment as AwardBefore2023Fragment).annualAwards[position]
        val activity = requireActivity() as AwardBefore2023Activity
        val list = (view as ScrollView).getChildAt(0) as LinearLayout
        // The key ends in the position, so each page gets its own view model, which outlives the
        // page's view because the activity owns it.
        val viewModel = ViewModelProvider(activity)["annual_award_$position", AwardCategoryViewModel::class.java]
        viewModel.awardsData.observe(viewLifecycleOwner) { awards ->
            list.removeAllViews()
            awards.products.forEachIndexed { index, product ->
                list.addView(TextView(requireContext()).apply {
                    // The rank comes from list order: the first product reads "1. " followed by
                    // its name.
                    text = "${index + 1}. ${product.getName()}"
                    setPadding(40, 28, 40, 28)
                    setOnClickListener {
                        startActivity(activity.createProductDetailIntent.create(activity, product.productId, null, activity.screenName, false))
                    }
                })
            }
        }
        // Loads only while no data is held, so a page whose view is recreated reuses the winners
        // already loaded.
        if (viewModel.awardsData.value == null) viewModel.loadCategoryAwards(award.awardId, award.code)
    }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int) = AnnualAwardFragment().apply { arguments = bundleOf(ARG_POSITION to position) }
    }
}
