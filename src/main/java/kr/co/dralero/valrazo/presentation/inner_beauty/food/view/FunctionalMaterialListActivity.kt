/*
 * Shows a product's functional materials as a scrolling Compose list, one entry each with name,
 * daily intake and functionality, below a title. The product id arrives as an intent extra that
 * `MaterialListIntentFactory` sets. `onCreate` sets the content first, then asks
 * `MaterialsViewModel` to load, and the list recomposes whenever `allMaterials` emits.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.food.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.PointIntentFactory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.MaterialsViewModel
import navigation.MaterialIntentFactory

/** All the functional materials of a food product: each one's name, daily amount and what it does. */
class FunctionalMaterialListActivity : BaseFunctionalMaterialListActivity() {

    lateinit var viewModelFactory: PointIntentFactory

    private val viewModel: MaterialsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("functional_material_list")
        setContent {
            MaterialTheme {
                // Starts as an empty list, so only the title shows until the LiveData emits.
                val materials by viewModel.allMaterials.observeAsState(emptyList())
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(stringResource(R.string.functional_materials_title), style = MaterialTheme.typography.h6)
                    materials.forEach {
                        Column(Modifier.padding(vertical = 8.dp)) {
                            Text(it.name, style = MaterialTheme.typography.subtitle1)
                            Text(it.dailyIntake)
                            Text(it.functionality)
                        }
                        Divider()
                    }
                }
            }
        }
        // Without the extra, the id defaults to 0.
        viewModel.loadMaterials(intent.getIntExtra(EXTRA_PRODUCT_ID, 0))
    }

    /** Opens the list of the product's functional materials. */
    class MaterialListIntentFactory : MaterialIntentFactory {
        /**
         * Puts the id under `EXTRA_PRODUCT_ID`, the same key `onCreate` reads.
         */
        override fun create(context: Context, productId: Int): Intent =
            Intent(context, FunctionalMaterialListActivity::class.java).putExtra(EXTRA_PRODUCT_ID, productId)
    }

    companion object {
        /**
         * Shared by the intent factory and `onCreate`; changing it in one place alone would make
         * `onCreate` read the default 0.
         */
        const val EXTRA_PRODUCT_ID = "product_id"
    }
}
