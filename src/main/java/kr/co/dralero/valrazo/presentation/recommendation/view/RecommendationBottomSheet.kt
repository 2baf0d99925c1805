/*
 * Shows a recommendation block inside a bottom sheet and fetches its data through
 * RecommendationViewModel. RecommendationBottomSheet collects the view model's state in a
 * lifecycle-aware way. It builds one remembered fetch action and uses it both to load data
 * whenever the request inputs change and as the retry handler. Recommendations renders that state:
 * an error empty state, or a header section over a carousel, with a loading spinner composed on
 * top and driven by isLoading. While the sheet is hidden nothing is composed and nothing is
 * fetched.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel.RecommendationViewState
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.foundation.icon.IconSet.ValrazoIcons
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import resources.StringResources
import vm.Recommendation
import vo.RecommendationItem

@Composable
fun RecommendationBottomSheet(
    sheetState: BottomSheetState,
    inventoryCode: String,
    experimentConfig: String,
    type: String,
    productId: Int?,
    viewModel: RecommendationViewModel = hiltViewModel(),
    onTitleClick: (Recommendation) -> Unit,
    onItemImpression: (RecommendationItem, Int) -> Unit,
    onItemClick: (RecommendationItem, Int) -> Unit,
    topContents: (@Composable () -> Unit)? = null
) {
    // Returning here skips state collection, the sheet and the LaunchedEffect below, so a hidden
    // sheet never fetches. When it becomes visible again the effect enters composition anew and
    // fetches once more.
    if (!sheetState.isVisible) return

    val lifecycleAwareState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model and all four request inputs so the lambda always captures current
    // values. Without these keys, a retry could send the parameters of an earlier request.
    val fetchRecommendation = remember(viewModel, inventoryCode, experimentConfig, type, productId) {
        {
            viewModel.onEvent(
                RecommendationViewModel.Action.Fetch(
                    inventoryCode = inventoryCode,
                    experimentConfig = experimentConfig,
                    type = type,
                    productId = productId
                )
            )
        }
    }

    HDSBottomSheet(
        state = sheetState,
        content = {
            topContents?.invoke()

            Box(contentAlignment = Alignment.Center) {
                Recommendations(
                    viewState = lifecycleAwareState,
                    onRetry = fetchRecommendation,
                    onTitleClick = onTitleClick,
                    onItemImpression = onItemImpression,
                    onItemClick = onItemClick
                )
            }
        }
    )

    // Runs when the effect first enters composition and again whenever any of the four request
    // inputs changes. New callbacks or a new topContents do not trigger a refetch.
    LaunchedEffect(
        inventoryCode,
        experimentConfig,
        type,
        productId
    ) {
        fetchRecommendation.invoke()
    }
}

@Composable
private fun Recommendations(
    viewState: RecommendationViewState,
    onRetry: () -> Unit,
    onTitleClick: (Recommendation) -> Unit,
    onItemImpression: (RecommendationItem, Int) -> Unit,
    onItemClick: (RecommendationItem, Int) -> Unit
) {

    // One fixed height is shared by the error state, the spinner and the minimum height of the
    // content. This keeps the sheet from changing size as the state switches.
    val equivalentMinHeight = 380.dp

    // The error branch wins over content even if a recommendation is still present. When there is
    // neither an error nor a recommendation, only the spinner below is composed.
    if (viewState.isError) {
        EmptyState(
            title = stringResource(StringResources.empty_state_api_error),
            description = stringResource(StringResources.empty_state_retry_later),
            modifier = Modifier
                .fillMaxWidth()
                .height(equivalentMinHeight),
            icon = ValrazoIcons.InfoLine,
            buttonText = stringResource(StringResources.retry_page_load),
            onButtonClick = remember(onRetry) { { onRetry() } }
        )
    } else if (viewState.recommendation != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = equivalentMinHeight)
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RecommendationSection(
                title = viewState.recommendation.title,
                subTitle = if (viewState.recommendation.header.subtitle.isNullOrEmpty().not()) viewState.recommendation.header.subtitle?: "" else "",
                onMoreClick = { onTitleClick.invoke(viewState.recommendation) },
                hasMore = viewState.recommendation.header.hasMore
            )

            Spacing(first = SpacingSize.SPACING_16)

            RecommendationCarousel(
                "",
                items = viewState.items,
                onItemClick = { item, index -> onItemClick(item, index) },
                onItemImpression = { item, index -> onItemImpression(item, index) }
            )
        }
    }

    // Remembered without keys, so the same spinner state survives recompositions. It starts Idle
    // until the effect below shows it.
    val loadingState = remember { LoadingSpinnerState(LoadingSpinnerState.Status.Idle) }

    // Keyed on isLoading, so the effect reruns only when loading starts or stops. show receives
    // this effect's coroutine scope, which is cancelled on the next change or when the effect
    // leaves composition.
    LaunchedEffect(key1 = viewState.isLoading) {
        if(viewState.isLoading) loadingState.show(this) else loadingState.hide()
    }
    // The caller's Box stacks this spinner centered over the error or content.
    LoadingSpinner(
        state = loadingState,
        modifier = Modifier.fillMaxWidth().height(equivalentMinHeight)
    )
}
