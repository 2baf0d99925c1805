/*
 * Shows the question-writing web page for a product. It passes the "query" extra of the first
 * intent and of each new intent to loadPath with /ask/edit and logs that query's goodsIndex. Link
 * handling goes to AskEditUrlListener.
 */
package kr.co.dralero.valrazo.presentation.shopping.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AskEditActivity : AskEditActivityBase() {

    override fun getScreenName(): String {
        return "goods_ask_write"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarWrapper.setupNavigation()
        handleIntent(intent)
        setOverrideUrlLoadingListener(AskEditUrlListener())

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An edit screen brought forward by FLAG_ACTIVITY_REORDER_TO_FRONT reloads with the new
        // query here.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val queryString = it.getStringExtra("query")
            loadPath("/ask/edit", queryString)
            logScreen(bundleOf(
                    "screen_item_id" to Uri.parse("?$queryString").getQueryParameter("goodsIndex"))
            )
        }
    }

    companion object {

    }

}
