/*
 * Hosts the order exchange web page and routes some of its links to native screens. Each intent's
 * "query" extra selects the order, and the page is reloaded from it on every new intent. While the
 * page's zip code popup is open, the toolbar shows a close button instead of back. That button's
 * visibility is what onBackPressed checks to decide whether back closes the popup or the screen.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import app.navigation.CreateOrderCatalogIntent
import app.navigation.StringIntentFactoryC

@AndroidEntryPoint
class OrderExchangeActivity : OrderExchangeActivityBase() {
    override fun getScreenName(): String = "order_exchange"

    @Inject lateinit var createOrderViewIntent: StringIntentFactoryC
    @Inject lateinit var createOrderCatalogIntent: CreateOrderCatalogIntent

    /**
     * Resolved from the toolbar on every access and nullable, which is why each use goes through a
     * safe call.
     */
    val closeImageButton get() = toolbarWrapper.getButton(CustomToolbarWrapper.ButtonType.CLOSE)

    fun showCloseButton() {
        // INVISIBLE keeps the back button's layout space, and a visible close button is what marks
        // the popup as open.
        toolbarWrapper.setBackButtonVisibility(View.INVISIBLE)
        closeImageButton?.visibility = View.VISIBLE
    }

    fun showBackButton() {
        toolbarWrapper.setBackButtonVisibility(View.VISIBLE)
        closeImageButton?.visibility = View.GONE
    }

    override fun onBackPressed() {
        // While the address search popup is open, back closes the popup instead of the screen
        if (closeImageButton?.visibility == View.VISIBLE) {
            evaluateJavascript("javascript:closeDaumPostcode()", null)
            showBackButton()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()
        // Runs the page's closeDaumPostcode function and restores the back button, so the next
        // back key leaves the screen.
        toolbarWrapper.setButtonClickListener(CustomToolbarWrapper.ButtonType.CLOSE) {
            evaluateJavascript("javascript:closeDaumPostcode()", null)
            showBackButton()
            AnalyticsLogger.logEvent(this, LogEvent.LogEventName.UI_CLICK, bundleOf("ui_name" to "close_btn"))
        }
        closeImageButton?.visibility = View.GONE

        handleQueryIntent(intent)

        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
                when {
                    // Popup state follows markers in loaded URLs, and a URL that matches neither
                    // marker leaves the toolbar unchanged.
                    url.contains("displayZipCodePopup") -> showCloseButton()
                    url.contains("dismissZipCodePopup") -> showBackButton()
                }
            }

            override fun handleUrl(url: String): Boolean {
                when {
                    // 주문 상세
                    url.contains("mypage/order_view") -> {
                        // A URL with no query gives an empty string rather than null. Unlike the
                        // catalog branch, this branch finishes the screen after opening the
                        // detail.
                        startActivity(createOrderViewIntent.create(this@OrderExchangeActivity, Uri.parse(url).query.orEmpty()).also {
                            it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        })
                        finish()
                    }
                    url.contains("mypage/order_catalog") -> startActivity(createOrderCatalogIntent.create(this@OrderExchangeActivity).also {
                        it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    })
                    else -> return false
                }
                return true
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleQueryIntent(intent)
    }

    private fun handleQueryIntent(intent: Intent) {
        // If the extra is missing, "?" + null parses as "?null", which has no order_code, so null
        // is logged; a query of "order_code=A1&x=2" logs "A1".
        val query = intent.getStringExtra("query")
        loadPath("/mypage/order_change", query)
        // The extra holds a bare query string, so it is prefixed with "?" to parse its parameters
        logScreen(
                bundleOf("screen_item_id" to
                        Uri.parse("?" + query).getQueryParameter("order_code")
                )
        )
    }

    companion object
}
