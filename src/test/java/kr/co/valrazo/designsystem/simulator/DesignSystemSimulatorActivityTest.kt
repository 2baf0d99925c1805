/*
 * Compose tests that drive DesignSystemSimulatorActivity through its drawer. Each test opens the
 * drawer by its "Toggle Drawer" content description, scrolls the drawer's list to an item, taps it
 * and checks the screen that opens. On the Button screen, the + and − buttons and a text field
 * change a shown height. On the Typography screen, a style picked in the sheet after the activity
 * is recreated is expected to be shown.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemSimulatorActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<DesignSystemSimulatorActivity>()

    /**
     * Matches nodes whose semantics role is Button, which tells real buttons apart from plain text
     * with the same label, such as the drawer item "Button".
     */
    private val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun openDrawer() {
        rule.onNodeWithContentDescription("Toggle Drawer").performClick()
    }

    /**
     * Scrolls the node that has a scroll action until an item with this label is composed, then
     * finds the item by its text. A lazy list composes only the items in view, so the scroll has
     * to come first.
     */
    private fun drawerItem(label: String) =
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(label)).let { rule.onNodeWithText(label) }

    private fun openButtonScreen() {
        openDrawer()
        drawerItem("Button").performClick()
    }

    @Test
    fun drawerListsTheCatalogue() {
        openDrawer()

        // Foundation and Color are found without scrolling, while the later items need drawerItem.
        rule.onNodeWithText("Foundation").assertIsDisplayed()
        rule.onNodeWithText("Color").assertIsDisplayed()
        drawerItem("Button Size").assertIsDisplayed()
        drawerItem("Form Template").assertIsDisplayed()
    }

    @Test
    fun buttonScreenShowsAButtonWhoseHeightTheSizeActionsChange() {
        openButtonScreen()

        rule.onNode(hasText("Button") and hasClickAction() and isButton).assertIsDisplayed()
        rule.onNodeWithText("Height: 48").assertIsDisplayed()

        // The height starts at 48 and each press of + or − changes it by 4: 48 + 4 = 52, then 52 −
        // 4 − 4 = 44.
        rule.onNode(hasText("+") and isButton).performClick()
        rule.onNodeWithText("Height: 52").assertIsDisplayed()

        rule.onNode(hasText("−") and isButton).performClick()
        rule.onNode(hasText("−") and isButton).performClick()
        rule.onNodeWithText("Height: 44").assertIsDisplayed()
    }

    @Test
    fun aStylePickedInTheSheetAfterTheScreenIsMadeAnewIsShown() {
        openDrawer()
        drawerItem("Typography").performClick()
        // The Typography button, told apart from the drawer item by its role, opens the style
        // sheet. After recreate rebuilds the activity, Caption is still expected to be there to
        // pick.
        rule.onNode(hasText("Typography") and isButton).performClick()
        rule.activityRule.scenario.recreate()

        rule.onNodeWithText("Caption").performClick()
        // With substring = true, the check finds the line that contains "Caption  weight" (with
        // two spaces) followed by more text.
        rule.onNodeWithText("Caption  weight", substring = true).assertIsDisplayed()
    }

    @Test
    fun typedHeightBelowOneBecomesOneAndNonNumbersAreIgnored() {
        openButtonScreen()
        val field = rule.onNode(hasSetTextAction())

        // A typed 0 is expected to be raised to 1.
        field.performTextReplacement("0")
        rule.onNodeWithText("Height: 1").assertIsDisplayed()

        // "12x" is not a number, so the height stays at 1 rather than becoming 12.
        field.performTextReplacement("12x")
        rule.onNodeWithText("Height: 1").assertIsDisplayed()
    }
}
