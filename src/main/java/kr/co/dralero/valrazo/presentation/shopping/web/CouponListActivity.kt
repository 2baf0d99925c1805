/*
 * Shows a product's downloadable coupons as a web page for the product in the "query" extra, and
 * reloads and logs again when a new intent reaches an existing instance.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponListActivity : CouponListActivityBase() {

    override fun getScreenName(): String {
        return "coupon_download"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()

        val intent = intent

        handleIntent(intent)
    }




    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val queryString = it.getStringExtra("query")
            loadPath("/goods/view/coupons", queryString)
            // The "?" prefix lets Uri read the bare query, so "no=7" logs "7" and a missing extra
            // logs null.
            logScreen(bundleOf("screen_item_id" to  Uri.parse("?$queryString").getQueryParameter("no")))
        }
    }


    companion object {

    }

}
