/*
 * Reports a search-keyword impression when invoked, but only if the search bar is currently
 * visible and the top bar still shows this same keyword. Fragment state is read through
 * HomeFragment's static accessors, and the report goes through the fragment's search view model
 * together with the captured Compose context.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.content.Context
import androidx.compose.runtime.State
import keyword.ImpressionKeyword
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker

class ImpressionKeywordTracker(
    private val impressionKeyword: ImpressionKeyword,
    private val fragment: HomeFragment,
    private val localContext: Context,
    private val topBarKeywordState: State<*>,
) : (Long) -> Unit {
    override fun invoke(timeMillis: Long) {
        val keyword = impressionKeyword.keyword()
        // If the top bar has already rotated to another keyword, this comparison fails and no
        // impression is sent for the outdated keyword.
        val currentKeyword = HomeFragment.getTopBarKeywordStateStatic(topBarKeywordState).currentKeyword()?.keyword()
        if (
            ImpressionTracker.isVisible(HomeFragment.getBindingOf(fragment).composeSearchBar) &&
            keyword == currentKeyword
        ) {
            val homeViewModel = HomeFragment.getSearchViewModel(fragment)
            homeViewModel.trackKeywordImpression(
                context = localContext,
                position = impressionKeyword.index() ?: 0,
                sourceTag = impressionKeyword.sourceTag(),
                impressionTrackingId = impressionKeyword.trackingId(),
            )
        }
    }
}
