/*
 * Shows the customer's order page and turns its action links into native screens. handleIntent
 * stores the "extra_query" intent extra in extraQuery, and onResume loads the page from it.
 * Because of this, the page reloads each time the screen returns to the foreground, such as after
 * a cancel, return or exchange screen closes. The toolbar's cart button shows a badge count
 * collected from TopBarViewModel, which is refreshed on every resume. OrderViewIntentFactoryImpl
 * builds the intent that this screen reads.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.home.viewmodel.LoadBadgeIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.view.toolbar.CartButton
import app.navigation.OptionalIntentFactory
import app.navigation.StringIntentFactoryC

@AndroidEntryPoint
class OrderViewActivity : OrderViewActivityBase() {
    override fun getScreenName(): String = "my_order"

    @Inject lateinit var createReviewWriteIntent: OptionalIntentFactory

    private val viewModel by viewModels<TopBarViewModel>()
    /**
     * Empty until handleIntent runs, and never null because a missing extra becomes "".
     */
    private var extraQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val wrapper = toolbarWrapper
        wrapper.setupNavigation()
        wrapper.showButton(CustomToolbarWrapper.ButtonType.CART)

        handleIntent(intent)

        lifecycleScope.launch {
            // Each emitted count updates the cart badge; if the cart button is absent or is not a
            // CartButton, the cast yields null and that count is skipped.
            viewModel.badgeCount.collect {
                val button = toolbarWrapper.getButton(CustomToolbarWrapper.ButtonType.CART)
                (button as? CartButton)?.setNotificationText(it)
            }
        }

        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
                when {
                    // Review writing is triggered by a loaded URL rather than a link click. It
                    // uses the product id from the encryptedProductId parameter, which is null
                    // when absent. SINGLE_TOP avoids stacking a second review screen if one is
                    // already on top.
                    url.contains("reviewWrite") -> {
                        val encryptedProductId = Uri.parse(url).getQueryParameter("encryptedProductId")
                        createReviewWriteIntent.build(applicationContext, encryptedProductId, null, null).apply {
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }.run(::startActivity)
                    }
                }
            }

            override fun handleUrl(url: String): Boolean {
                when {
                    url.contains("mypage/order_cancel") -> {
                        // Cancel, return, exchange, tracking and ask-edit links all forward the
                        // clicked URL's raw query, possibly null, as the "query" extra, which
                        // OrderReturnActivity and OrderExchangeActivity read to pick the order.
                        val query = Uri.parse(url).query
                        startActivity(Intent(this@OrderViewActivity, OrderCancelActivity::class.java).also {
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            it.putExtra("query", query)
                        })
                    }
                    url.contains("mypage/order_return") -> {
                        val query = Uri.parse(url).query
                        startActivity(Intent(this@OrderViewActivity, OrderReturnActivity::class.java).also {
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            it.putExtra("query", query)
                        })
                    }
                    url.contains("mypage/order_change") -> {
                        val query = Uri.parse(url).query
                        startActivity(Intent(this@OrderViewActivity, OrderExchangeActivity::class.java).also {
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            it.putExtra("query", query)
                        })
                    }
                    url.contains("/order/delivery_tracking") -> {
                        startActivity(Intent(this@OrderViewActivity, TrackingActivity::class.java).also {
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            it.putExtra("query", Uri.parse(url).query)
                        })
                    }
                    url.contains("/ask/edit") -> {
                        startActivity(Intent(this@OrderViewActivity, AskEditActivity::class.java).also {
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            it.putExtra("query", Uri.parse(url).query)
                        })
                    }
                    else -> return false
                }
                // Only URLs opened natively report true; any other URL returns false above.
                return true
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // This only stores the query; the page load waits for onResume, which follows onNewIntent,
        // so the new order is shown then.
        extraQuery = intent.getStringExtra("extra_query").orEmpty()
        logScreenItem(extraQuery.orderCode())
    }

    // The receiver is a bare query string, so it is prefixed with "?" to parse its parameters
    fun String.orderCode(): String? = Uri.parse("?$this").getQueryParameter("order_code")

    private fun logScreenItem(orderCode: String?) {
        logScreen(bundleOf("screen_item_id" to orderCode))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not just on creation, so the page reflects changes made on the
        // screens opened above.
        loadPath("/mypage/order_view", extraQuery)
        // The badge count is refetched on each resume, and the collector in onCreate applies the
        // result.
        viewModel.dispatchIntent(LoadBadgeIntent)
    }

    class OrderViewIntentFactoryImpl @Inject constructor(): StringIntentFactoryC {
        /**
         * The "extra_query" key must match what handleIntent reads, and the query is passed as-is
         * without a leading "?".
         */
        override fun create(context: Context, query: String): Intent {
            return Intent(context, OrderViewActivity::class.java).apply {
                putExtra("extra_query", query)
            }
        }
    }

    companion object
}
