/*
 * Hosts the recommendation hub. The activity reads the inventory request from its intent and hands
 * it once to the view model. It then draws a top bar over content that follows the view model's UI
 * state: a spinner while loading, a message with a retry button when the first page fails, and on
 * success a product grid that asks for the next page when its bottom is reached. The nested
 * factory writes the extras that onCreate reads, so both must use the keys in the companion
 * object.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationListItem
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationUiState
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.TopBarAction
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.TopBarTitle
import resources.R

/**
 * The recommendation hub: one inventory's recommended products in a grid of two columns, the next
 * page as the grid's end is reached; a tap opens the product. Opened by the home sections' "more"
 * and the recommendation hub link.
 */
@AndroidEntryPoint
class RecommendationHerbActivity : BaseRecommendationHerbActivity() {

    /** The product detail's factory (the field injector's name for it). */
    lateinit var viewModelFactory: GoodsIntentFactory

    /**
     * Scoped to the activity, so the loaded pages outlive a configuration change.
     */
    private val viewModel: RecommendationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("recommendation_hub")
        // Loads only on a fresh start: after a recreation the view model already holds the request
        // and its pages, and loading again would reset them to Loading.
        if (savedInstanceState == null) {
            // getIntExtra defaults to 0, so hasExtra decides instead and an absent id becomes null
            // rather than a real id of 0. A missing inventory code becomes an empty string, and a
            // missing item type becomes "product".
            viewModel.load(
                intent.getStringExtra(EXTRA_INVENTORY_CODE).orEmpty(),
                intent.getStringExtra(EXTRA_VERSION_CODE),
                intent.getIntExtra(EXTRA_ITEM_ID, 0).takeIf { intent.hasExtra(EXTRA_ITEM_ID) },
                intent.getStringExtra(EXTRA_ITEM_TYPE) ?: "product",
            )
        }
        setContent { RecommendationScreen() }
    }

    @Composable
    private fun RecommendationScreen() {
        // Collection pauses while the activity is below the started state, and each new state
        // recomposes the screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars)) {
            // The title exists only in Success, so the bar shows an empty title while loading and
            // after an error.
            TopBar(
                title = TopBarTitle.Text(text = (uiState as? RecommendationUiState.Success)?.title.orEmpty()),
                startAction = TopBarAction.Back(onClick = FinishActivityAction(this@RecommendationHerbActivity)),
            )
            when (val state = uiState) {
                RecommendationUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                RecommendationUiState.Error -> Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.recommendation_load_failed))
                    // Retry reloads the first page from the request stored by load.
                    Button(onClick = viewModel::retry, modifier = Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.recommendation_retry))
                    }
                }
                is RecommendationUiState.Success -> RecommendationGrid(state)
            }
        }
    }

    @Composable
    private fun RecommendationGrid(state: RecommendationUiState.Success) {
        val gridState = rememberLazyGridState()
        Box(Modifier.fillMaxSize()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = gridState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Keys join the id and the position, so an id repeated across pages still gives
                // distinct keys; for example, id 7 at index 3 gives "7_3".
                itemsIndexed(state.recommendations, key = { index, item -> "${item.id}_$index" }) { _, item ->
                    RecommendationListItem(item = item, onClick = {
                        startActivity(viewModelFactory.create(this@RecommendationHerbActivity, item.productId, null, "recommendation_hub", false))
                    })
                }
                // While the next page loads, a footer item spans both columns below the products.
                if (state.isLoadingMore) {
                    item(span = { GridItemSpan(2) }, content = RecommendationHerbComposableSingletons.lambda2)
                }
            }
            // This can fire repeatedly while the bottom stays in view. loadMore returns early
            // while a page is loading or when no next offset exists.
            gridState.OnBottomReached { viewModel.loadMore() }
        }
    }

    /** The hub of [inventoryCode] (its experiment [versionCode]; the item it recommends for). */
    class HerbIntentFactory : RecommendationIntentFactory {
        /**
         * The item id is written only when given, so onCreate's hasExtra check sees it as absent;
         * null codes and types are written as null extras and read back as null.
         */
        override fun create(context: Context, inventoryCode: String?, versionCode: String?, itemId: Int?, itemType: String?): Intent =
            Intent(context, RecommendationHerbActivity::class.java)
                .putExtra(EXTRA_INVENTORY_CODE, inventoryCode)
                .putExtra(EXTRA_VERSION_CODE, versionCode)
                .putExtra(EXTRA_ITEM_TYPE, itemType)
                .also { intent -> itemId?.let { intent.putExtra(EXTRA_ITEM_ID, it) } }
    }

    /**
     * The extra keys shared by the factory and onCreate.
     */
    companion object {
        const val EXTRA_INVENTORY_CODE = "inventory_code"
        const val EXTRA_VERSION_CODE = "version_code"
        const val EXTRA_ITEM_ID = "item_id"
        const val EXTRA_ITEM_TYPE = "item_type"
    }
}
