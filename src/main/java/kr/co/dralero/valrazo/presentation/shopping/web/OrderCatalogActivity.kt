/*
 * Shows the user's order list in the web view and sends in-page links to native screens: cart,
 * order view, cancel, return, exchange and delivery tracking. The list is reloaded with no query
 * on every resume, together with a badge refresh that the collector started in onCreate writes
 * into the cart button. When a loaded page URL contains reviewWrite, the review-write screen is
 * opened with that URL's encryptedProductId. CatalogIntentFactory builds a plain intent for this
 * activity through two factory interfaces.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.home.viewmodel.LoadBadgeIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.view.toolbar.CartButton
import app.navigation.ContextIntentFactoryI
import app.navigation.ContextIntentFactoryL
import app.navigation.CreateOrderCatalogIntent
import app.navigation.OptionalIntentFactory
import app.navigation.StringIntentFactoryC

class OrderCatalogActivity : OrderCatalogActivityBase() {

    override fun getScreenName(): String? = "my_order_list"

    private val viewModel: TopBarViewModel by viewModels()

    @Inject
    lateinit var createCartIntent: ContextIntentFactoryL

    @Inject
    lateinit var createOrderViewIntent: StringIntentFactoryC

    @Inject
    lateinit var createReviewWriteIntent: OptionalIntentFactory

    /**
     * Nothing in this class reassigns it, so isAlertVisible stays true.
     */
    private var cartEnabled = true

    override val isAlertVisible: Boolean
        get() = cartEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(toolbarWrapper) {
            setupNavigation()
            showButton(CustomToolbarWrapper.ButtonType.CART)
        }

        // If the cart button is not a CartButton, the as? cast gives null and the count is
        // dropped.
        lifecycleScope.launch {
            viewModel
                .badgeCount
                .collect { text ->
                    (toolbarWrapper.getButton(
                        CustomToolbarWrapper.ButtonType.CART
                    ) as? CartButton)?.setNotificationText(text)
                }
        }

        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun handleUrl(url: String): Boolean {
                when {
                    url.contains("order/cart") -> {
                        // The cart is opened with neither a flag nor a query.
                        startActivity(
                            createCartIntent.create(
                                this@OrderCatalogActivity
                            )
                        )

                        return true
                    }
                    url.contains("mypage/order_view") -> {
                        startActivity(
                            createOrderViewIntent.create(
                                this@OrderCatalogActivity,
                                Uri.parse(url).query.orEmpty()
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            )
                        )

                        return true
                    }
                    // Cancel, return, exchange and tracking pass the raw query, which is null when
                    // the link has none; the order-view branch uses orEmpty instead.
                    url.contains("mypage/order_cancel") -> {
                        startActivity(
                            Intent(
                                this@OrderCatalogActivity,
                                OrderCancelActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            ).putExtra(
                                "query",
                                Uri.parse(url).query
                            )
                        )

                        return true
                    }
                    url.contains("mypage/order_return") -> {
                        startActivity(
                            Intent(
                                this@OrderCatalogActivity,
                                OrderReturnActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            ).putExtra(
                                "query",
                                Uri.parse(url).query
                            )
                        )

                        return true
                    }
                    url.contains("mypage/order_change") -> {
                        startActivity(
                            Intent(
                                this@OrderCatalogActivity,
                                OrderExchangeActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            ).putExtra(
                                "query",
                                Uri.parse(url).query
                            )
                        )
                        return true
                    }
                    // Unlike the other patterns, this one starts with a slash.
                    url.contains("/order/delivery_tracking") -> {
                        startActivity(
                            Intent(
                                this@OrderCatalogActivity,
                                TrackingActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            ).putExtra(
                                "query",
                                Uri.parse(url).query
                            )
                        )
                        return true
                    }
                }

                // Unmatched URLs return false and are not handled here.
                return false
            }

            override fun onPageLoaded(url: String) {
                // This runs on page load, not on a click, so every loaded URL containing
                // reviewWrite starts the review screen; SINGLE_TOP stops a second copy when it is
                // already on top.
                if (url.contains("reviewWrite")) {
                    // A missing parameter gives null, which is passed on as is with the two null
                    // arguments.
                    val encryptedProductId = Uri.parse(url)
                        .getQueryParameter("encryptedProductId")

                    startActivity(
                        createReviewWriteIntent.build(
                            applicationContext,
                            encryptedProductId,
                            null,
                            null
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    )
                }
            }

            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // The first resume after onCreate does the initial load, and later resumes reload the
        // list, for example after returning from a cancel or return screen.
        loadPath("/mypage/order_catalog", null)

        viewModel.dispatchIntent(LoadBadgeIntent)
    }

    /**
     * One create method serves both interfaces; the intent has no flags or extras.
     */
    class CatalogIntentFactory : ContextIntentFactoryI, CreateOrderCatalogIntent {
        override fun create(context: Context): Intent = Intent(
            context, OrderCatalogActivity::class.java
        )
    }
}
