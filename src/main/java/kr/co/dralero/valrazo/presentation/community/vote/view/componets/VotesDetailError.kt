/*
 * Fills the full width with a white box and centres an empty-state template on it. The template
 * shows error and retry-later text from string resources, plus a retry button that calls the
 * supplied callback.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import resources.StringResources

@Composable
fun VotesDetailError(onClickRefresh: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // onClickRefresh is passed through unchanged, so the caller decides what a reload does.
        EmptyState(
            title = stringResource(StringResources.empty_state_api_error),
            description = stringResource(StringResources.empty_state_retry_later),
            alignment = EmptyStateAlignment.Center,
            actionButtonLabelText = stringResource(StringResources.retry_page_load),
            onClickActionButton = onClickRefresh
        )
    }
}
