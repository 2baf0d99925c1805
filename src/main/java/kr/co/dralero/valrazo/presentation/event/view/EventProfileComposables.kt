/*
 * Builds a stateless event profile screen with Compose: a scaffold with a back-navigation top bar,
 * a column of title, subtitle, image, apply guide and warning, and a call-to-action button as the
 * bottom bar. The caller's availability flag reaches only the bottom button, where it picks both
 * the button state and its label. The two click lambdas pass straight through to the top bar and
 * the button. Any change on screen comes from the caller recomposing with new arguments.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import buttons.ButtonSize
import buttons.ButtonState
import buttons.ButtonStyle
import colors.GuideBoxColor
import colors.ScreenBackgroundColor
import colors.TextColorTokens
import kr.co.valrazo.designsystem.component.button.DesignSystemButton
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.title.appendEmphasis
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarSection
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import resources.R
import titles.TitleSize
import typography.AppTypography
import typography.textStyle

/**
 * Shows a rounded box holding a heading and two body lines. Background is applied before padding,
 * so the colored shape covers the 16dp by 14dp inner margins; with the order swapped the color
 * would hug only the text.
 */
@Composable
fun EventApplyGuide(
    modifier: Modifier = Modifier
) {
    // spacedBy puts 4dp only between the three texts, not above the first or below the last.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = GuideBoxColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.event_profile_apply_title),
            style = textStyle(
                base = AppTypography.Subtitle,
                color = TextColorTokens.Primary
            )
        )
        Text(
            text = stringResource(R.string.event_profile_apply_description_1),
            style = textStyle(
                base = AppTypography.Body,
                color = TextColorTokens.Primary
            )
        )
        Text(
            text = stringResource(R.string.event_profile_apply_description_2),
            style = textStyle(
                base = AppTypography.Body,
                color = TextColorTokens.Primary
            )
        )
    }
}

/**
 * Holds no state; the caller decides availability and handles both clicks.
 */
@Composable
fun EventProfileScreen(
    isEventAvailable: Boolean,
    onClickBack: () -> Unit,
    onClickCta: () -> Unit
) {
    // The background sits before the system-bar inset padding, so it fills the area under the
    // status and navigation bars while the bars and contents are kept inside the insets;
    // containerColor paints the same color inside.
    Scaffold(
        modifier = Modifier
            .background(
                color = ScreenBackgroundColor
            )
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TopBar(
                sections = TopBarSection.Left.Navigation(
                    onClick = onClickBack
                )
            )
        },
        bottomBar = {
            EventProfileCta(
                enabled = isEventAvailable,
                onClick = onClickCta
            )
        },
        containerColor = ScreenBackgroundColor,
        content = { paddingValues ->
            EventProfileContents(
                modifier = Modifier.padding(paddingValues)
            )
        }
    )
}

/**
 * Stacks the static body of the screen; the caller passes the scaffold padding in through the
 * modifier so nothing sits under the top or bottom bar.
 */
@Composable
fun EventProfileContents(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {

        VerticalSpacer(Spacing.SPACING_16)

        Title(
            titleAnnotatedString = buildAnnotatedString {
                // The title is built from two strings, the first emphasized and joined to the
                // second by a single space.
                appendEmphasis(stringResource(R.string.event_profile_title_1))
                append(" ")
                append(stringResource(R.string.event_profile_title_2))
            },
            size = TitleSize.L
        )

        VerticalSpacer(Spacing.SPACING_4)

        // The 20dp side padding matches the apply guide below, so both line up on the same edges.
        Text(
            text = stringResource(R.string.event_profile_sub_title),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = textStyle(
                base = AppTypography.Body,
                color = TextColorTokens.Primary
            )
        )

        VerticalSpacer(Spacing.SPACING_16)

        // A null description marks the image as decorative for accessibility. Padding comes after
        // fillMaxWidth, adding 36dp above and below without narrowing it.
        Image(
            painter = painterResource(R.drawable.img_christmas_limited),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 36.dp)
        )

        EventApplyGuide(
            modifier = Modifier.padding(horizontal = 20.dp)
        )

        // Centered under the guide with a 10dp gap, in the secondary caption style.
        Text(
            text = stringResource(R.string.event_profile_apply_warning),
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally),
            style = textStyle(
                base = AppTypography.Caption,
                color = TextColorTokens.Secondary
            )
        )

    }
}

/**
 * Draws a 24dp fade strip, then a full-width button whose look and text follow the enabled flag.
 */
@Composable
fun EventProfileCta(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {

        // Gradient strip above the button
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White
                        )
                    )
                )
        )

        // The flag picks both values together: true gives Enabled with the enabled text, false
        // gives Disabled with the disabled text. Padding comes before fillMaxWidth, so the button
        // spans the width less 20dp on each side.
        DesignSystemButton(
            style = ButtonStyle.Primary,
            size = ButtonSize.XL,
            state = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth(),
            text = stringResource(
                if (enabled) R.string.event_profile_cta_enabled_text else R.string.event_profile_cta_disabled_text
            ),
            onClick = onClick
        )

    }
}
