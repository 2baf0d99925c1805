/*
 * Shows the goods return-guide page in the web view, loaded from the "query" extra of the
 * launching intent. The same handler runs on create and on each new intent, so an instance
 * reordered to the front reloads with the new query. Only navigation is set up in the toolbar, and
 * the listener intercepts no links.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView

class GoodsReturnGuideActivity : GoodsReturnGuideActivityBase() {

    override fun getScreenName(): String? = "order_policy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(toolbarWrapper) {
            setupNavigation()
        }

        handleIntent(intent)

        setOverrideUrlLoadingListener(
            GoodsReturnGuideUrlListener()
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent leaves the current page as it is.
        intent ?: return

        val query = intent.getStringExtra(
            "query"
        )

        loadPath(
            "/goods/view/return-guide",
            query = query
        )
    }

    /**
     * Returns false from both checks and ignores page loads, so links stay in the web view.
     */
    private class GoodsReturnGuideUrlListener : ValraZoWebView.UrlLoadingListener {
        override fun handleUrl(url: String): Boolean {
            return false
        }

        override fun onPageLoaded(url: String) {}

        override fun shouldOverrideUrl(url: String): Boolean {
            return false
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            query: String
        ): Intent {
            // The query is stored under the "query" key read by handleIntent.
            return Intent(
                context,
                GoodsReturnGuideActivity::class.java
            ).setFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            ).putExtra(
                "query", query
            )
        }
    }
}
