package kr.co.valrazo.designsystem.template.emptyState

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** The empty state with the modifier third; see [EmptyState]. */
@Composable
fun EmptyStateView(
    title: String,
    description: String? = null,
    modifier: Modifier = Modifier,
    alignment: EmptyStateAlignment = EmptyStateAlignment.Center,
    icon: IconSet? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) = EmptyState(title = title, description = description, buttonText = buttonText, alignment = alignment, icon = icon, modifier = modifier, onButtonClick = onButtonClick)
