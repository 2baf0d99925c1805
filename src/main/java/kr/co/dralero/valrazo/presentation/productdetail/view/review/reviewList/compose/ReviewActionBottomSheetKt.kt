/*
 * Builds two review menus shown inside HDSBottomSheet. One has edit and delete rows, and the other
 * has a single report row. The caller's BottomSheetState controls whether each sheet is shown, and
 * each row only forwards its tap to the matching callback.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import es.AppTypography
import es.toTextStyle
import bs.TextColorTokens

import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableWithPadding as clickableArea
import kr.co.valrazo.designsystem.foundation.spacing.Space
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet

import resources.StringResources

/**
 * Both rows use the same typography and the same 20 by 14 dp padding, so the edit and delete
 * entries line up and have equal heights.
 */
@Composable
fun MyReviewActionBottomSheet(
    state: BottomSheetState,
    onClickEdit: () -> Unit,
    onClickDelete: () -> Unit,
) {
    HDSBottomSheet(
        state = state
    ) {
        // The click modifier comes before padding in the chain, so the padded space around the
        // label is inside the tap target, not just the text itself.
        Text(
            text = stringResource(id = StringResources.modify),
            style = AppTypography.menuItem.toTextStyle(TextColorTokens.primary),
            modifier = Modifier
                .fillMaxWidth()
                .clickableArea(onClickEdit)
                .padding(horizontal = 20.dp, vertical = 14.dp)
        )

        Text(
            text = stringResource(id = StringResources.do_delete),
            style = AppTypography.menuItem.toTextStyle(TextColorTokens.primary),
            modifier = Modifier
                .fillMaxWidth()
                .clickableArea(onClickDelete)
                .padding(horizontal = 20.dp, vertical = 14.dp)
        )

        // The 32 dp gap after the last row keeps it clear of the sheet's bottom edge.
        Space(Spacing.SPACING_32)
    }
}

/**
 * Single-row variant of the menu above, with the same row styling, reporting the review through
 * onClickAccuse.
 */
@Composable
fun ReviewAccuseBottomSheet(
    state: BottomSheetState,
    onClickAccuse: () -> Unit
) {
    HDSBottomSheet(
        state = state
    ) {
        Text(
            text = stringResource(id = StringResources.do_accuse),
            style = AppTypography.menuItem.toTextStyle(TextColorTokens.primary),
            modifier = Modifier
                .fillMaxWidth()
                .clickableArea(onClickAccuse)
                .padding(horizontal = 20.dp, vertical = 14.dp)
        )

        Space(Spacing.SPACING_32)
    }
}
