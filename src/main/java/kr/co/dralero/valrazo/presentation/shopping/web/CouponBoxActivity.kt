/*
 * Shows the user's coupon box web page, passing the tab from the optional "mainTab" extra and a
 * remote-config flag that is read again for every delivered intent. CouponBoxIntentFactory builds
 * the launching intent, and link handling goes to CouponBoxUrlListener.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import app.navigation.CreateCouponBoxIntent

@AndroidEntryPoint
class CouponBoxActivity : CouponBoxActivityBase() {

    override fun getScreenName(): String {
        return "my_coupon"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarWrapper.setupNavigation()
        handleIntent(intent)
        setOverrideUrlLoadingListener(CouponBoxUrlListener())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?)
    {
        intent?.let {
            // An absent extra still appears in the query, for example
            // "mainTab=null&canUseCoupon=true", because the string template prints null as text.
            loadPath("/mypage/coupons",
                    "mainTab=${it.getStringExtra("mainTab")}&canUseCoupon=${RemoteConfigManager.getBoolean2("webview_coupon_can_use")}")
        }
    }

    class CouponBoxIntentFactory : CreateCouponBoxIntent {
        override fun create(context: Context, mainTab: String?): Intent {
            val intent = Intent(context, CouponBoxActivity::class.java)
            // Only a non-null tab is stored, so a missing tab arrives as a missing extra.
            mainTab?.run {
                intent.putExtra("mainTab", mainTab)
            }
            return intent
        }
    }

    companion object {

    }

}
