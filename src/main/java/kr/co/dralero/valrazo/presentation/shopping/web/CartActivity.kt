/*
 * Shows the cart as a web page whose query is rebuilt from three RemoteConfigManager values each
 * time the screen resumes. Checkout links go to the screen built by the injected
 * createSettleIntent. CartIntentFactory reuses an existing cart, which then reloads through
 * onResume.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import app.navigation.ContextIntentFactoryL
import app.navigation.WebIntentFactory

@AndroidEntryPoint
class CartActivity : CartActivityBase() {

    @Inject
    lateinit var createSettleIntent: WebIntentFactory

    override fun getScreenName(): String {
        return "cart"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarWrapper.setupNavigation()
        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
            }

            override fun handleUrl(url: String): Boolean {
                // Checkout links open in the native settle screen
                if (url.contains("order/settle")) {

                    val uri = Uri.parse(url)
                    startActivity(createSettleIntent.create(this@CartActivity, uri.query))
                    return true
                } else {
                    return false
                }

            }
        })

    }

    override fun onResume() {
        super.onResume()
        var instance = RemoteConfigManager

        // The three values are joined in a fixed order, giving
        // "recommend_cart_deliverybundle=<x>&recommend_cart_suggestion=<y>&show_recommend_cart_suggestion=<z>".
        loadPath(
                "/order/cart",
            "recommend_cart_deliverybundle=" + instance.getRecommendCartDeliveryBundle() +
                "&recommend_cart_suggestion=" + instance.getRecommendCartSuggestion() +
                "&show_recommend_cart_suggestion=" + instance.showRecommendCartSuggestion())
    }

    class CartIntentFactory : ContextIntentFactoryL, app.navigation.CartIntentFactory {
        override fun create(context: Context):Intent {
            val intent = Intent(context, CartActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP removes activities above an existing cart and delivers to
            // that instance instead of recreating it. No onNewIntent override is needed, because
            // onResume reloads the page.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }
    }

}
