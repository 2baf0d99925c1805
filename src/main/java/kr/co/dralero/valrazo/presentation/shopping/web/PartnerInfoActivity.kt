package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The seller's information of a goods (the commerce page `/goods/view/partner-info`), for the goods ask's
 * `partnerQuery` (`no=`): the activity that its base and entry point imply, like the return guide's.
 */
class PartnerInfoActivity : PartnerInfoActivityBase() {

    override fun getScreenName(): String? = "goods_partner_info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarWrapper.setupNavigation()
        loadPath("/goods/view/partner-info", intent.getStringExtra("query"))
    }

    companion object {
        fun createIntent(context: Context, query: String): Intent =
            Intent(context, PartnerInfoActivity::class.java).putExtra("query", query)
    }
}
