/*
 * Fills the available space with a white column holding an empty-state block, made of an info
 * icon, a title, a description and a retry-labelled action.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import resources.StringResources

/**
 * onClickButton defaults to an empty lambda, so the retry action does nothing unless a handler is
 * passed.
 */
@Composable
fun CommunityMyListEmpty(
    onClickButton: () -> Unit = { }
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // Keeps a fixed gap between the top edge and the empty-state block.
        VerticalSpacer(Spacing.SPACING_16)
        // The three texts come from string resources, so they follow the device locale.
        EmptyState(
            icon = IconSet.Glyph.InfoLine,
            title = stringResource(id = StringResources.vote_my_question_empty_title),
            description = stringResource(id = StringResources.vote_my_question_empty_description),
            onClick = onClickButton,
            retryText = stringResource(id = StringResources.vote_my_question_empty_retry),
            alignment = EmptyStateAlignment.Center
        )
    }
}
