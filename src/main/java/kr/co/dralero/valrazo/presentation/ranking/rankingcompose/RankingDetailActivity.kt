/*
 * Hosts the ranking detail screen in Compose. It takes RankingComposeViewModel scoped to the
 * activity and starts the load from the intent's two ids only on a fresh start. It hands the route
 * callbacks that open other screens through the injected intent factories. Sheet events from the
 * view model open a single FilterBottomSheetKt, looked up by its tag so that repeated events do
 * not stack sheets.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.navigation.ContentIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactoryC
import app.navigation.LaunchIntentFactory
import app.navigation.RankingDetailIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import rankingproduct.RankingProduct
import resources.StringResources

/**
 * The ranking detail (written where only its Hilt base and field injector stood): one ranking's
 * entries by category, age or brand (RankingDetailRoute over RankingComposeViewModel). A product
 * opens its detail, a brand its page, the banner the ranking rules' page and the search prompt the
 * search.
 */
@AndroidEntryPoint
class RankingDetailActivity : RankingDetailActivityBase() {

    /**
     * Injected fields are nullable. Each use goes through ?.let, so a missing one turns its action
     * into a no-op.
     */
    @JvmField var brazeTracker: BrazeTracker? = null
    @JvmField var intIntentFactory: IntIntentFactoryC? = null
    @JvmField var launchIntentFactory: LaunchIntentFactory? = null
    @JvmField var goodsIntentFactory: GoodsIntentFactory? = null
    @JvmField var contentIntentFactory: ContentIntentFactory? = null
    @JvmField var navigator: RankingDetailNavigator? = null

    /** The ranking rules' page address, which the banner opens. */
    @JvmField var screenTitle: String? = null
    @JvmField var userDao: UserDao? = null

    /**
     * Held per activity instance, so a recreated activity can show the error once more.
     */
    private var errorShown = false

    override fun getScreenName() = "ranking_detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator?.onNavigate(this, "detail")
        val viewModel = ViewModelProvider(this)[RankingComposeViewModel::class.java]
        // The activity-scoped view model keeps its state across recreation, so the load runs only
        // when there is no saved state.
        if (savedInstanceState == null) {
            viewModel.load(intent.getIntExtra(EXTRA_RANKING_ID, 0), intent.getIntExtra(EXTRA_RANKING_DETAIL_ID, 0))
        }
        // Only Shortcut, Category and Brand events open the sheet; Filter and Sort are not handled
        // by this observer.
        viewModel.bottomSheetEvents.observe(this) { event ->
            val sheet = event is BottomSheetEvent.Shortcut || event is BottomSheetEvent.Category || event is BottomSheetEvent.Brand
            // The tag lookup stops a second event from opening another sheet while one is showing.
            if (sheet && supportFragmentManager.findFragmentByTag(FilterBottomSheetKt.TAG) == null) {
                FilterBottomSheetKt().show(supportFragmentManager, FilterBottomSheetKt.TAG)
            }
        }
        setContent {
            // Pads the content by the system bars' insets, so it sits clear of the status and
            // navigation bars.
            Box(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)) {
                RankingDetailRoute(
                    viewModel = viewModel,
                    onBackClick = ::finish,
                    onError = { showError() },
                    onBrandClick = { _, brand -> intIntentFactory?.let { startActivity(it.create(this@RankingDetailActivity, brand.brand.id)) } },
                    onProductClick = { _, product -> openProduct(product) },
                    onGoodClick = { _, product -> openProduct(product) },
                    onBannerClick = ::openRules,
                    onSearchProductClick = {
                        contentIntentFactory?.let { startActivity(it.create(this@RankingDetailActivity, false, null, ContentIntentFactory.ContentType.Text)) }
                    },
                )
            }
        }
    }

    private fun openProduct(product: RankingProduct) {
        // Opens the goods detail by the product's detail id, passing this screen's name.
        goodsIntentFactory?.let { startActivity(it.create(this, product.detail.id, null, getScreenName(), false)) }
    }

    private fun openRules() {
        // With no address set, the banner does nothing.
        val url = screenTitle ?: return
        launchIntentFactory?.let {
            // The page opens in PAGE mode, titled with the ranking introduction string.
            startActivity(it.create(this, url, getString(StringResources.ranking_introduction_title), null, null, LaunchIntentFactory.LaunchMode.PAGE))
        }
    }

    /** A failed load is told once; the screen stays on its loading state. */
    private fun showError() {
        if (errorShown) return
        errorShown = true
        Toast.makeText(this, R.string.network_error_message, Toast.LENGTH_SHORT).show()
    }

    /** Opens a ranking (by its id), on one of its categories where one is given. */
    class IntentFactory : RankingDetailIntentFactory {
        /**
         * A null rankingDetailId is stored as 0, the same value onCreate's getIntExtra returns
         * when the extra is absent.
         */
        override fun create(context: Context, rankingId: Int, rankingDetailId: Int?): Intent =
            Intent(context, RankingDetailActivity::class.java)
                .putExtra(EXTRA_RANKING_ID, rankingId)
                .putExtra(EXTRA_RANKING_DETAIL_ID, rankingDetailId ?: 0)
    }

    companion object {
        const val EXTRA_RANKING_ID = "extra_ranking_id"
        const val EXTRA_RANKING_DETAIL_ID = "extra_ranking_detail_id"
    }
}
