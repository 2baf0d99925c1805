/*
 * Opens a category's product list. onCreate reads the category id, an optional attribute id and
 * the purchasable switch from the intent extras, starts the view model with them, and sets the
 * Compose screen. IntentFactory writes the same extras, so this screen is opened by building its
 * intent there. Back finishes the activity, while search and product taps start other activities
 * through the factories held in the lateinit fields, which must be set before the first tap.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.navigation.ContentIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.IntBooleanIntentFactory
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker

/** A category's products, opened by the category tab's entries and the category explore links. */
class CategoryExploreActivity : HiltCategoryExploreActivity() {

    lateinit var contentIntentFactory: ContentIntentFactory

    lateinit var goodsIntentFactory: GoodsIntentFactory

    lateinit var brazeTracker: BrazeTracker

    private val viewModel: CategoryExploreViewModel by viewModels()

    override fun getScreenName() = "category_explore"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent or non-positive attribute id becomes null. IntentFactory writes 0 for a null
        // attribute, and that comes back as null here.
        val attributeId = intent.getIntExtra(EXTRA_ATTRIBUTE_ID, 0).takeIf { it > 0 }
        // A missing category id reaches start as 0, and a missing switch as false.
        viewModel.start(intent.getIntExtra(EXTRA_CATEGORY_ID, 0), attributeId, intent.getBooleanExtra(EXTRA_PURCHASABLE, false))
        setContent {
            CategoryExploreScreen(
                viewModel = viewModel,
                onBackClick = ::finish,
                onSearchClick = {
                    startActivity(contentIntentFactory.create(this, false, null, ContentIntentFactory.ContentType.Text))
                },
                onProductClick = { product -> startActivity(goodsIntentFactory.create(this, product.id, null, null, false)) },
            )
        }
    }

    /** The intent of a category, its attribute, the purchasable switch and the benefit filter. */
    class IntentFactory : IntBooleanIntentFactory {
        /**
         * number is the category id, extraNumber the attribute and flag the purchasable switch. A
         * null extraNumber or flag is stored as 0 or false, while value is stored as given, null
         * included.
         */
        override fun create(context: Context, number: Int, extraNumber: Int?, flag: Boolean?, value: String?): Intent =
            Intent(context, CategoryExploreActivity::class.java)
                .putExtra(EXTRA_CATEGORY_ID, number)
                .putExtra(EXTRA_ATTRIBUTE_ID, extraNumber ?: 0)
                .putExtra(EXTRA_PURCHASABLE, flag ?: false)
                .putExtra(EXTRA_BENEFIT_FILTER, value)
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "category_id"
        const val EXTRA_ATTRIBUTE_ID = "product_attribute_id"
        const val EXTRA_PURCHASABLE = "purchasable"
        const val EXTRA_BENEFIT_FILTER = "benefit_filter"
    }
}
