/*
 * Shows delivery tracking. It loads a fixed tracking path with the launching intent's "query"
 * extra on create and again on each new intent, and routes page link loads to a TrackingCallback.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.os.Bundle

class TrackingActivity : TrackingActivityBase() {

    override fun getScreenName() = "delivery_status"

    private fun handleIntent(intent: Intent?) {
        // A null intent loads nothing.
        intent?.run {
            loadPath("/order/delivery_tracking", getStringExtra("query"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()

        handleIntent(intent)
        // Set after the first loadPath has started.
        setOverrideUrlLoadingListener(TrackingCallback())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    companion object
}
