/*
 * Loads the products with similar ingredients for the product id passed in the intent. The view
 * model's Result drives the screen. On success it shows a title naming the source product, then
 * one tappable row per product, or a "none" line when there are no products. On failure it shows a
 * single error line. The nested IntentFactory builds the intent this screen reads.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import app.databinding.ActivitySimilarIngredientProductsBinding
import app.navigation.GoodsIntentFactory
import app.navigation.TabIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.SimilarIngredientProductsViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker

/**
 * The products whose ingredients are most like a product's, most similar first; a tap opens the
 * product's detail.
 */
@AndroidEntryPoint
class SimilarIngredientProductsActivity : Hilt_SimilarIngredientProductsActivity() {

    lateinit var brandProductsIntentFactory: GoodsIntentFactory

    lateinit var brazeTracker: BrazeTracker

    private val viewModel: SimilarIngredientProductsViewModel by viewModels()

    private val binding by lazy { ActivitySimilarIngredientProductsBinding.inflate(layoutInflater) }

    override fun getScreenName(): String = "ingredient_similar_item_result"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The ingredient callback does nothing, because this screen adds no ingredient rows.
        // Product rows get their own click listeners below.
        val rows = IngredientDetailRows(binding.root as ViewGroup) {}
        viewModel.similarProducts.observe(this) { result ->
            rows.clear()
            // Every emission clears and redraws the list, so a new result replaces the old rows.
            result.onSuccess { answer ->
                rows.title(getString(R.string.ingredient_similar_to, answer.product?.name.orEmpty()))
                val products = answer.products.orEmpty()
                if (products.isEmpty()) rows.text(getString(R.string.ingredient_similar_none))
                // Each row joins whichever of brand and name are present with a space, and shows
                // the similarity, or 0 when it is missing. A tap opens the product through
                // brandProductsIntentFactory, passing the SCREEN label.
                products.forEach { product ->
                    rows.text(getString(R.string.ingredient_similar_row, listOfNotNull(product.brand, product.name).joinToString(" "), product.similarity ?: 0))
                        .setOnClickListener {
                            startActivity(brandProductsIntentFactory.create(this, product.productId, null, SCREEN, false))
                        }
                }
            }.onFailure { rows.text(getString(R.string.ingredient_similar_failed)) }
        }
        // Runs on every onCreate, so a recreated activity loads again. An intent without the extra
        // loads product 0.
        viewModel.load(intent.getIntExtra(EXTRA_PRODUCT_ID, 0))
    }

    /** Opens the products with ingredients like product [id]'s. */
    class IntentFactory : TabIntentFactory {
        /**
         * A null id is stored as 0, and label is not used.
         */
        override fun create(context: Context, id: Int?, label: String?): Intent =
            Intent(context, SimilarIngredientProductsActivity::class.java).putExtra(EXTRA_PRODUCT_ID, id ?: 0)
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val SCREEN = "similar_ingredient_products"
    }
}
