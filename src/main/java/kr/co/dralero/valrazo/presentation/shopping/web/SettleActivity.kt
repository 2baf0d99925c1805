package kr.co.dralero.valrazo.presentation.shopping.web

import android.os.Bundle

/**
 * The order page: the settle factory's query (none from the cart's settle link, the cart indexes
 * from the SETTLE link) goes to the commerce site's settle page, whose links the page follows
 * itself, the complete page included.
 */
class SettleActivity : SettleActivityBase() {

    override fun getScreenName(): String {
        return "order_settle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarWrapper.setupNavigation()
        loadPath("/order/settle", intent.getStringExtra("query"))
    }
}
