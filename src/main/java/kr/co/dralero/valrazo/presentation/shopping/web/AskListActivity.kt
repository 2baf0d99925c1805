/*
 * Shows a product's question list as a web page and hands question-edit links to AskEditActivity.
 * The product travels in the "query" extra as "no=<seq>", written by GoodsAskIntentFactory, or as
 * any query given to createIntent. onCreate logs the product once, while onResume reloads the page
 * on every resume, so the list is fetched again after returning from editing.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import app.navigation.ReportListIntentFactory

@AndroidEntryPoint
class AskListActivity : AskListActivityBase() {

    override fun getScreenName(): String {
        return "goods_ask_list"
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()
        val intent = intent
        logScreenItem(getGoodsSeq(intent))
        setOverrideUrlLoadingListener(object : ValraZoWebView.UrlLoadingListener {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun onPageLoaded(url: String) {
            }

            // Returns true only when it started the edit screen itself; for example
            // ".../ask/edit?goodsIndex=5" forwards "goodsIndex=5" as the edit screen's query.
            override fun handleUrl(url: String): Boolean {
                var result = false

                // Question edit links open in the native edit screen
                if (url.contains("/ask/edit")) {
                    val intent = Intent(this@AskListActivity, AskEditActivity::class.java)
                    // Reuses an edit screen already in the task, which then reads the new query in
                    // its onNewIntent.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    intent.putExtra("query", Uri.parse(url).query)
                    startActivity(intent)
                    result = true
                }

                return result
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val intent = intent
        loadPath("/goods/view/asks", getQueryString(intent))
    }

    fun getGoodsSeq(intent: Intent): String? {
        val querystring = getQueryString(intent)
        // The "?" prefix makes the bare query parse as a URI query, so "no=42" gives "42"; with no
        // extra the string is "?null" and the result is null.
        return Uri.parse("?$querystring").getQueryParameter("no")
    }

    fun getQueryString(intent: Intent): String? {
        return intent.getStringExtra("query")
    }

    fun logScreenItem(goodsSeq: String?) {
        logScreen(bundleOf("screen_item_id" to goodsSeq))
    }



    class GoodsAskIntentFactory : ReportListIntentFactory {
        override fun create(context: Context, goodsSeq:Int): Intent {
            val intent = Intent(context, AskListActivity::class.java)
            // getGoodsSeq reads this back, so seq 42 becomes "no=42" and is logged as "42".
            intent.putExtra("query", "no=$goodsSeq")
            return intent
        }
    }

    companion object {

        fun createIntent(context: Context, query: String): Intent {
            val intent = Intent(context, AskListActivity::class.java)
            // Unlike the factory above, this brings an existing list to the front instead of
            // stacking a new one, and uses the caller's query as given.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("query", query)
            return intent
        }
    }
}
