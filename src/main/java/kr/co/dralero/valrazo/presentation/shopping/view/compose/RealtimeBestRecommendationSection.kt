/*
 * Renders a realtime-best recommendation block as a header section stacked above a carousel, 16dp
 * apart, and turns each of their callbacks into a PostProductHistoryUseCase event handed to
 * dispatchEvent. Header button clicks carry impressionId, logId and itemId. Carousel item clicks
 * and impressions carry the shared logId plus the item and its position. The carousel's
 * positioning callback reports a RealtimeBestImpression with its layout coordinates. The
 * composable keeps no state of its own and only forwards data from the RealtimeBestRecommendation
 * it is given.
 */
package kr.co.dralero.valrazo.presentation.shopping.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ar.RealtimeBestRecommendation
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.PostProductHistoryUseCase
import zp.MviState

@Composable
fun RealtimeBestRecommendationSection(
    realtimeBestRecommendation: RealtimeBestRecommendation,
    dispatchEvent: (MviState) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Whether the header button appears depends on showButton. When it is clicked, the event
        // carries the recommendation-level ids rather than any carousel item.
        RecommendationSection(
            title = realtimeBestRecommendation.title,
            additionalKeyValueProps = realtimeBestRecommendation.additionalKeyValueProps,
            scheme = realtimeBestRecommendation.scheme,
            onClickButton = {
                dispatchEvent.invoke(
                    PostProductHistoryUseCase.Event.RealtimeBestRecommendationClick(
                        impressionId = realtimeBestRecommendation.impressionId,
                        logId = realtimeBestRecommendation.logId,
                        itemId = realtimeBestRecommendation.itemId
                    )
                )
            },
            showButton = realtimeBestRecommendation.showButton
        )

        // The carousel is given an empty title, so the heading shown is the one passed to
        // RecommendationSection above. Its positioning callback uses the fixed content id
        // "realtime_best" to label the impression event.
        RecommendationCarousel(
            title = "",
            items = realtimeBestRecommendation.items,
            onItemClick = { item, position ->
                dispatchEvent.invoke(
                    PostProductHistoryUseCase.Event.RecommendationClick(
                        logId = realtimeBestRecommendation.logId,
                        index = position,
                        item = item
                    )
                )
            },
            onItemImpression = { item, position ->
                dispatchEvent.invoke(
                    PostProductHistoryUseCase.Event.RecommendationImpression(
                        logId = realtimeBestRecommendation.logId,
                        index = position,
                        item = item
                    )
                )
            },
            onGloballyPositioned = { coordinates ->
                dispatchEvent.invoke(
                    PostProductHistoryUseCase.Event.RealtimeBestImpression(
                        contentId = "realtime_best",
                        corrdinates = coordinates
                    )
                )
            }
        )
    }
}
