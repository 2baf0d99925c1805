package kr.co.dralero.valrazo.presentation.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * The review form's product search: opens the product search with the form's request code and
 * answers the picked product's encrypted id (null when nothing was picked).
 */
class CommunityFilter : ActivityResultContract<Int, String?>() {
    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, SearchSuggestionsActivity::class.java).putExtra("extraRequestCode", input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        intent?.takeIf { resultCode == Activity.RESULT_OK }?.getStringExtra("encryptedProductId")
}
