/*
 * Sets up the sample goods request screen. In Compose it lays out a top bar above
 * `SampleGoodsGroupingList`, which is given this activity's view model. The activity collects the
 * view model's `openGoods` flow to start the goods page for each tapped goods. The nested factory
 * builds this activity's intent with the third category id as an extra. The activity's default
 * view model factory puts intent extras into the `SavedStateHandle`, and the view model reads the
 * id from there.
 */
package kr.co.dralero.valrazo.presentation.sample.view.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.navigation.ContextIntentFactory
import app.navigation.GoodsIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.TopBarAction
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.TopBarTitle
import resources.R

/**
 * The sample goods request screen (the link sample_goods_request): the sample goods that can be
 * requested, in groups by category; a tap on a goods opens its page, where it is requested, and
 * the top bar's cart opens the cart.
 */
@AndroidEntryPoint
class SampleGoodsRequestActivity : HiltSampleGoodsRequestBase() {

    lateinit var brazeTracker: BrazeTracker

    /**
     * Builds the intent that the top bar's cart starts.
     */
    lateinit var contextIntentFactory: ContextIntentFactory

    /** The goods page's factory. */
    lateinit var intentFactory: GoodsIntentFactory

    lateinit var linkManager: InternalLinkManager

    /**
     * Created on first access and kept across configuration changes; its load of the first page
     * starts as soon as it is created.
     */
    private val viewModel: SampleGoodsRequestListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The system-bar insets padding keeps the top bar and list clear of the status and
            // navigation bars.
            Column(Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars)) {
                TopBar(
                    title = TopBarTitle.Text(text = stringResource(R.string.sample_goods_request_title)),
                    startAction = TopBarAction.Back(onClick = ::finish),
                    // The cart, where the requested samples are ordered.
                    endAction = TopBarItem.Action.Cart(null) { startActivity(contextIntentFactory.create(this@SampleGoodsRequestActivity)) },
                )
                // Receives the same view model instance whose `openGoods` is collected below.
                SampleGoodsGroupingList(viewModel)
            }
        }
        // Collected in the activity's `lifecycleScope`, so collection lasts until the activity is
        // destroyed. A goods emitted with no collector running is dropped, because the flow has no
        // replay.
        lifecycleScope.launch {
            viewModel.openGoods.collect { goods ->
                startActivity(intentFactory.createWithOptions(this@SampleGoodsRequestActivity, goods.goodsId, "sample_goods_request", null, false))
            }
        }
    }

    /**
     * One class serves three navigation interfaces with a single `create`. For example,
     * `create(context, 5)` opens this screen with 5 under `EXTRA_THIRD_CATEGORY_ID`, and the view
     * model then loads that category's groups.
     */
    class SampleGoodsRequestIntentFactory : app.navigation.SampleGoodsRequestIntentFactory,
        navigation.SampleCategoryIntentFactory, app.navigation.Navigator {
        override fun create(context: Context, thirdCategoryId: Int): Intent =
            Intent(context, SampleGoodsRequestActivity::class.java)
                .putExtra(SampleGoodsRequestListViewModel.EXTRA_THIRD_CATEGORY_ID, thirdCategoryId)
    }
}
