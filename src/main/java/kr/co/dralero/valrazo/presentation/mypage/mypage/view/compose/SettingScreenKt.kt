/*
 * Renders a settings screen: a top bar with a back button above a scrolling list of menu rows,
 * plus a loading spinner. State comes from a caller-supplied getter lambda, and every user action
 * goes out as an Intent through dispatchViewIntent instead of being handled here. On first
 * composition the screen asks for the menu list and then for version info, and the rows redraw
 * from whatever SettingViewState the getter returns. Only the detail menu row shows a version
 * badge and, when an update exists, an update button.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonStyle
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel.Intent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel.SettingViewState
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import palette.BackgroundColor
import palette.TextColorTokens
import resources.R
import setting.SettingMenu
import typography.AppTypography
import typography.textStyle

@Composable
private fun Loading(isLoading: () -> Boolean) {
    // The state is remembered so the same spinner instance survives recomposition and show/hide
    // act on it.
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    val isLoadingNow = isLoading()

    LoadingSpinner(state = loadingSpinnerState)

    // The effect is keyed on the flag's value, so it restarts only when the flag flips: false to
    // true calls show with this effect's coroutine scope, and true to false calls hide.
    LaunchedEffect(isLoadingNow) {
        if (isLoadingNow) {
            loadingSpinnerState.show(this)
        } else {
            loadingSpinnerState.hide()
        }
    }
}

@Composable
private fun SettingItem(
    menu: SettingMenu,
    version: String,
    hasUpdate: Boolean,
    dispatchViewIntent: (Intent) -> Unit = {},
) {
    // Click handlers are kept across recompositions; the menu handler is recreated when its menu changes.
    val onClickMenu = remember(menu, dispatchViewIntent) { { dispatchViewIntent(Intent.OnClickSettingMenu(menu)) } }
    // This is remembered without keys, so it keeps the dispatchViewIntent captured on the first
    // composition of this row.
    val onClickUpdate = remember { { dispatchViewIntent(Intent.StartAppUpdate) } }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .clickableItem(onClickMenu)
            .padding(start = 20.dp, end = 16.dp, top = 14.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every row has a title; menu.titleRes() supplies the string resource for each menu entry.
        Text(
            text = stringResource(id = menu.titleRes()),
            style = textStyle(AppTypography.body, TextColorTokens.primary),
        )

        // Only SettingMenu.Detail rows get version info, and weight(1f) lets it fill the width
        // left after the title.
        if (menu is SettingMenu.Detail) {
            VersionInfo(
                version = version,
                hasUpdate = hasUpdate,
                modifier = Modifier.weight(1f),
                onClickUpdate = onClickUpdate
            )
        }
    }
}

@Composable
fun SettingScreen(
    getViewState: () -> SettingViewState,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (Intent) -> Unit = {},
) {
    // The state is read once per recomposition, and every row below uses this same snapshot.
    val viewState = getViewState()
    // This is remembered without keys, like the row handlers, so the back intent uses the first
    // dispatchViewIntent seen.
    val onClickBack = remember { { dispatchViewIntent(Intent.OnBackPressed) } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarComponent(
            modifier = Modifier.fillMaxWidth(),
            navigation = TopBarItem.Navigation.Back(onClick = onClickBack),
            title = TopBarItem.Title.Text(stringResource(id = R.string.setting)),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor)
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp)
        ) {
            // Rows are emitted in list order, so an empty settingMenu leaves only the top bar and
            // the background.
            viewState.settingMenu.forEach { menu ->
                SettingItem(
                    menu = menu,
                    version = viewState.version,
                    hasUpdate = viewState.hasUpdate,
                    dispatchViewIntent = dispatchViewIntent
                )
            }
        }
    }

    // A lambda is passed so that the isLoading read happens inside Loading.
    Loading { viewState.isLoading }

    // The Unit key makes this run once when the screen enters composition; FetchSettingMenu is
    // always dispatched before FetchVersionInfo.
    LaunchedEffect(Unit) {
        dispatchViewIntent(Intent.FetchSettingMenu)
        dispatchViewIntent(Intent.FetchVersionInfo)
    }
}

@Composable
private fun VersionInfo(
    version: String,
    hasUpdate: Boolean,
    modifier: Modifier = Modifier,
    onClickUpdate: () -> Unit = {},
) {
    Row(
        modifier = modifier.padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank version hides the badge, while the update button below still depends only on
        // hasUpdate.
        if (version.isNotBlank()) {
            // With hasUpdate the badge is light gray and shows the has-update text, otherwise it
            // is light mint with the plain version text; both texts are formatted with the
            // version.
            Badge(
                shape = BadgeShape.RECTANGLE,
                size = BadgeSize.S,
                color = if (hasUpdate) BadgeColor.LIGHT_GRAY else BadgeColor.LIGHT_MINT,
                text =
                    if (hasUpdate) {
                        stringResource(R.string.setting_has_update_version, version)
                    } else {
                        stringResource(R.string.setting_version, version)
                    }
            )
        }

        if (hasUpdate) {
            // The weighted spacer pushes the button to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                style = ButtonStyle.Primary,
                size = ButtonSize.S,
                state = ButtonState.Enabled,
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(R.string.adsurvey_update),
                onClick = onClickUpdate
            )
        }
    }
}
