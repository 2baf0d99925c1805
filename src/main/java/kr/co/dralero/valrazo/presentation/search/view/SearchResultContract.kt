package kr.co.dralero.valrazo.presentation.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the user to pick a product and hands back the picked one. The input is the selection
 * request (91 for the similar-ingredient search). The product search's picking screens are not in
 * the build yet: the recently viewed products (ProductHistoryActivity) pick it, answering under
 * "encryptedProductId".
 */
class SearchResultContract : ActivityResultContract<Int, SearchResultContract.SearchResult?>() {

    data class SearchResult(val encryptedProductId: String, val itemName: String)

    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, ProductHistoryActivity::class.java).putExtra("selectionRequest", input)

    override fun parseResult(resultCode: Int, intent: Intent?): SearchResult? {
        val productId = intent?.getStringExtra("encryptedProductId")
        if (resultCode != Activity.RESULT_OK || productId == null) return null
        return SearchResult(productId, intent.getStringExtra("itemName").orEmpty())
    }
}
