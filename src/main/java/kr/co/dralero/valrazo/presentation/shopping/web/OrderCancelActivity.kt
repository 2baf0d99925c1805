/*
 * Shows the cancel page for one order and turns two kinds of in-page links into native screens.
 * The "query" extra is loaded with the page path, and its order_code is logged as the screen item
 * id, on create and on each new intent. An order-view link opens the injected order-view screen
 * with the link's query and finishes this activity; an order-catalog link opens the catalog and
 * leaves this screen in place.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import app.navigation.ContextIntentFactoryI
import app.navigation.StringIntentFactoryC

class OrderCancelActivity : OrderCancelActivityBase() {

    @Inject
    lateinit var createOrderCatalogIntent: ContextIntentFactoryI

    @Inject
    lateinit var createOrderViewIntent: StringIntentFactoryC

    override fun getScreenName(): String? = "order_cancel"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(toolbarWrapper) {
            setupNavigation()
        }

        handleIntent(intent)

        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun handleUrl(url: String): Boolean {
                return when {
                    // Links are matched by substring in this order and the first match wins; any
                    // other URL returns false.
                    url.contains("mypage/order_view") -> {
                        startActivity(
                            createOrderViewIntent.create(
                                this@OrderCancelActivity,
                                Uri.parse(url).query.orEmpty()
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                        )

                        // Finishing removes this cancel screen from the back stack once the order
                        // view is opened.
                        finish()
                        true
                    }
                    url.contains("mypage/order_catalog") -> {
                        startActivity(
                            createOrderCatalogIntent.create(
                                this@OrderCancelActivity
                            ).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                        // No finish here, so this screen stays under the catalog.
                        true
                    }
                    else -> false
                }
            }

            override fun onPageLoaded(url: String) {}

            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * If the extra is missing, the page loads with a null query and order_code is logged as null.
     */
    private fun handleIntent(intent: Intent) {
        val query = intent.getStringExtra(
            "query"
        )

        loadPath(
            "/mypage/order_cancel",
            query = query
        )

        // Parsing "?order_code=A1&x=2" gives "A1".
        val orderCode = Uri.parse("?$query")
            .getQueryParameter("order_code")

        logScreen(
            bundleOf(
                "screen_item_id" to orderCode,
            )
        )
    }

    companion object
}
