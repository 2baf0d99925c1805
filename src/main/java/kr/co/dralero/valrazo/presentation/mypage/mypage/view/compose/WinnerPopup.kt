/*
 * Draws the winner popup as steps picked by the state's stage, each inside AnimatedVisibility, and
 * clips the box to an animated height. Each step writes its measured height into its own int
 * state. A LaunchedEffect keyed on the state and those three heights reruns the height animation
 * whenever any of them changes. At stage 2 the result decides the message, the button label and
 * which show and click callbacks fire.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonType
import kr.co.dralero.valrazo.R
import kr.co.valrazo.designsystem.component.button.ButtonComponent
import popup.WinnerTargetState
import popup.WinnerTargetState.Result

/**
 * The apply history's winner popup over the won events, in steps whose heights it animates: the loading
 * step (Popup1Content), whose button shows the member's result (won, lost the first time or again, no
 * entry), and after a first loss the step that offers applying again and writing a review
 * (EventWinnerPopupContent). Each step reports its showing and each button its tap.
 */
@Composable
fun WinnerPopup(
    winnerTargetState: WinnerTargetState,
    dismissPopup: () -> Unit,
    updateWinnerTarget: (WinnerTargetState) -> Unit,
    goToFreeTrial: () -> Unit,
    onReviewWrite: () -> Unit,
    initState: () -> Unit,
    resultWinner: () -> Unit,
    resultLoseFirstTime: () -> Unit,
    resultLoseRepeatTime: () -> Unit,
    resultNoEntry: () -> Unit,
    resultLoseFirstAndReview: () -> Unit,
    resultWinnerClick: () -> Unit,
    resultLoseFirstTimeClick: () -> Unit,
    resultLoseRepeatTimeClick: () -> Unit,
    resultNoEntryClick: () -> Unit,
    resultLoseFirstAndApplyClick: () -> Unit,
    resultLoseFirstAndReviewClick: () -> Unit,
) {
    val stage = winnerTargetState.stage
    // Starts at 0 and is handed both to WinnerHeightAnimation and to ClipToHeightDrawer, which
    // clips the box's drawing.
    val height = remember { Animatable(0f) }
    val height1 = remember { mutableIntStateOf(0) }
    val height2 = remember { mutableIntStateOf(0) }
    val height3 = remember { mutableIntStateOf(0) }
    // Keyed so that a new state or a newly measured height cancels the running effect and starts
    // it again with the new values.
    LaunchedEffect(winnerTargetState, height1.intValue, height2.intValue, height3.intValue) {
        WinnerHeightAnimation(winnerTargetState, height, 300, height1, height2, height3)()
    }
    // Dismisses the popup first, then opens the free trial; used by the repeat-loss and no-entry
    // buttons.
    val apply = { dismissPopup(); goToFreeTrial() }
    Box(Modifier.fillMaxWidth().padding(24.dp).drawWithContent(ClipToHeightDrawer(height))) {
        // Stages 0 and 1 share this step, 2 is the result step, and 3 or above is the follow-up.
        // Only one step is targeted visible at a time, though an exiting step can still show
        // during its animation.
        AnimatedVisibility(stage <= 1) {
            with(Popup1Content(updateWinnerTarget, winnerTargetState, initState, height1)) { composePopup1() }
        }
        AnimatedVisibility(stage == 2) {
            // onSizeChanged comes before PopupStep's own padding, so height2 gets the full outer
            // height including that padding.
            val sized = Modifier.onSizeChanged(Popup2BHeightCallback(height2))
            when (winnerTargetState.result) {
                Result.WINNER -> ResultStep(sized, R.string.winner_popup_won, R.string.winner_popup_view, resultWinner) { resultWinnerClick(); dismissPopup() }
                // Unlike the other results, the first loss's button gets the update callback and
                // the current state instead of dismissing, and leaves the next move to
                // Popup2BClickAction.
                Result.LOSE_FIRST_TIME -> ResultStep(sized, R.string.winner_popup_lost_first, R.string.winner_popup_view, resultLoseFirstTime,
                    Popup2BClickAction(resultLoseFirstTimeClick, updateWinnerTarget, winnerTargetState))
                Result.LOSE_REPEAT_TIME -> ResultStep(sized, R.string.winner_popup_lost_again, R.string.winner_popup_apply, resultLoseRepeatTime) { resultLoseRepeatTimeClick(); apply() }
                Result.NO_ENTRY -> ResultStep(sized, R.string.winner_popup_no_entry, R.string.winner_popup_apply, resultNoEntry) { resultNoEntryClick(); apply() }
            }
        }
        AnimatedVisibility(stage >= 3) {
            EventWinnerPopupContent(resultLoseFirstAndApplyClick, dismissPopup, goToFreeTrial, resultLoseFirstAndReviewClick, onReviewWrite,
                resultLoseFirstAndReview, height3)
        }
    }
}

/** The result step: its message and button; its showing is reported once. */
@Composable
private fun ResultStep(modifier: Modifier, message: Int, button: Int, onShow: () -> Unit, onClick: () -> Unit) {
    PopupStep(modifier, message, button, onClick)
    // Keyed on Unit, so recompositions do not resend it. It fires again only when the step leaves
    // and re-enters composition, such as when the result branch changes.
    LaunchedEffect(Unit) { SendPopup2BShowEventEffect(onShow)() }
}

@Composable
private fun PopupStep(modifier: Modifier, message: Int, button: Int, onClick: () -> Unit, content: @Composable () -> Unit = {}) {
    // The caller's modifier comes first, so whatever it measures or handles covers the padding
    // added here; content goes below the button.
    Column(modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(message), Modifier.padding(bottom = 16.dp))
        ButtonComponent(modifier = Modifier.fillMaxWidth(), text = stringResource(button), onClick = onClick)
        content()
    }
}

/** The loading step: the announcement, and the button that shows the result. */
@Composable
fun Popup1Button(modifier: Modifier, onClick: () -> Unit) =
    PopupStep(modifier, R.string.winner_popup_loading, R.string.winner_popup_see_result, onClick)

/** After a first loss: applying to other events, or writing a review. */
@Composable
fun EventWinnerPopup3(modifier: Modifier, showOtherEvents: () -> Unit, writeReview: () -> Unit) =
    PopupStep(modifier, R.string.winner_popup_review_offer, R.string.winner_popup_apply, showOtherEvents) {
        // A secondary button for writing a review, placed under the primary one with 8dp between
        // them.
        ButtonComponent(style = ButtonType.Secondary, modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = stringResource(R.string.winner_popup_write_review), onClick = writeReview)
    }
