/*
 * Keeps two shared composable lambdas for lazy list items: one emits only a 32-step vertical gap,
 * and the other emits an empty-state block with an info icon.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import resources.StringResources

object EventBenefitPointItemComposableSingletons {
    val pointItemSpacingLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(spacingSize = SpacingSize.SPACING_32)
    }

    /**
     * The title and body are read from string resources during composition, so they follow the
     * current locale; the icon and the Top alignment are fixed.
     */
    val pointItemEmptyLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            title = stringResource(StringResources.point_empty_title),
            body = stringResource(StringResources.empty_description),
            icon = IconSet.Icon.InfoLine,
            alignment = EmptyStateAlignment.Top
        )
    }
}
