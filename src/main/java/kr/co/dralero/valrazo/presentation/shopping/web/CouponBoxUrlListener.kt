package kr.co.dralero.valrazo.presentation.shopping.web

import kr.co.dralero.valrazo.presentation.view.ValraZoWebView

/** The links of its page load in place; none opens another screen. */
class CouponBoxUrlListener : ValraZoWebView.UrlLoadingListener {
    override fun shouldOverrideUrl(url: String): Boolean = false

    override fun onPageLoaded(url: String) {}

    override fun handleUrl(url: String): Boolean = false
}
