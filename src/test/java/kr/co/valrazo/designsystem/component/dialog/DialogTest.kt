/*
 * Compose tests of Dialog showing DialogContent.ConfirmCancel. Each button is expected to run its
 * own action and then onDismiss, in that order, and the calls list records that order.
 */
package kr.co.valrazo.designsystem.component.dialog

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogTest {

    @get:Rule
    val rule = createComposeRule()

    private val calls = mutableListOf<String>()

    private fun showDialog() {
        // All the strings differ, so each onNodeWithText lookup below finds exactly one node.
        rule.setContent {
            Dialog(
                content = DialogContent.ConfirmCancel(
                    titleText = "Delete?",
                    descriptionText = "It cannot be undone.",
                    confirmText = "Delete",
                    onConfirmClick = { calls += "confirm" },
                    cancelText = "Keep",
                    onCancelClick = { calls += "cancel" },
                    onDismiss = { calls += "dismiss" },
                ),
            )
        }
    }

    @Test
    fun confirmRunsItsActionThenDismisses() {
        showDialog()
        rule.onNodeWithText("Delete?").assertExists()

        // onNodeWithText matches the whole text by default, so "Delete" finds the confirm button
        // and not the "Delete?" title.
        rule.onNodeWithText("Delete").performClick()

        // The list holds only confirm and dismiss, so cancel never ran.
        assertEquals(listOf("confirm", "dismiss"), calls)
    }

    @Test
    fun cancelRunsItsActionThenDismisses() {
        showDialog()

        rule.onNodeWithText("Keep").performClick()

        assertEquals(listOf("cancel", "dismiss"), calls)
    }
}
