/*
 * Renders the withdrawal notice page: a top bar, a title, then a scrolling column with a numbered
 * notice card and a tappable link to edit personal info, with a two-button bar laid over the
 * bottom of that column. Every user action is forwarded as a WithdrawalNoticeViewModel.Intent
 * through the dispatchViewIntent callback. The only mutable state is the measured pixel height of
 * the button bar. onGloballyPositioned writes that height on the buttons, and the scrolling column
 * reads it back as a bottom spacer so its last content can scroll clear of the overlay.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

import buttonstyle.ButtonGroupContent
import buttonstyle.ButtonLayout
import buttonstyle.ButtonSize

import colors.AppColors
import colors.TextColorTokens

import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalNoticeViewModel
import kr.co.valrazo.designsystem.component.button.ButtonGroup
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarOptions

import res.ArrayResources
import res.DrawableResources
import resources.StringResources

import titlestyle.TitlePadding
import titlestyle.TitleSize

import typography.AppTheme
import typography.textStyle

@Composable
internal fun WithdrawalNoticeScreen(
    modifier: Modifier = Modifier,
    dispatchViewIntent: (WithdrawalNoticeViewModel.Intent) -> Unit = {},
) {
    // Remembered without keys, so TopBar gets the same lambda instance on every recomposition, and
    // that lambda calls the dispatchViewIntent captured at first composition.
    val onBackClick = remember {
        {
            dispatchViewIntent(WithdrawalNoticeViewModel.Intent.OnBackPressed)
        }
    }
    // Starts at 0, so the first frame has no bottom spacer. Once the buttons are laid out, the
    // callback stores their real height in pixels, and the change recomposes the spacer below.
    var bottomButtonsHeight by remember { mutableStateOf(0) }

    Column(
        modifier = modifier
            .background(AppColors.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            navigation = TopBarOptions.Navigation.Back(onClick = onBackClick),
            style = TopBarOptions.Style.Default(),
        )

        PageTitle(
            modifier = Modifier.padding(top = 16.dp),
        )

        // Children of this Box are stacked in order, with later ones drawn on top: the scrolling
        // column, then the top fade strip, then the buttons pinned to the bottom edge.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.size(24.dp))

                Notice()

                GuideMyInfo(
                    dispatchViewIntent = dispatchViewIntent,
                )

                // Leaves room for the buttons laid over the bottom of the list
                with(LocalDensity.current) {
                    // toDp divides pixels by the current density. For example, a 240 px button bar
                    // at density 3.0 yields an 80.dp spacer.
                    Spacer(modifier = Modifier.height(bottomButtonsHeight.toDp()))
                }
            }

            // Drawn after the scrolling column, so it sits over it. The fade runs from white to
            // transparent across the top 24dp, and content scrolled under the title fades out
            // instead of being cut off hard.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.White,
                                Color.Transparent
                            )
                        )
                    )
                    .align(Alignment.TopCenter),
            )

            // The position callback is wrapped in remember, so the modifier chain gets a stable
            // lambda across recompositions. The reported height covers the whole NoticeButtons
            // column, including its own 24dp gradient strip, so the spacer above also reserves
            // room for that fade.
            NoticeButtons(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned(
                        remember {
                            { coordinates: LayoutCoordinates ->
                                bottomButtonsHeight = coordinates.size.height
                            }
                        }
                    ),
                dispatchViewIntent = dispatchViewIntent,
            )
        }
    }
}

/**
 * Wraps the shared Title component with the large size and default padding, placed below the top
 * bar by the caller's 16dp top padding.
 */
@Composable
private fun PageTitle(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(
            text = stringResource(StringResources.withdrawal_notice_title),
            size = TitleSize.L,
            padding = TitlePadding.Default()
        )
    }
}

/**
 * Builds a rounded card with a decorative image, which has no content description, and one Text
 * per entry in the notice string array, spaced 16dp apart.
 */
@Composable
private fun Notice() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(DrawableResources.icon_character_sad_a_3d),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )

        stringArrayResource(ArrayResources.withdrawal_notice_list)
            .forEachIndexed { index, item ->
                val text = buildAnnotatedString {
                    // inc() turns the zero-based index into a one-based number, so the first
                    // entry, at index 0, shows as "1. ".
                    append("${index.inc()}. ")
                    // Each array entry is parsed as HTML, so inline markup in the resource becomes
                    // styled spans after the plain number prefix.
                    append(AnnotatedString.fromHtml(item))
                }

                Text(
                    text = text,
                    style = textStyle(AppTheme.bodyTypography(), TextColorTokens.default()),
                )
            }
    }
}

/**
 * Shows the guide text as a single click target that dispatches GoToModifyMyInfo. The 40dp bottom
 * padding keeps it apart from the spacer that follows.
 */
@Composable
private fun GuideMyInfo(
    dispatchViewIntent: (WithdrawalNoticeViewModel.Intent) -> Unit = {},
) {
    val onGuideClick = remember {
        {
            dispatchViewIntent(WithdrawalNoticeViewModel.Intent.GoToModifyMyInfo)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 40.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The resource string is parsed as HTML before display, so its formatting is kept, while
        // the click area is the whole Text rather than any one span.
        Text(
            text = AnnotatedString.fromHtml(stringResource(StringResources.withdrawal_notice_guide_my_info)),
            modifier = Modifier
                .clickableItem(onGuideClick),
            style = textStyle(AppTheme.typography(), TextColorTokens.default()),
        )
    }
}

/**
 * The next button dispatches GoToWithdrawalDefense and the cancel button dispatches GoToMyPage.
 * Both lambdas are remembered without keys, like the back handler.
 */
@Composable
private fun NoticeButtons(
    modifier: Modifier = Modifier,
    dispatchViewIntent: (WithdrawalNoticeViewModel.Intent) -> Unit = {},
) {
    val onNextClick = remember {
        {
            dispatchViewIntent(WithdrawalNoticeViewModel.Intent.GoToWithdrawalDefense)
        }
    }
    val onCancelClick = remember {
        {
            dispatchViewIntent(WithdrawalNoticeViewModel.Intent.GoToMyPage)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This transparent-to-white strip above the buttons mirrors the top fade, so list content
        // dims as it slides under the button bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.White
                        )
                    )
                ),
        )

        ButtonGroup(
            layout = ButtonLayout.Horizontal,
            size = ButtonSize.XL,
            content = ButtonGroupContent.TwoButtons(
                nextText = stringResource(StringResources.next),
                cancelText = stringResource(StringResources.withdrawal_button_cancel),
                onNextClick = onNextClick,
                onCancelClick = onCancelClick,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
