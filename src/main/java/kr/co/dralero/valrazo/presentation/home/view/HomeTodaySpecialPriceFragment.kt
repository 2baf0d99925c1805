/*
 * Shows a Compose list of recommended products on the home screen, driven by the state of
 * TodaySpecialPriceViewModel. onResume asks the view model to load data through an intent, and the
 * composed content collects the resulting state and redraws as it changes. Taps on the list open a
 * deep link or build activity intents through the injected factories. Taps and item impressions
 * are also sent to AnalyticsLogger as events.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.home.view.specialPrice.SpecialPriceList
import kr.co.dralero.valrazo.presentation.home.viewmodel.TodaySpecialPriceViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationIntentFactory

@AndroidEntryPoint
class HomeTodaySpecialPriceFragment : Hilt_HomeTodaySpecialPriceFragment() {
    private val viewModel by viewModels<TodaySpecialPriceViewModel>()

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var createRecommendationHerbIntent: RecommendationIntentFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // fragment itself is, so the composition follows the view across back-stack transitions.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // Collection runs only while the view lifecycle is at least STARTED, so updates that
            // arrive while the fragment is stopped are not drawn until it starts again.
            val state = viewModel.state.collectAsStateWithLifecycle()

            // If the state has an error or an empty recommendation list, nothing is composed and
            // the ComposeView stays blank rather than showing a placeholder.
            if (!state.value.isError && state.value.recommendations.isNotEmpty()) {
                SpecialPriceList(
                    getState = { state.value },
                    onClickMoreRecommendation = { deepLink ->
                        if (deepLink.isNotEmpty()) {
                            // A non-empty deep link goes through the internal link manager. An
                            // empty string falls back to the recommendation screen, whose argument
                            // comes from remote config.
                            internalLinkManager.openDeepLink(requireContext(), Uri.parse(deepLink))
                        } else {
                            startActivity(
                                createRecommendationHerbIntent.create(
                                    requireContext(),
                                    "home-shopping",
                                    RemoteConfigManager.getRecommendHomeShopping(),
                                    null,
                                    "goods"
                                )
                            )
                        }

                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "home_shopping_more",
                                "event_name_hint" to "recommend_list_view"
                            )
                        )
                    },
                    onClickRecommendation = { item, position ->
                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.PRODUCT_CLICK,
                            item.toBundle("home_shopping", position)
                        )

                        if (item.isDirectLink()) {
                            // Direct-link items open the product screen by goodsId through
                            // createWithOptions. All other items open by productId through create.
                            startActivity(createProductDetailIntent.createWithOptions(requireContext(), item.goodsId!!, null, null, false))
                        } else {
                            startActivity(createProductDetailIntent.create(requireContext(), item.productId, null, null, false))
                        }
                    },
                    onRecommendationDataBind = { item, position ->
                        AnalyticsLogger.logEvent(
                            context,
                            LogEvent.LogEventName.PRODUCT_IMPRESSION,
                            item.toBundle("home_shopping", position)
                        )
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The load is dispatched on every resume, so coming back to the screen refreshes the list.
        // When recommendations are disabled, nothing is requested and the current state is left as
        // it is.
        if (viewModel.isRecommendEnabled()) {
            viewModel.dispatchIntent(TodaySpecialPriceViewModel.TodaySpecialPriceIntent.GetTodaySpecialPrice)
        }
    }

    companion object
}
