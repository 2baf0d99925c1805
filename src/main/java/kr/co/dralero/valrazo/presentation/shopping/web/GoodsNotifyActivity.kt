/*
 * Shows a goods information-provision notice page in the web view, with a cart button whose badge
 * is fed by the shared top-bar view model. The page path is fixed; only the "query" extra changes,
 * and the same handler runs on create and on each new intent, so a reordered instance reloads with
 * the new query. The "no" parameter of that query is logged as the screen item id. onResume asks
 * for a fresh badge count, and the collector started in onCreate pushes each count into the cart
 * button.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.home.viewmodel.LoadBadgeIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.view.toolbar.CartButton

class GoodsNotifyActivity : GoodsNotifyActivityBase() {

    private val viewModel: TopBarViewModel by viewModels()

    override fun getScreenName(): String? = "goods_notify"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(toolbarWrapper) {
            setupNavigation()
            showButton(CustomToolbarWrapper.ButtonType.CART)
        }

        handleIntent(intent)

        setOverrideUrlLoadingListener(GoodsNotifyUrlListener())

        // The collector runs in the activity's lifecycle scope; if the cart button is not a
        // CartButton, the as? cast gives null and that count is dropped.
        lifecycleScope.launch {
            viewModel
                .badgeCount
                .collect { text ->
                    (toolbarWrapper.getButton(
                        CustomToolbarWrapper.ButtonType.CART
                    ) as? CartButton)?.setNotificationText(text)
                }
        }
    }

    /**
     * createIntent sets FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance can get the new
     * query here instead of through onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // With a null intent nothing is loaded or logged.
        intent ?: return

        val query = intent.getStringExtra(
            "query"
        )

        loadPath(
            "/goods/view/information-provision-notice",
            query = query
        )

        // The "?" prefix makes the raw extra parse as a URI query: "no=123&x=1" gives "123"; a
        // missing extra becomes "?null" and gives null.
        val screenItemId = Uri.parse("?$query")
            .getQueryParameter("no")

        logScreen(
            bundleOf(
                "screen_item_id" to screenItemId
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the badge collector receives a current count
        // each time.
        viewModel.dispatchIntent(LoadBadgeIntent)
    }

    /**
     * Both checks return false and page loads are ignored, so no link is intercepted on this
     * screen.
     */
    private class GoodsNotifyUrlListener : ValraZoWebView.UrlLoadingListener {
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
            // The query goes under the "query" key that handleIntent reads back.
            return Intent(
                context,
                GoodsNotifyActivity::class.java
            ).setFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            ).putExtra(
                "query", query
            )
        }
    }
}
