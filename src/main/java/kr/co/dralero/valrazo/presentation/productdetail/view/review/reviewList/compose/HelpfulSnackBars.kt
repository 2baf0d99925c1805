package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kr.co.dralero.valrazo.R
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

/** The review list's message after a review is marked helpful. */
@Composable
fun HelpfulSnackBar(state: SnackBarState) {
    SnackBar(message = stringResource(R.string.review_list_helpful), state = state)
}

/** The review list's message after a helpful mark is taken back. */
@Composable
fun HelpfulCancelSnackBar(state: SnackBarState) {
    SnackBar(message = stringResource(R.string.review_list_helpful_cancel), state = state)
}
