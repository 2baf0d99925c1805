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
 * LinearLayout that hosts the recommendation UI in a ComposeView, so View-based screens can embed
 * it.
 */
class RelativeProductsView(
	context: Context
) : LinearLayout(context, null, 0) {

	/**
	 * Compose state: assigning it recomposes the content, and while it is null nothing is drawn.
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
					// Stays empty until updateRecommendation is first called.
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

			// The show-more screen takes its title from remote config, not from
			// recommendation.title.
			RecommendationSection(
				title = recommendation.title,
				options = recommendation.options,
				titleEventName = recommendation.titleEventName,
				onShowMore = {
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
							target = recommendation.target,
							title = RemoteConfigManager.getRecommendProductSuggestion(),
							goodsId = recommendation.goodsId
						)
					)
				},
				showShowMore = recommendation.showMore
			)

			// The ingredient section appears only when the description is not blank.
			if (recommendation.description.isNotBlank()) {
				RecentlyIngredientSection(
					ingredients = recommendation.ingredients,
					description = recommendation.description,
					modifier = Modifier.padding(horizontal = 20.dp),
					imageUrl = recommendation.imageUrl,
					ingredientId = recommendation.ingredientId
				)
			}

			// No carousel is drawn for an empty product list.
			if (recommendation.products.isNotEmpty()) {
				RecommendationCarousel(
					title = recommendation.productsTitle,
					products = recommendation.products,
					onItemTapped = { item, position ->
						val origin = item.toLogParams("recommend_product_suggestion", position)
						AnalyticsLogger.logEvent(
							context,
							LogEvent.LogEventName.PRODUCT_CLICK,
							origin
						)

						item.isSponsored().let { isAd ->
							if (isAd) {
								// Sponsored items open through createIntent, and all other items
								// open through createWithOptions.
								context.startActivity(
									productRouter.createIntent(
										context,
										item.productId
									)
								)
							} else {
								context.startActivity(
									productRouter.createWithOptions(
										context,
										item.productId
									)
								)
							}
						}
					},
					onItemShown = { item, position ->
						val origin = item.toLogParams("recommend_product_suggestion", position)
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
	 * Each call replaces the whole state, and the view recomposes with it.
	 */
	fun updateRecommendation(recommendation: RecommendationState) {
		this.recommendation = recommendation
	}
}
