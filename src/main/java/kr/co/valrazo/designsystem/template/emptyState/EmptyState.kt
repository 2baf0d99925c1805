/*
 * Draws a full-size centred column for a screen with nothing to show. Each role (icon,
 * description, button label, click) has several parameter names, and the first non-null one, in
 * declaration order, wins. Each optional piece is then drawn only when its resolved value exists,
 * while the title always shows. Alignment works the same way: position, when given, overrides
 * alignment.
 */
package kr.co.valrazo.designsystem.template.emptyState

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import palette.TextColorTokens
import typography.AppTheme

/**
 * What a screen shows when it has nothing to list or its load failed: an optional icon, a title, a
 * description and, when a button text is given, a button (such as a retry). Screens name the
 * description, icon, position and button differently; each has all its names here.
 */
@Composable
fun EmptyState(
    title: String,
    description: String? = null,
    buttonText: String? = null,
    alignment: EmptyStateAlignment = EmptyStateAlignment.Center,
    icon: IconSet? = null,
    iconColorFilter: ColorFilter? = null,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
    body: String? = null,
    message: String? = null,
    position: EmptyStateAlignment? = null,
    iconSet: IconSet? = null,
    image: IconSet? = null,
    actionButtonLabelText: String? = null,
    linkedButtonText: String? = null,
    retryText: String? = null,
    actionText: String? = null,
    onClickActionButton: (() -> Unit)? = null,
    linkedButtonClick: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // For example, with both iconSet and image given, iconSet's icon shows.
    val shownIcon = icon ?: iconSet ?: image
    val shownDescription = description ?: body ?: message
    // The button appears whenever any label name is set, even when no click handler is passed; the
    // click then falls to the empty lambda below, so the button does nothing.
    val shownButton = buttonText ?: actionButtonLabelText ?: linkedButtonText ?: retryText ?: actionText
    // The click is resolved apart from the label, so retryText paired with onClick gives a retry
    // button that runs onClick.
    val buttonClick = onButtonClick ?: onClickActionButton ?: linkedButtonClick ?: onRetry ?: onActionClick ?: onClick ?: {}
    // Only Center centres the content vertically; Top stacks it from the top, below the 40 dp
    // vertical padding.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = if ((position ?: alignment) == EmptyStateAlignment.Center) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (shownIcon != null) {
            // The icon has no content description, is sized to 48 dp with 12 dp below it, and is
            // the only element that iconColorFilter tints.
            Image(painter = shownIcon.painterResource(), contentDescription = null, modifier = Modifier.padding(bottom = 12.dp).size(48.dp), colorFilter = iconColorFilter)
        }
        Text(text = title, style = AppTheme.subtitle.textStyle(TextColorTokens.primary), textAlign = TextAlign.Center)
        if (shownDescription != null) {
            // The description sits 4 dp under the title, in the secondary text colour.
            Text(text = shownDescription, style = AppTheme.body.textStyle(TextColorTokens.secondary), textAlign = TextAlign.Center, modifier = Modifier.padding(top = 4.dp))
        }
        if (shownButton != null) {
            // The button is a fixed enabled secondary M button, 20 dp below the text above it.
            Button(ButtonType.Secondary, ButtonSize.M, ButtonState.Enabled, modifier = Modifier.padding(top = 20.dp), text = shownButton, onClick = buttonClick)
        }
    }
}
