/*
 * Clears the fragment's filters, then refreshes its list, in that order.
 */
package kr.co.dralero.valrazo.presentation.search.view

class ResetAndRefreshHandler(private val fragment: TextSearchResultProductFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.clearFilters()
        fragment.refreshList()
    }
}
