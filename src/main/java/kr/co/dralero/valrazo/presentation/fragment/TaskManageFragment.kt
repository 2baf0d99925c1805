package kr.co.dralero.valrazo.presentation.fragment

import android.os.Bundle
import android.view.View
import base.BaseFragment

/**
 * A tab page that loads its data when its view is made and each time it comes back to the
 * screen: [fetchData] runs then unless [shouldPreventReload] says no, or a refresh was triggered.
 * The refresh history is the page's path, sent as its screen name.
 */
abstract class TaskManageFragment : BaseFragment() {

    private var refreshHistory: String? = null

    private var refreshTriggered = false

    fun setRefreshHistory(history: String) {
        refreshHistory = history
    }

    override fun getScreenName(): String? = refreshHistory

    open fun shouldPreventReload(): Boolean = false

    /** A triggered refresh loads the data on the next resume even when reloads are prevented. */
    open fun setRefreshTriggered(refreshTriggered: Boolean) {
        this.refreshTriggered = refreshTriggered
    }

    open fun fetchData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestFetch()
    }

    override fun onResume() {
        super.onResume()
        requestFetch()
    }

    private fun requestFetch() {
        if (refreshTriggered || !shouldPreventReload()) {
            refreshTriggered = false
            fetchData()
        }
    }
}
