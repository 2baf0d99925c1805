/*
 * Shows a bottom sheet of award years and sends the picked year to the view model it shares with
 * its host activity. The list is built from that view model's current award data, and each tap
 * logs a click, updates the year and closes the sheet. An impression event is logged whenever the
 * view is inflated.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.databinding.FragmentAwardYearBottomDialogBinding
import kr.co.dralero.valrazo.domain.award.model.AwardYearEntity
import kr.co.dralero.valrazo.presentation.award.viewmodel.AwardViewModel as ProviderScope
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class AwardYearDialogFragment : AwardHiltBottomSheetFragment() {

    companion object {
        fun newInstance() = AwardYearDialogFragment()
    }

    // Shared with the host activity
    private val viewModel by viewModels<ProviderScope>({ requireActivity() })
    lateinit var binding: FragmentAwardYearBottomDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the bottom sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentAwardYearBottomDialogBinding>(
                inflater,
                R.layout.fragment_award_year_bottom_dialog,
                container,
                false
        )
        // Logs on every inflation, so a recreated sheet logs the impression again.
        logYearSelectionImpression()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // If annualAwards has no value yet, no adapter is attached and the sheet shows no options.
        viewModel.annualAwards.value?.let {
            // Passing updateCurrentYear as the callback routes each tap through logging, the view
            // model update and dismissal.
            val adapter = AwardYearAdapter(it.year, ::updateCurrentYear)
            binding.recyclerView.adapter = adapter
            adapter.submitList(viewModel.awardYears.value)
        }


    }

    private fun logYearFilterClick(year: AwardYearEntity) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            androidx.core.os.bundleOf("ui_name" to "award_year_option", "filter_type" to year.filterType)
        )
    }

    private fun logYearSelectionImpression() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            androidx.core.os.bundleOf("ui_name" to "year_selection")
        )
    }

    private fun updateCurrentYear(year: AwardYearEntity) {
        logYearFilterClick(year)
        viewModel.updateYear(year)
        // Runs after updateYear, so the shared view model already holds the new year when the
        // sheet closes.
        dialog?.dismiss()
    }
}
