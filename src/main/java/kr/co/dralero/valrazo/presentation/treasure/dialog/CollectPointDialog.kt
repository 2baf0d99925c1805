/*
 * Draws a point-reward card in Compose: a Box holds a centered column with an icon, the point
 * amount, the description and two full-width buttons, and a close icon is laid over its top-right
 * corner. The caller supplies every text and action. The card keeps no state except the remembered
 * interaction source. Nothing here dismisses it, so each button and the close icon only call their
 * lambdas.
 */
package kr.co.dralero.valrazo.presentation.treasure.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import palette.AppColors
import palette.TextColorTokens
import resources.R
import typography.AppTheme

/**
 * The card that tells the user they collected [title] points: the points, [description], a
 * primary and a secondary button and a close button. [onImpression] runs once when it shows.
 */
@Composable
fun CollectPointDialog(
    title: Int,
    description: AnnotatedString,
    primaryButtonText: String,
    onClickPrimary: () -> Unit,
    secondaryButtonText: String,
    onClickSecondary: () -> Unit,
    onClose: () -> Unit,
    onImpression: () -> Unit,
) {
    // Keyed on Unit, the effect starts once when the card enters composition, not on
    // recomposition. It calls the onImpression captured at that point, and calls it again only if
    // the card leaves composition and comes back.
    LaunchedEffect(Unit) { onImpression() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface, RoundedCornerShape(16.dp))
            // Taps on the card stay on it (the area around it closes the dialog).
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
    ) {
        // spacedBy(8.dp) puts 8dp between children, and the primary button adds its own 16dp top
        // padding, so 24dp separates it from the description.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 28.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null contentDescription marks the icon as decorative, so screen readers skip it;
            // the amount text below carries the meaning.
            Image(painter = painterResource(R.drawable.icon_point_b_3_3d), contentDescription = null, modifier = Modifier.size(80.dp))
            // title is the format argument of point_amount_P, so a title of 500 fills the string's
            // placeholder with 500.
            Text(
                text = stringResource(R.string.point_amount_P, title),
                style = AppTheme.subtitle.textStyle(TextColorTokens.primary),
                textAlign = TextAlign.Center,
            )
            // Filling the width lets TextAlign.Center center every wrapped line across the whole
            // card, not just within the text's own width.
            Text(
                text = description,
                style = AppTheme.body.textStyle(TextColorTokens.secondary),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Button(ButtonType.Primary, ButtonSize.L, ButtonState.Enabled, modifier = Modifier.fillMaxWidth().padding(top = 16.dp), text = primaryButtonText, onClick = onClickPrimary)
            Button(ButtonType.Secondary, ButtonSize.L, ButtonState.Enabled, modifier = Modifier.fillMaxWidth(), text = secondaryButtonText, onClick = onClickSecondary)
        }
        // Drawn after the Column, the icon lies above it and gets taps there first. clickable
        // comes after padding and size, so only the 24dp icon responds, not its 12dp margin.
        Image(
            painter = painterResource(R.drawable.ds_icon_close),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).size(24.dp).clickable { onClose() },
        )
    }
}
