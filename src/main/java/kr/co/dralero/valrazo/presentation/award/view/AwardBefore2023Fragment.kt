/*
 * Loads in onViewCreated with RxJava on an io thread: first the award years, then the categories
 * of the given year's legacy award, mapped to AnnualAward and delivered on the main thread. show
 * stores them in annualAwards before it builds the tabs and pager, because each page reads its
 * category from that list by position. The subscription is disposed together with the view.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder

/**
 * An earlier year's award page: the year's award (`GET awards/years`, the legacy award of that
 * year) with its categories (`GET award/{id}/categories`) as tabs, each tab's winners on its own
 * page ([AnnualAwardAdapter]). A year without an award or categories says so; a failed load shows
 * the data-receive error.
 */
class AwardBefore2023Fragment : Fragment() {

    /** The year's award categories, one a page. */
    var annualAwards: List<AnnualAward> = emptyList()
        /**
         * Written only by show.
         */
        private set

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AwardBefore2023Activity
        val year = requireArguments().getInt(ARG_YEAR)
        loading = activity.apiService.getAwardYears(true)
            .flatMap { years ->
                val award = years.data.orEmpty().firstOrNull { it.year == year && it.isLegacy }
                // A year without a legacy award becomes an empty list rather than an error, so
                // show puts up the empty text.
                if (award == null) Single.just(emptyList())
                else activity.apiService.getAwardCategories(award.awardId).map { categories ->
                    categories.data.orEmpty().map { AnnualAward(award.awardId, it.code.orEmpty(), it.name.orEmpty()) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(view as LinearLayout, it) }, {
                // A failure of either request ends here; only a dialog is shown, and the root
                // stays empty.
                AlertDialogBuilder(activity).setMessage(getString(R.string.data_receive_fail)).create().show()
            })
    }

    private fun show(root: LinearLayout, awards: List<AnnualAward>) {
        // Set before the adapter exists, because each AnnualAwardFragment indexes this list by its
        // position.
        annualAwards = awards
        if (awards.isEmpty()) {
            root.addView(TextView(requireContext()).apply {
                setText(R.string.award_before_2023_empty)
                gravity = Gravity.CENTER
                setPadding(0, 48, 0, 48)
            })
            return
        }
        // Scrollable mode lets any number of category names fit by scrolling instead of being
        // squeezed into the width.
        val tabs = TabLayout(requireContext()).apply { tabMode = TabLayout.MODE_SCROLLABLE }
        val pager = ViewPager2(requireContext()).apply { adapter = AnnualAwardAdapter(this@AwardBefore2023Fragment, awards) }
        root.addView(tabs)
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // Tab n takes the name of awards[n]. attach comes after the pager has its adapter, which
        // the mediator needs.
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = awards[position].name }.attach()
    }

    override fun onDestroyView() {
        // Disposing here keeps a late result from adding views to a view that is already
        // destroyed.
        loading?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_YEAR = "year"

        fun newInstance(year: Int) = AwardBefore2023Fragment().apply { arguments = bundleOf(ARG_YEAR to year) }
    }
}
