/*
 * Shows the web page at /postcode, whose links load in place. When a URL containing
 * "postcode/select" is loaded, its zipcode and address query parameters are returned to the caller
 * as the result, and the screen closes.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.ReviewIntentFactory
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView

/**
 * The postcode search page: the address picked there comes back to the caller as the result's
 * "recipientZipcode" and "recipientAddress".
 */
class PostcodeSearchActivity : PostcodeSearchActivityBase() {

    override fun getScreenName(): String {
        return "postcode_search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarWrapper.setupNavigation()
        // The listener is set before loadPath, so it is in place for the first page.
        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
            }

            override fun handleUrl(url: String): Boolean {
                // This is a substring match anywhere in the URL, not only in its path.
                if (!url.contains("postcode/select")) return false
                val uri = Uri.parse(url)
                // A query parameter that is missing gives a null extra.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("recipientZipcode", uri.getQueryParameter("zipcode"))
                        .putExtra("recipientAddress", uri.getQueryParameter("address"))
                )
                finish()
                // Returning true takes the select URL away from the web view, because the screen
                // is already finishing.
                return true
            }
        })
        loadPath("/postcode")
    }

    class IntentFactory : ReviewIntentFactory {
        /**
         * The intent carries no extras; the result comes back through setResult.
         */
        override fun create(context: Context): Intent = Intent(context, PostcodeSearchActivity::class.java)
    }
}
