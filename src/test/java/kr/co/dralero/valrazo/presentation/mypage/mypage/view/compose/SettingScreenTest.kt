/*
 * Renders SettingScreen with a fixed view state and a dispatcher that records every intent, then
 * checks what the screen sends. On composition it sends the two fetch intents first, then one
 * click intent per tapped row in tap order.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel.Intent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel.SettingViewState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R
import setting.SettingMenu

@RunWith(RobolectricTestRunner::class)
class SettingScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theScreenAsksForItsMenusAndATappedRowAsksForItsScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sent = mutableListOf<Intent>()
        compose.setContent {
            SettingScreen(
                getViewState = { SettingViewState(settingMenu = SettingMenu.menus(), version = "1.0") },
                dispatchViewIntent = { sent += it },
            )
        }
        // Lets the screen's start-up effects run before the first two recorded intents are read.
        compose.waitForIdle()
        assertEquals(listOf(Intent.FetchSettingMenu, Intent.FetchVersionInfo), sent.take(2))

        // Row labels come from string resources, so the lookup follows the app's own text for each
        // menu.
        compose.onNodeWithText(context.getString(R.string.setting_menu_design_system)).performClick()
        compose.onNodeWithText(context.getString(R.string.terms)).performClick()
        // Everything after the two start-up intents must be exactly the two clicks, in the order
        // tapped.
        assertEquals(
            listOf(Intent.OnClickSettingMenu(SettingMenu.DesignSystem), Intent.OnClickSettingMenu(SettingMenu.Terms)),
            sent.drop(2),
        )
    }
}
