package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView

/**
 * The order page: the settle factory's query (none from the cart's settle link, the cart indexes
 * from the SETTLE link) goes to the commerce site's settle page, whose links the page follows
 * itself; its complete step opens the order-complete screen with the order's query.
 */
class SettleActivity : SettleActivityBase() {

    override fun getScreenName(): String {
        return "order_settle"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarWrapper.setupNavigation()
        loadPath("/order/settle", intent.getStringExtra("query"))
        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean = false

            override fun onPageLoaded(url: String) {}

            override fun handleUrl(url: String): Boolean {
                val uri = Uri.parse(url)
                if (uri.path != "/order/complete") return false
                startActivity(Intent(this@SettleActivity, CompleteActivity::class.java).putExtra("query", uri.query))
                finish()
                return true
            }
        })
    }
}
