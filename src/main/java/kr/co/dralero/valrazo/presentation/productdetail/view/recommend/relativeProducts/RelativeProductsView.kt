/*
 * Shows a recommendation block inside a white LinearLayout through a single ComposeView. The block
 * is a titled section with a more link, an optional ingredient section and an optional product
 * carousel. RecommendationState is held in Compose state, so nothing is drawn until
 * updateRecommendation sets it, and each later call redraws the content. Each click and impression
 * is logged through AnalyticsLogger, and clicks then start an activity built by one of the two
 * intent factories created with the view.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.component.recommendation.RecentlyIngredientSection
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendationState
import kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbActivity
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import app.navigation.GoodsIntentFactory
import app.navigation.RecommendationIntentFactory

/**
 * Only a Context constructor is declared, so the view is created in code; attributes and default
 * style are passed as null and 0.
 */
class RelativeProductsView(
	context: Context
) : LinearLayout(context, null, 0) {

	/**
	 * Because the property is backed by mutableStateOf, reading it inside setContent subscribes
	 * the composition, and assigning it recomposes. The default policy compares with equals, so
	 * setting a state equal to the current one triggers nothing.
	 */
	private var recommendation: RecommendationState? by mutableStateOf(null)

	private val productRouter: GoodsIntentFactory =
		ProductDetailActivity.ProductDetailIntentFactory()

	private val herbRouter: RecommendationIntentFactory =
		RecommendationHerbActivity.HerbIntentFactory()

	init {
		setBackgroundColor(Color.WHITE)
		addView(
			ComposeView(context).apply {
				setContent {
					// While the state is null, the ComposeView composes no content.
					recommendation?.let { relativeProductsState ->
						RelativeProductsScreen(relativeProductsState)
					}
				}
			}
		)
	}

	@Composable
	fun RelativeProductsScreen(recommendation: RecommendationState) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 16.dp),
			verticalArrangement = Arrangement.spacedBy(16.dp),
		) {

			// The more link first logs a UI_CLICK event, then starts the activity built by
			// herbRouter. It passes the state's target and goodsId, the RemoteConfigManager value
			// and the fixed string "goods". Whether the link shows follows showMore.
			RecommendationSection(
				title = recommendation.title,
				subTitle = recommendation.options,
				onMoreClick = {
					AnalyticsLogger.logEvent(
						context,
						LogEvent.LogEventName.UI_CLICK,
						bundleOf(
							"ui_name" to "recommend_product_suggestion_more",
							"event_name_hint" to "recommend_list_view"
						)
					)
					context.startActivity(
						herbRouter.create(
							context,
							recommendation.target,
							RemoteConfigManager.getRecommendProductSuggestion(),
							recommendation.goodsId, "goods"
						)
					)
				},
				hasMore = recommendation.showMore
			)

			// The ingredient section appears only when description contains non-whitespace text,
			// and that description becomes its title.
			if (recommendation.description.isNotBlank()) {
				RecentlyIngredientSection(
					items = recommendation.ingredients,
					title = recommendation.description,
					modifier = Modifier.padding(horizontal = 20.dp),
				)
			}

			if (recommendation.products.isNotEmpty()) {
				// Clicks and impressions log the same logParams, built from
				// "recommend_product_suggestion" and the item position, under PRODUCT_CLICK and
				// PRODUCT_IMPRESSION. Ad items always open through create with their productId,
				// even when they carry a goodsId.
				RecommendationCarousel(
					title = recommendation.productsTitle,
					items = recommendation.products,
					onItemClick = { item, position ->
						val origin = item.logParams("recommend_product_suggestion", position)
						AnalyticsLogger.logEvent(
							context,
							LogEvent.LogEventName.PRODUCT_CLICK,
							origin
						)

						item.isAd().let { isAd ->
							if (isAd) {
								// Sponsored items open the product by its id, and all other items
								// open their goods.
								context.startActivity(
									productRouter.create(
										context,
										item.productId, null, null, false
									)
								)
							} else {
								context.startActivity(
									// Goods open by their goods id; a product that is not sold, by its id.
									item.goodsId?.let { productRouter.createWithOptions(context, it, null, null, false) }
										?: productRouter.create(context, item.productId, null, null, false)
								)
							}
						}
					},
					onItemImpression = { item, position ->
						val origin = item.logParams("recommend_product_suggestion", position)
						AnalyticsLogger.logEvent(
							context,
							LogEvent.LogEventName.PRODUCT_IMPRESSION,
							origin
						)
					}
				)
			}
		}
	}

	/**
	 * Each call replaces the whole state, and the view keeps no earlier values.
	 */
	fun updateRecommendation(recommendation: RecommendationState) {
		this.recommendation = recommendation
	}
}
